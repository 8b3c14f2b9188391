package com.talmelia.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.widget.PullAndLoadListView;
import com.itextpdf.text.pdf.PdfReader;
import com.talmelia.R;
import com.talmelia.database.Database;

import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import servers.mail.ImapServer;
import servers.mail.ShadowPictureWebView;

/** The mail stand-in (GreenMail) runs on the JVM's own TLS, so Robolectric's Conscrypt is left off. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPictureWebView.class)
public class MailTest {
    /**
     * Each test gets its own server, started before and stopped after it, so mail delivered in one
     * test never shows up in another.
     */
    private final ImapServer server = new ImapServer();

    @Before
    public void startServer() {
        server.run();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run until the condition holds: the mail tasks work on background threads. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds of 50 ms cap the wait at about 15 seconds; if the condition never holds, the
        // loop simply ends and the next assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs the callbacks posted after the condition came true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean finished(AsyncTask<?, ?, ?> task) {
        return task.getStatus() == AsyncTask.Status.FINISHED;
    }

    private static Intent started(Activity activity) throws InterruptedException {
        // Peeking leaves the intent queued, so the following call still returns it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    private static LoginScreen login(String email, String password, boolean remember) {
        // The "gmail" type is the one the Google entry of the mail screen starts the login with.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class,
                new Intent().putExtra("type_mail", "gmail")).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkBox_remember_me)).setChecked(remember);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    private static InboxData openInbox() throws InterruptedException {
        AllFolders folders = Robolectric.buildActivity(AllFolders.class,
                started(login(ImapServer.EMAIL, ImapServer.PASSWORD, false))).setup().get();
        ListView list = folders.findViewById(R.id.listView1_all_folders);
        // Row 0 is INBOX, the only folder listed.
        list.getAdapter().getView(0, null, list).performClick();
        return Robolectric.buildActivity(InboxData.class, started(folders)).setup().get();
    }

    private static List<String> subjects(InboxData inbox) {
        List<String> subjects = new ArrayList<>();
        ListAdapter rows = inbox.getListAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            subjects.add(((TextView) rows.getView(i, null, null).findViewById(R.id.subject)).getText().toString());
        }
        return subjects;
    }

    @Test
    public void loginListsFolders() throws Exception {
        MailAccess mail = Robolectric.setupActivity(MailAccess.class);
        mail.findViewById(R.id.rel_google).performClick();
        assertEquals(LoginScreen.class.getName(), shadowOf(mail).getNextStartedActivity().getComponent().getClassName());

        Intent next = started(login(ImapServer.EMAIL, ImapServer.PASSWORD, false));
        AllFolders folders = Robolectric.buildActivity(AllFolders.class, next).setup().get();
        ListView list = folders.findViewById(R.id.listView1_all_folders);
        // Trash and Junk are left out
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("INBOX", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.folderss)).getText());
    }

    @Test
    public void inboxShowsNewestAndSavesAttachment() throws Exception {
        InboxData inbox = openInbox();
        // The newest comes first; the default mailbox reads Weekend, Agenda, Meeting, Welcome from
        // newest to oldest.
        assertEquals(List.of("Weekend", "Agenda", "Meeting", "Welcome"), subjects(inbox).subList(0, 4));
        // Opening the inbox alone is enough to save the attachment into the PDF folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "PDF Converter/" + ImapServer.ATTACHMENT);
        assertEquals("Budget, then hiring.", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void messageBecomesPdf() throws Exception {
        InboxData inbox = openInbox();
        // Row 2 is "Meeting"; its HTML body is handed to the web screen as the "html" extra.
        inbox.getListAdapter().getView(2, null, null).performClick();
        Intent page = shadowOf(inbox).getNextStartedActivity();
        assertEquals("<h1>Meeting</h1><p>Monday at 10:00, room 4.</p>", page.getStringExtra("html"));
        webCalss web = Robolectric.buildActivity(webCalss.class, page).setup().get();
        web.findViewById(R.id.pdf_converter).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editText_friend_search_name)).setText("meeting");
        name.findViewById(R.id.button1_popup).performClick();
        // The PDF is written on a background thread; the message dialog shows up only when it is
        // done.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);

        assertEquals("PDF created successfully.", message());
        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/meeting.pdf");
        assertEquals(1, new PdfReader(pdf.getAbsolutePath()).getNumberOfPages());
        assertEquals(pdf.getAbsolutePath(), new Database(web).get_contact().get(0).getPathNameStr());
    }

    @Test
    public void wrongPasswordShowsFailure() throws Exception {
        LoginScreen login = login(ImapServer.EMAIL, "wrong", false);
        // Authentication runs on a background thread, so the failure dialog comes later.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals("Authentication Failed, please try again", message());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void invalidEmailIsRefusedBeforeConnecting() {
        LoginScreen login = login("reader@", ImapServer.PASSWORD, false);
        assertEquals("Enter valid Email Id", message());
        // The address is checked before any task is made, so tasker stays null.
        assertNull(login.tasker);
    }

    /** Remember-me lets the mail screen skip the login; logout brings the login back. */
    @Test
    public void rememberMeUntilLogout() throws Exception {
        MailAccess mail = Robolectric.setupActivity(MailAccess.class);
        // With remember-me ticked, the Google entry must skip the login and go straight to the
        // folders with the stored address.
        started(login(ImapServer.EMAIL, ImapServer.PASSWORD, true));
        mail.findViewById(R.id.rel_google).performClick();
        Intent folders = started(mail);
        assertEquals(AllFolders.class.getName(), folders.getComponent().getClassName());
        assertEquals(ImapServer.EMAIL, folders.getStringExtra("email"));

        // Logout has to forget the stored login, so the next tap brings the login screen back.
        Robolectric.buildActivity(AllFolders.class, folders).setup().get().findViewById(R.id.logout).performClick();
        mail.findViewById(R.id.rel_google).performClick();
        assertEquals(LoginScreen.class.getName(), started(mail).getComponent().getClassName());
    }

    /** Pull-to-refresh puts new messages on top, once; load-more appends the older ones. */
    @Test
    public void refreshAndLoadMore() throws Exception {
        // With the 4 default messages there are 12 in all; the first page shows the 10 newest,
        // Note 8 down to Note 1, then Weekend and Agenda.
        for (int i = 1; i <= 8; i++) {
            server.deliver("Note " + i, "Note number " + i, "text/plain");
        }
        InboxData inbox = openInbox();
        assertEquals(10, inbox.getListAdapter().getCount());
        PullAndLoadListView list = (PullAndLoadListView) inbox.getListView();

        server.deliver("Fresh", "Just in.", "text/plain");
        // The second pull finds nothing new, so Fresh is added once and the count goes from 10 to
        // 11.
        for (int pull = 0; pull < 2; pull++) {
            list.onRefresh();
            idleUntil(() -> finished(inbox.pullTorefresTask));
        }
        assertEquals(List.of("Fresh", "Note 8"), subjects(inbox).subList(0, 2));
        assertEquals(11, inbox.getListAdapter().getCount());

        list.onLoadMore();
        idleUntil(() -> finished(inbox.loadmoretask));
        // Load-more appends the two oldest, Meeting and Welcome, at 11 and 12 of the 13 in all.
        assertEquals(List.of("Meeting", "Welcome"), subjects(inbox).subList(11, 13));
    }

    /** Puts a message without a sender at the end of the INBOX: one that can't be read. */
    private void storeDraftWithoutSender() throws Exception {
        MimeMessage draft = new MimeMessage(Session.getInstance(new Properties()));
        draft.setSubject("Draft");
        draft.setText("No sender yet.");
        // The message is stored straight into the user's INBOX, not delivered, so it keeps having
        // no sender.
        server.greenMail.getManagers().getImapHostManager().getInbox(server.user).store(draft);
    }

    /** A message that can't be read (here: it has no sender) is left out, not listed without its content. */
    @Test
    public void unreadableMessageIsLeftOut() throws Exception {
        storeDraftWithoutSender();
        // The draft is the newest message; it is skipped, so the first four rows are unchanged.
        assertEquals(List.of("Weekend", "Agenda", "Meeting", "Welcome"), subjects(openInbox()).subList(0, 4));
    }

    /** The oldest of the ten newest messages can't be read: the others are still listed, and the folder opens. */
    @Test
    public void unreadableOldestMessageStillOpensTheFolder() throws Exception {
        storeDraftWithoutSender();
        // The draft is older than these nine notes, so among the ten newest it is the oldest; nine
        // rows are expected.
        for (int i = 1; i <= 9; i++) {
            server.deliver("Note " + i, "Note number " + i, "text/plain");
        }
        assertEquals(9, openInbox().getListAdapter().getCount());
    }

    /** A refresh that fails (the server is gone) still ends, so the list can be pulled again. */
    @Test
    public void failedRefreshEnds() throws Exception {
        InboxData inbox = openInbox();
        // Stopping the server after the inbox is open makes the refresh's connection fail.
        server.stop();
        PullAndLoadListView list = (PullAndLoadListView) inbox.getListView();
        list.onRefresh();
        idleUntil(() -> finished(inbox.pullTorefresTask));
        // The header row showing "Pull to refresh" again shows the refresh ended despite the
        // failure.
        assertEquals("Pull to refresh", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }
}
