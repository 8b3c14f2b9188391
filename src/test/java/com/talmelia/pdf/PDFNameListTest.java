package com.talmelia.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.models.FilePathModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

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
public class PDFNameListTest {
    File dir;
    Database db;

    @Before
    public void recordThreePdfs() throws Exception {
        // AsyncTasks run on the calling thread, so loading, renaming and deleting finish before
        // the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dir = new File(Environment.getExternalStorageDirectory(), "PDF Converter");
        dir.mkdirs();
        db = new Database(RuntimeEnvironment.getApplication());
        // Records are inserted as a.pdf, gone.pdf, b.pdf; gone.pdf gets a record but no file.
        for (String name : new String[] { "a.pdf", "gone.pdf", "b.pdf" }) {
            File file = new File(dir, name);
            if (!name.startsWith("gone"))
                Files.write(file.toPath(), new byte[1536]);
            db.insert_contact(name, file.getAbsolutePath());
        }
    }

    PDFNameList open() {
        PDFNameList screen = Robolectric.setupActivity(PDFNameList.class);
        // The rows are loaded through posted work; without idling here the list is still empty.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Clicks row n and then the given item of its popup. */
    static void pick(PDFNameList screen, int row, int item) {
        ((ListView) screen.findViewById(R.id.listViewpdfName)).performItemClick(null, row, row);
        // The row's menu is a popup window, found through the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    static String names(ArrayList<FilePathModel> records) {
        StringBuilder s = new StringBuilder();
        for (FilePathModel record : records)
            s.append(record.getFileNameStr()).append(' ');
        // trim drops the trailing space; no records gives "".
        return s.toString().trim();
    }

    /** The rows show name, date and size; the record whose file is gone drops out of list and database. */
    @Test
    public void rowsShowTheFilesAndAMissingOneDropsOut() {
        PDFNameList screen = open();
        ListView list = screen.findViewById(R.id.listViewpdfName);
        // Three records, but gone.pdf has no file, so two rows.
        assertEquals(2, list.getAdapter().getCount());
        // Rows come newest first, so b.pdf is row 0 and a.pdf row 1.
        View row = list.getChildAt(0);
        assertEquals("b.pdf", ((TextView) row.findViewById(R.id.pdfNameList)).getText().toString());
        assertEquals("1.5 KB", ((TextView) row.findViewById(R.id.pdfsize)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.pdfCreatedDate)).getText().toString().isEmpty());
        assertEquals("a.pdf", ((TextView) list.getChildAt(1).findViewById(R.id.pdfNameList)).getText().toString());
        // The missing file's record is removed from the database too, not just hidden.
        assertEquals("b.pdf a.pdf", names(db.get_contact()));
    }

    /** Rename renames file and record; delete removes both. */
    @Test
    public void renameAndDeleteChangeFileAndRecord() {
        PDFNameList screen = open();
        // Row 0 is b.pdf; renaming it to "a" clashes with a.pdf, so it becomes a_1.pdf.
        pick(screen, 0, R.id.rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editText_friend_search_name)).setText("a");
        rename.findViewById(R.id.button1_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "b.pdf").exists());
        assertTrue(new File(dir, "a_1.pdf").exists());
        // The renamed record keeps its place at get(0) with the new path.
        assertEquals(new File(dir, "a_1.pdf").getAbsolutePath(), db.get_contact().get(0).getPathNameStr());

        // Row 1 is still a.pdf; the delete needs a yes in its confirm dialog.
        pick(screen, 1, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.button1_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "a.pdf").exists());
        assertEquals("a_1.pdf", names(db.get_contact()));
        assertEquals(1, ((ListView) screen.findViewById(R.id.listViewpdfName)).getAdapter().getCount());
    }

    /** A rename the file system refuses leaves file and record as they were. */
    @Test
    public void failedRenameKeepsTheRecord() {
        PDFNameList screen = open();
        pick(screen, 0, R.id.rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editText_friend_search_name)).setText(new String(new char[300]).replace('\0', 'x'));
        rename.findViewById(R.id.button1_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Problem in renaming the file", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "b.pdf").exists());
        // Names and order stay as before the failed rename.
        assertEquals("b.pdf a.pdf", names(db.get_contact()));
    }
}
