package com.talmelia.images;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.talmelia.R;
import com.talmelia.database.Database;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ImagesFetchTest {
    /** A 4x3 red PNG. */
    static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEUlEQVR4XmP4z8AARwgWOgcA9TEL9a6wT8AAAAAASUVORK5CYII=", 0);

    @Before
    public void runTasksInline() {
        // AsyncTasks run on the calling thread, so scanning and writing the PDF finish before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Two ticked images of three give a PDF of two pages, recorded in the database. */
    @Test
    public void twoTickedImagesGiveTwoPages() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "DCIM");
        pictures.mkdirs();
        // Three identical images give three rows; only the ticked ones may become pages.
        for (String name : new String[] { "a.png", "b.png", "c.png" })
            Files.write(new File(pictures, name).toPath(), PNG);

        ImagesFetch screen = Robolectric.setupActivity(ImagesFetch.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.fileList);
        assertEquals(3, list.getAdapter().getCount());
        // Positions 0 and 2 are ticked, so the PDF must have two pages, not three.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        screen.findViewById(R.id.listpdfBtn).performClick();

        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editText_friend_search_name)).setText("album");
        nameDialog.findViewById(R.id.button1_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/album.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        // The first page is 4 points wide, the width of the 4 by 3 image, so each page takes its
        // image's size.
        assertEquals(4f, reader.getPageSize(1).getWidth(), 0.01f);
        assertEquals(pdf.getAbsolutePath(), new Database(screen).get_contact().get(0).getPathNameStr());
        // The success dialog is the latest one once the PDF has been written and recorded.
        assertEquals("PDF created successfully.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }
}
