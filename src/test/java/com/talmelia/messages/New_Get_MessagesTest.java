package com.talmelia.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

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
public class New_Get_MessagesTest {

    /**
     * The three boxes share these columns.
     */
    private static final Object[] COLUMNS = {"_id", "address", "body"};

    private New_Get_Messages screen;
    private ListView list;

    @Before
    public void openMessages() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Ids 1 to 3 are in the inbox and 4 to 6 in Sent, so each box has three rows.
        PhoneRows.serve(Uri.parse("content://sms/inbox"), COLUMNS,
                new Object[] {1, "+4520304050", "Lunch tomorrow at 12?"},
                new Object[] {2, "+4531415926", "The invoice is attached."},
                new Object[] {3, "+15555550123", "Your code is 4411"});
        PhoneRows.serve(Uri.parse("content://sms/sent"), COLUMNS,
                new Object[] {4, "+4520304050", "Yes, see you there"},
                new Object[] {5, "+34612345678", null},
                new Object[] {6, "+4670123456", "Call me when you land"});
        // The draft box is served without rows, so it is empty.
        PhoneRows.serve(Uri.parse("content://sms/draft"), COLUMNS);
        screen = Robolectric.setupActivity(New_Get_Messages.class);
        list = screen.findViewById(R.id.lvMsg);
    }

    private CheckBox tick(int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.checkbox);
    }

    /** The Sent tab's ticked messages, one without a body, give their PDF. */
    @Test
    public void sentTabsTickedMessagesGiveTheirPdf() throws Exception {
        screen.findViewById(R.id.btnSentBox).performClick();
        // On the Sent tab, positions 1 and 2 hold id 5, which has no body, and id 6.
        tick(1).performClick();
        tick(2).performClick();
        screen.findViewById(R.id.messagepdfBtnImages).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editText_friend_search_name)).setText("sent");
        nameDialog.findViewById(R.id.button1_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/sent.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        // The message without a body gives a line with the number alone.
        assertEquals("Messages\nPhone No. Message Body\n+34612345678\n+4670123456 Call me when you land", text);
    }

    /** The header selects every message again after switching away and back. */
    @Test
    public void headerSelectsAllAfterSwitchingBoxes() {
        // The header is ticked on the inbox and then the tabs are switched away and back; one
        // click on it afterwards must still tick all three rows.
        screen.findViewById(R.id.checkboxmain).performClick();
        screen.findViewById(R.id.btnSentBox).performClick();
        screen.findViewById(R.id.btnInbox).performClick();
        screen.findViewById(R.id.checkboxmain).performClick();
        for (int i = 0; i < 3; i++) {
            assertTrue(tick(i).isChecked());
        }
    }

    /** Unticking one row and then the header selects every message. */
    @Test
    public void headerSelectsAllAfterARowWasUnticked() {
        // After every row is ticked, unticking row 0 must make the next header click tick all rows
        // again, not clear them.
        screen.findViewById(R.id.checkboxmain).performClick();
        tick(0).performClick();
        screen.findViewById(R.id.checkboxmain).performClick();
        for (int i = 0; i < 3; i++) {
            assertTrue(tick(i).isChecked());
        }
    }
}
