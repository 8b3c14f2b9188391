/*
 * Stand-in for the Dropbox client, a sign-in cloud service that can't be reached here. The
 * account's files are those of a folder of this machine, named by the system property
 * "dropbox.root" (default: <external storage>/Dropbox); there is no sign-in step.
 */
package com.dropbox.client2;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DropboxAPI {

    /** A file or folder of the account. */
    public static class Entry {
        public String path;
        public boolean isDir;

        public String fileName() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    private final File root;

    public DropboxAPI() {
        String dir = System.getProperty("dropbox.root");
        root = dir != null ? new File(dir) : new File(Environment.getExternalStorageDirectory(), "Dropbox");
    }

    /** What the folder at path ("/" is the top) holds, by name. */
    public List<Entry> list(String path) throws IOException {
        File[] files = new File(root, path).listFiles();
        if (files == null)
            throw new IOException("No such folder: " + path);
        Arrays.sort(files);
        List<Entry> entries = new ArrayList<Entry>();
        for (File file : files) {
            Entry entry = new Entry();
            entry.path = (path.endsWith("/") ? path : path + "/") + file.getName();
            entry.isDir = file.isDirectory();
            entries.add(entry);
        }
        return entries;
    }

    /** Copies the file at path into out. */
    public void getFile(String path, OutputStream out) throws IOException {
        InputStream in = new FileInputStream(new File(root, path));
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } finally {
            in.close();
        }
    }
}
