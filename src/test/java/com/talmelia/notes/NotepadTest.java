package com.talmelia.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.pdf.PDFNameList;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotepadTest {

    @Before
    public void runTasksInline() {
        // AsyncTasks run on the calling thread, so writing the PDF finishes before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Types the note, saves it, presses the PDF button and gives the name. */
    static void makePdf(Notepad screen, String note, String name) {
        ((EditText) screen.findViewById(R.id.note)).setText(note);
        screen.findViewById(R.id.saveNoteBtn).performClick();
        screen.findViewById(R.id.editorpdfBtn).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editText_friend_search_name)).setText(name);
        nameDialog.findViewById(R.id.button1_popup).performClick();
        // Idling runs the work posted once the PDF is written, such as the status dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The note's lines become a recorded PDF; OK opens the saved list; the same name again gives name_1. */
    @Test
    public void noteBecomesRecordedPdf() throws Exception {
        Notepad screen = Robolectric.setupActivity(Notepad.class);
        makePdf(screen, "first line\nsecond line", "memo");

        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/memo.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("first line") && text.contains("second line"));
        assertEquals(pdf.getAbsolutePath(), new Database(screen).get_contact().get(0).getPathNameStr());
        // The status dialog is the latest one once the PDF has been written and recorded.
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("PDF status", ((TextView) status.findViewById(R.id.message_title)).getText().toString());
        status.findViewById(R.id.button1_ok).performClick();
        // OK on the status dialog must start the list of saved PDFs.
        assertEquals(PDFNameList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The same name again finds memo.pdf in place, so the file and its record become
        // memo_1.pdf; the newest record is get(0).
        makePdf(Robolectric.setupActivity(Notepad.class), "again", "memo");
        assertEquals("memo_1.pdf", new Database(screen).get_contact().get(0).getFileNameStr());
        assertTrue(new File(pdf.getParentFile(), "memo_1.pdf").exists());
    }

    /** A name with a slash is refused: no file, no record. */
    @Test
    public void nameWithSlashIsRefused() {
        Notepad screen = Robolectric.setupActivity(Notepad.class);
        // "a/b" would name a file inside a subfolder "a"; the name must be refused before anything
        // is created.
        makePdf(screen, "a line", "a/b");

        assertTrue(ShadowToast.getTextOfLatestToast().contains("slash(/)"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "PDF Converter/a").exists());
        // A refused name leaves no record either.
        assertTrue(new Database(screen).get_contact().isEmpty());
    }
}
