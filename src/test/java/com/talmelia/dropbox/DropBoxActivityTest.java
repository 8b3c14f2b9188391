package com.talmelia.dropbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.talmelia.R;
import com.talmelia.cloud.CloudList;
import com.talmelia.database.Database;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DropBoxActivityTest {

    @Before
    public void runTasksInline() {
        // AsyncTasks run on the calling thread, so listing and downloading finish before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The cloud list opens Dropbox; its files are listed, and a tapped PDF lands in the folder with its record. */
    @Test
    public void listedFileIsDownloaded() throws Exception {
        // The account of the cloud stand-in is <external storage>/Dropbox unless set otherwise.
        File account = new File(Environment.getExternalStorageDirectory(), "Dropbox");
        // A folder and two files are created, but only two rows are expected; row 0 has to be
        // report.pdf, since its bytes are compared after the tap.
        new File(account, "Photos").mkdirs();
        byte[] report = "%PDF-1.4 report".getBytes(StandardCharsets.US_ASCII);
        Files.write(new File(account, "report.pdf").toPath(), report);
        Files.write(new File(account, "todo.txt").toPath(), "milk".getBytes(StandardCharsets.US_ASCII));

        CloudList services = Robolectric.setupActivity(CloudList.class);
        ((ListView) services.findViewById(R.id.fileList)).performItemClick(null, 0, 0);
        Intent dropbox = shadowOf(services).getNextStartedActivity();
        assertEquals(DropBoxActivity.class.getName(), dropbox.getComponent().getClassName());

        // The captured intent is passed on, so its extras reach the screen just as they would on a
        // real start.
        DropBoxActivity screen = Robolectric.buildActivity(DropBoxActivity.class, dropbox).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.fileList);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File(Environment.getExternalStorageDirectory(), "PDF Converter/report.pdf");
        assertArrayEquals(report, Files.readAllBytes(saved.toPath()));
        // Besides the file, the download inserts a record; it is the only one, hence get(0).
        assertEquals(saved.getAbsolutePath(), new Database(screen).get_contact().get(0).getPathNameStr());
    }
}
