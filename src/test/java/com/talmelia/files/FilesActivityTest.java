package com.talmelia.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talmelia.R;
import com.talmelia.database.Database;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FilesActivityTest {

    @Before
    public void runTasksInline() {
        // AsyncTasks run on the calling thread, so listing and converting finish before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Convert in a text file's menu gives a PDF of its lines, recorded in the database. */
    @Test
    public void convertingATextFileGivesItsPdf() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        // notes.txt is the only file created, so the list must show exactly one row.
        Files.write(new File(docs, "notes.txt").toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));

        FilesActivity screen = Robolectric.setupActivity(FilesActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.fileList);
        assertEquals(1, list.getAdapter().getCount());
        // A tap opens a popup window, not a new screen; its content is fetched through the
        // application's shadow.
        list.performItemClick(null, 0, 0);

        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.convert).getVisibility());
        menu.findViewById(R.id.convert).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // The name dialog is filled in with the file name minus its extension: notes.txt gives
        // "notes".
        assertEquals("notes", ((EditText) nameDialog.findViewById(R.id.editText_friend_search_name)).getText().toString());
        nameDialog.findViewById(R.id.button1_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/notes.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        // Only the presence of both lines is checked, not the exact layout of the extracted text.
        assertTrue(text, text.contains("first line") && text.contains("second line"));
        assertEquals(pdf.getAbsolutePath(), new Database(screen).get_contact().get(0).getPathNameStr());
    }
}
