package servers.mail;

import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Flags;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.util.Date;
import java.util.Properties;

/**
 * Stands in for the mail providers' IMAP servers (imap.gmail.com, imap.mail.yahoo.com; stubs/device/hosts points
 * both at 127.0.0.1): GreenMail's IMAPS on 127.0.0.1 and an ephemeral port, with GreenMail's own certificate. One
 * account, {@link #EMAIL} / {@link #PASSWORD}, whose INBOX holds twelve messages, eight from the past weeks and
 * four from yesterday (the third of these with the attachment agenda.txt), and whose Trash and Junk are empty. run()
 * starts it and sets the JavaMail settings that the mail screens read from the system properties: mail.imaps.port,
 * and mail.imaps.ssl.trust for the two host names.
 */
public class ImapServer implements Runnable {
	public static final String EMAIL = "reader@gmail.com";
	public static final String PASSWORD = "secret";
	public static final String ATTACHMENT = "agenda.txt";

	public GreenMail greenMail;
	public GreenMailUser user;
	private long time = System.currentTimeMillis() - 86_400_000L;

	@Override
	public void run() {
		greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAPS));
		greenMail.start();
		System.setProperty("mail.imaps.port", String.valueOf(greenMail.getImaps().getPort()));
		System.setProperty("mail.imaps.ssl.trust", "imap.gmail.com imap.mail.yahoo.com");
		try {
			user = greenMail.setUser(EMAIL, PASSWORD);
			greenMail.getManagers().getImapHostManager().createMailbox(user, "Trash");
			greenMail.getManagers().getImapHostManager().createMailbox(user, "Junk");
			// older mail first, three days apart, enough for more than the first page of the folder screen
			String[] older = {"Invoice", "Newsletter", "Photos", "Trip plans", "Receipt", "Reminder", "Minutes", "Hello"};
			for (int i = 0; i < older.length; i++) {
				time = System.currentTimeMillis() - (25 - 3 * i) * 86_400_000L;
				deliver(older[i], older[i] + ", as promised.", "text/plain");
			}
			time = System.currentTimeMillis() - 86_400_000L;
			deliver("Welcome", "Welcome to your mailbox.", "text/plain");
			deliver("Meeting", "<h1>Meeting</h1><p>Monday at 10:00, room 4.</p>", "text/html");
			MimeMultipart parts = new MimeMultipart();
			MimeBodyPart text = new MimeBodyPart();
			text.setText("The agenda is attached.");
			parts.addBodyPart(text);
			MimeBodyPart file = new MimeBodyPart();
			file.setText("Budget, then hiring.");
			file.setDisposition(MimeBodyPart.ATTACHMENT);
			file.setFileName(ATTACHMENT);
			parts.addBodyPart(file);
			deliver("Agenda", parts);
			deliver("Weekend", "See you on Saturday.", "text/plain");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Puts a new message with the given body at the end of the INBOX, received a minute after the one before. */
	public void deliver(String subject, Object body, String type) throws Exception {
		MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
		message.setFrom("friend@example.com");
		message.setRecipients(MimeMessage.RecipientType.TO, EMAIL);
		message.setSubject(subject);
		message.setContent(body, type);
		message.saveChanges();
		MailFolder inbox = greenMail.getManagers().getImapHostManager().getInbox(user);
		time += 60_000L;
		inbox.appendMessage(message, new Flags(), new Date(time));
	}

	private void deliver(String subject, MimeMultipart parts) throws Exception {
		deliver(subject, parts, parts.getContentType());
	}

	public void stop() {
		greenMail.stop();
	}
}
