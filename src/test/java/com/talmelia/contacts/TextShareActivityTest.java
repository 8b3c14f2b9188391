package com.talmelia.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talmelia.PhoneRows;
import com.talmelia.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TextShareActivityTest {

    private TextShareActivity screen;
    private ListView list;

    /** The phone's contacts, sorted, with one skipped for having no number. */
    @Before
    public void openContacts() {
        // AsyncTasks run on the calling thread, so loading contacts and writing the PDF finish
        // before the test's next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Ben Ring has no number, so four contacts are listed: positions 0 to 3 are Anna Berg, Bo
        // Holm, Carla Diaz and Dev Patel.
        PhoneRows.serve(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new Object[] {"display_name", "sort_key", "data1"},
                new Object[] {"Anna Berg", "Anna Berg", "+4520304050"},
                new Object[] {"Ben Ring", "Ben Ring", null},
                new Object[] {"Bo Holm", "Bo Holm", "+4531415926"},
                new Object[] {"Carla Diaz", "Carla Diaz", "+34612345678"},
                new Object[] {"Dev Patel", "Dev Patel", "+447700900123"});
        screen = Robolectric.setupActivity(TextShareActivity.class);
        // The contacts arrive through posted work; without idling here the list is still empty.
        shadowOf(Looper.getMainLooper()).idle();
        list = screen.findViewById(R.id.contactsList);
    }

    /**
     * A null convertView builds a fresh row each time, so ticks are read from the adapter's state,
     * not from a reused view.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two ticked contacts give a PDF of exactly their names and numbers. */
    @Test
    public void twoTickedContactsGiveTheirPdf() throws Exception {
        // Positions 1 and 3 are Bo Holm and Dev Patel; the expected PDF text below lists exactly
        // these two.
        row(1).findViewById(R.id.checkBox).performClick();
        row(3).findViewById(R.id.checkBox).performClick();
        tap(R.id.pdfBtnContact);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editText_friend_search_name)).setText("friends");
        nameDialog.findViewById(R.id.button1_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/friends.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertEquals("Contacts\nName Mobile\nBo Holm +4531415926\nDev Patel +447700900123", text);
    }

    /** A search narrows the list, and each shown letter heads its first row. */
    @Test
    public void searchNarrowsTheList() {
        ((EditText) screen.findViewById(R.id.search_et)).setText("a");
        // "a" matches Anna Berg, Carla Diaz and Dev Patel but not Bo Holm; each is the only row of
        // its letter, so every row shows its header.
        assertEquals(3, list.getAdapter().getCount());
        String[] letters = {"A", "C", "D"};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(i).findViewById(R.id.sort_key_layout).getVisibility());
            assertEquals(letters[i], ((TextView) row(i).findViewById(R.id.sort_key)).getText().toString());
        }
    }

    /** Un-ticking select all under a search keeps the ticks outside it. */
    @Test
    public void unselectingAllUnderASearchKeepsOtherTicks() {
        // Anna Berg is ticked before the search "bo", which shows only Bo Holm; select all is then
        // ticked and unticked, and the cross clears the search.
        row(0).findViewById(R.id.checkBox).performClick();
        ((EditText) screen.findViewById(R.id.search_et)).setText("bo");
        tap(R.id.select_all_checkbox);
        tap(R.id.select_all_checkbox);
        tap(R.id.cross);
        // The untick under the search must touch only the visible rows, so Anna stays ticked and
        // the PDF button stays shown.
        assertTrue(((CheckBox) row(0).findViewById(R.id.checkBox)).isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pdfBtnContact).getVisibility());
    }

    /** After a refresh, select all ticks every contact again. */
    @Test
    public void selectAllWorksAfterRefresh() {
        // Select all is left ticked when the refresh happens; a single tap afterwards must still
        // tick all four contacts.
        tap(R.id.select_all_checkbox);
        tap(R.id.refreshContacts);
        tap(R.id.select_all_checkbox);
        for (int i = 0; i < 4; i++) {
            assertTrue(((CheckBox) row(i).findViewById(R.id.checkBox)).isChecked());
        }
    }
}
