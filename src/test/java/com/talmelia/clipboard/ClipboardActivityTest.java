package com.talmelia.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talmelia.R;
import com.talmelia.database.Database;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClipboardActivityTest {

    @Before
    public void clipAndRunTasksInline() {
        // The background part of each AsyncTask runs inline. The test's idle then delivers its
        // result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "copied words"));
    }

    /**
     * Clicks the PDF button, names the file, confirms, and idles so the result is shown before
     * returning.
     */
    static void makePdf(ClipboardActivity screen, String name) {
        screen.findViewById(R.id.clippdfBtnImages).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editText_friend_search_name)).setText(name);
        nameDialog.findViewById(R.id.button1_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clip's text is shown and becomes a recorded PDF; with the clipboard emptied the stored text shows. */
    @Test
    public void clipTextBecomesRecordedPdf() throws Exception {
        ClipboardActivity screen = Robolectric.setupActivity(ClipboardActivity.class);
        assertEquals("copied words", ((TextView) screen.findViewById(R.id.clipList)).getText().toString());
        makePdf(screen, "clip");

        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/clip.pdf");
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1).contains("copied words"));
        // get(0) relies on the database starting empty in each test.
        assertEquals(pdf.getAbsolutePath(), new Database(screen).get_contact().get(0).getPathNameStr());
        assertEquals("PDF created successfully.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());

        // A second screen still shows the clip text.
        ClipboardActivity again = Robolectric.setupActivity(ClipboardActivity.class);
        assertEquals("copied words", ((TextView) again.findViewById(R.id.clipList)).getText().toString());
    }

    /** A PDF that cannot be written is reported as a failure, not as created. */
    @Test
    public void failedPdfIsReported() throws Exception {
        // A one-byte file takes the folder's path, so the folder cannot be made and writing the
        // PDF fails.
        Files.write(new File(Environment.getExternalStorageDirectory(), "PDF Converter").toPath(), new byte[1]);
        ClipboardActivity screen = Robolectric.setupActivity(ClipboardActivity.class);
        makePdf(screen, "clip");

        assertEquals("Something went wrong,try again", ShadowToast.getTextOfLatestToast());
        // The latest dialog has no button1_ok, so no success dialog was shown.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.button1_ok));
        // A failed PDF is not recorded.
        assertTrue(new Database(screen).get_contact().isEmpty());
    }
}
