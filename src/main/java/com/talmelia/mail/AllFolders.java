/*
 * Shows a list of mail folders handed over by the previous screen and, when one is tapped, fetches
 * up to the ten newest messages of that folder over IMAPS and opens InboxData with them. onCreate
 * reads the folder list, account and host from the launching Intent and sizes views as percentages
 * of the display. Each LazyAdapter row click sets the shared folder_name and starts FetchMesg. The
 * worker fills Msg_list, total_msg and checkException, and onPostExecute reads them on the UI
 * thread to launch InboxData or retry. Attachments met along the way are written to a "PDF
 * Converter" directory on external storage.
 */
package com.talmelia.mail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmelia.Internet.Connection;
import com.talmelia.R;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.util.BASE64DecoderStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.BodyPart;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;

public class AllFolders extends Activity {

	ListView listView1_all_folders;
	/**
	 * Row height and folder icon size in pixels, set once in onCreate and read by every row that
	 * LazyAdapter builds.
	 */
	float custom_height, custon_folder_icon_wid_hei;
	/**
	 * Folder rows from the "AllFolder" extra; each map's "folder" key is both the text shown and
	 * the name later looked up on the store.
	 */
	ArrayList<HashMap<String, String>> list;
	RelativeLayout header;
	/**
	 * The host selects both the folder path rules in FetchMesg and which saved login the logout
	 * button clears; only "imap.gmail.com" and "imap.mail.yahoo.com" get handling.
	 */
	String host = "", emailId, passwordd;
	ImageView backkk, logout;
	/**
	 * Count reported by the opened folder, so it covers every message there, not just the ten
	 * loaded; sent to InboxData as a string.
	 */
	int total_msg = 0;
	Dialog connection_dialog = null;
	Dialog dialogProgress = null;
	/**
	 * One builder slot per message in the folder, but only the slots of the loaded messages are
	 * created; the rest stay null.
	 */
	StringBuilder[] sb;
	/**
	 * Written by the worker thread and read in onPostExecute to choose between retrying and
	 * opening InboxData.
	 */
	boolean checkException = false;
	boolean isInternetConnect = false;
	Connection cd;

	private SharedPreferences loginPreferences, loginPreferences1;
	private Editor loginPrefsEditor, loginPrefsEditor1;
	Message[] messages = null;
	TextView heading;
	/**
	 * Set by the row click just before FetchMesg starts and read by doInBackground, so it holds
	 * the name of the last tapped row.
	 */
	String folder_name = "";
	ArrayList<HashMap<String, String>> Msg_list;
	HashMap<String, String> msg_map;
	/**
	 * Static, so it counts failed fetches across FetchMesg instances and across instances of this
	 * Activity; it goes back to 0 whenever a failure dialog is shown.
	 */
	static int catch_counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.all_folders);

		cd = new Connection(AllFolders.this);
		isInternetConnect = cd.isNetworkAvailable();

		header = (RelativeLayout) findViewById(R.id.allfolder_header);

		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		// Integer division runs before the float conversion, so fractions are dropped: a
		// 1920-pixel-tall display gives rows of 153, icons of 57 and a header of 192, and a
		// 1080-pixel-wide one gives 108-pixel back and logout buttons.
		custom_height = (height * 8) / 100;
		custon_folder_icon_wid_hei = (height * 3) / 100;
		float header_height = (height * 10) / 100;
		float back_width_height = (width * 10) / 100;
		header.getLayoutParams().height = (int) header_height;

		
		listView1_all_folders = (ListView) findViewById(R.id.listView1_all_folders);

		backkk = (ImageView) findViewById(R.id.backkk);
		backkk.getLayoutParams().height = (int) back_width_height;
		backkk.getLayoutParams().width = (int) back_width_height;

		heading = (TextView) findViewById(R.id.heading);

		logout = (ImageView) findViewById(R.id.logout);
		logout.getLayoutParams().height = (int) back_width_height;
		logout.getLayoutParams().width = (int) back_width_height;
		backkk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.backleft, R.anim.backright);
			}
		});

		// ----------------------------all folder name intent data----------

		list = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("AllFolder");
		// These extras are forwarded unchanged to InboxData after each fetch; host must not be
		// null, since the logout and fetch code call equalsIgnoreCase on it.
		emailId = getIntent().getStringExtra("email");
		passwordd = getIntent().getStringExtra("password");
		host = getIntent().getStringExtra("host");
		heading.setText("" + emailId);
		// --------------------------end email password-----------------------

		logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each host has its own preference file and key names; the flag is turned off and
				// the stored fields emptied, and commit writes synchronously before finish. Any
				// other host clears nothing, but the screen still closes.
				if (host.equalsIgnoreCase("imap.gmail.com")) {
					loginPreferences1 = getSharedPreferences("loginPrefs1",
							MODE_PRIVATE);
					loginPrefsEditor1 = loginPreferences1.edit();
					loginPrefsEditor1.putBoolean("saveLogin1", false);
					loginPrefsEditor1.putString("username1", "");
					loginPrefsEditor1.putString("password1", "");
					loginPrefsEditor1.putString("type_mail", "");
					loginPrefsEditor1.commit();

				}

				else if (host.equalsIgnoreCase("imap.mail.yahoo.com")) {

					loginPreferences = getSharedPreferences("loginPrefs",
							MODE_PRIVATE);
					loginPrefsEditor = loginPreferences.edit();
					loginPrefsEditor.putBoolean("saveLogin", false);
					loginPrefsEditor.putString("username", "");
					loginPrefsEditor.putString("password", "");
					loginPrefsEditor.putString("type_mail", "");
					loginPrefsEditor.commit();
				}

				finish();
				overridePendingTransition(R.anim.backleft, R.anim.backright);

			}
		});
		System.gc();
		// The application context is used only to inflate rows; the click handlers still reach the
		// Activity's fields through the inner classes.
		LazyAdapter adap = new LazyAdapter(getApplicationContext(), list);
		listView1_all_folders.setAdapter(adap);

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here keeps a dialog from staying attached to a window that is going away.
		if (dialogProgress != null) {
			dialogProgress.dismiss();
		}
		if (connection_dialog != null) {
			connection_dialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Calling overridePendingTransition right after finish replaces the default exit animation
		// with the back animation.
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// The first back press is handled here and returns true so the event is consumed; key
		// repeats and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	class LazyAdapter extends BaseAdapter {
		private Context context;
		ArrayList<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		LayoutInflater mInflater;

		public LazyAdapter(Context c,
				ArrayList<HashMap<String, String>> arrayList) {
			// The list passed in replaces the field's initial empty list, so the adapter shows
			// exactly the Intent's folder list.
			aList = arrayList;
			context = c;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return aList.size();
		}

		@Override
		public Object getItem(int position) {
			return aList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// convertView is not reused, so every call inflates a fresh row and applies the sizes
			// computed in onCreate.
			RelativeLayout convertView1 = (RelativeLayout) mInflater.inflate(
					R.layout.folder_custom, null);

			RelativeLayout rel_custom = (RelativeLayout) convertView1
					.findViewById(R.id.rel_custom);
			rel_custom.getLayoutParams().height = (int) custom_height;

			ImageView folder_icon = (ImageView) convertView1
					.findViewById(R.id.folder_icon);
			folder_icon.getLayoutParams().width = (int) custon_folder_icon_wid_hei;
			folder_icon.getLayoutParams().height = (int) custon_folder_icon_wid_hei;

			TextView folder = (TextView) convertView1
					.findViewById(R.id.folderss);
			// Every map must hold a "folder" key, since toString on a missing value throws.
			folder.setText(aList.get(position).get("folder").toString());

			convertView1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					
						
						folder_name = aList.get(position).get("folder")
								.toString();

						// Connectivity is checked again on each tap rather than relying on the
						// value from onCreate.
						isInternetConnect = cd.isNetworkAvailable();

						if (isInternetConnect) {
							System.gc();
							new FetchMesg().execute();

						} else {

							connection_issue();
						}
					
					
					 
				}
			});

			return convertView1;
		}

	}

	/**
	 * Builds the file under dir and throws IOException when its canonical path leaves dir, e.g.
	 * "../x.pdf". The trailing separator also makes a sibling directory such as "PDF Converter2"
	 * fail the prefix test.
	 */
	private File fileInDir(File dir, String filename) throws IOException {
		File file = new File(dir, filename);
		String dirPath = dir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(dirPath)) {
			throw new IOException("Invalid file name: " + filename);
		}
		return file;
	}

	/**
	 * Any exception, including a name rejected by fileInDir or a null name failing the File
	 * constructor, is printed and swallowed, so the message loop goes on and still appends its
	 * attachment notice.
	 */
	public void saveFile(String filename, BodyPart part) {
		try {
			String imagePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();

			File dir = new File(imagePath + "/PDF Converter");

			if (!dir.exists()) {

				dir.mkdirs();
			}

			File file = fileInDir(dir, filename);

			Log.d("file", "file" + file);

			if (file.exists()) {

				// A name already taken gets one "1" prefix, e.g. report.pdf becomes 1report.pdf;
				// if that name exists too, FileOutputStream overwrites it.
				filename = "1" + filename;

				file = fileInDir(dir, filename);

			}

			FileOutputStream fos = new FileOutputStream(file);

			InputStream is = part.getInputStream();
			/*
			 * Read the stream and store it as file.
			 */

			byte[] bytes = new byte[4096];
			int byteRead;

			// read returns -1 at end of stream; writing only byteRead bytes keeps the last, partly
			// filled chunk from adding stale buffer bytes.
			while ((byteRead = is.read(bytes)) != -1) {

				fos.write(bytes, 0, byteRead);

			}

			fos.close();
		} catch (Exception es) {

			es.printStackTrace();
		}
	}

	/**
	 * The Base64 text is decoded with Base64.DEFAULT and written through openFileOutput, which
	 * takes a bare name in app-private storage; null data writes nothing and every exception is
	 * ignored.
	 */
	public void saveImage(String base64ImageData, String filename) {
		try {
			String imagePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();

			File dir = new File(imagePath + "/PDF Converter");

			if (!dir.exists()) {

				dir.mkdirs();
			}
			File file = fileInDir(dir, filename);

			Log.d("file", "file" + file);

			if (file.exists()) {

				filename = "1" + filename;

				file = fileInDir(dir, filename);

			}

			FileOutputStream fos = new FileOutputStream(file);

			if (base64ImageData != null) {
				try {

					fos = openFileOutput(filename, Context.MODE_PRIVATE);

					byte[] decodedString = Base64.decode(base64ImageData,
							Base64.DEFAULT);
					fos.write(decodedString);
					fos.flush();
					fos.close();
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
	}

	private void connection_issue() {

		// The dialog is stored in connection_dialog so onPause can dismiss it; it cannot be
		// cancelled, so only the OK button closes it.
		connection_dialog = new Dialog(AllFolders.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ColorDrawable(0) gives a transparent window background, so only the layout's own drawing
		// shows.
		connection_dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(0));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);

		connection_dialog.setCancelable(false);
		Button btn_ok = (Button) connection_dialog
				.findViewById(R.id.button1_ok);
		TextView mesg = (TextView) connection_dialog
				.findViewById(R.id.message);
		TextView title = (TextView) connection_dialog
				.findViewById(R.id.message_title);
		title.setText("Connection problem");

		mesg.setText("Please check your internet connection");

		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				connection_dialog.dismiss();
			}
		});

		connection_dialog.show();
	}

	/**
	 * Same layout and behaviour as connection_issue, with a timeout text; it is shown once the
	 * retries in onPostExecute are used up.
	 */
	private void slow_connection_issue() {

		connection_dialog = new Dialog(AllFolders.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(0));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);

		connection_dialog.setCancelable(false);
		Button btn_ok = (Button) connection_dialog
				.findViewById(R.id.button1_ok);
		TextView mesg = (TextView) connection_dialog
				.findViewById(R.id.message);
		TextView title = (TextView) connection_dialog
				.findViewById(R.id.message_title);
		title.setText("Connection problem");

		mesg.setText("Connection timeout, Try again later");

		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				connection_dialog.dismiss();
			}
		});

		connection_dialog.show();
	}

	class FetchMesg extends AsyncTask<String, String, String> {
		String attachFiles = "";
		/**
		 * Reused across parts and messages; it holds the text of the last non-attachment part
		 * read.
		 */
		String body_content = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				// Created on the UI thread before the worker runs and dismissed in onPostExecute
				// or onPause.
				dialogProgress = new Dialog(AllFolders.this);
				dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialogProgress.getWindow().setBackgroundDrawable(
						new ColorDrawable(0));
				dialogProgress.setContentView(R.layout.progressdialog);

				dialogProgress.setCancelable(false);
				dialogProgress.show();
			} catch (Exception exx) {
				exx.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... arg0) {
			IMAPFolder folder = null;
			Store store = null;
			try {

				System.gc();
				// Reset so that a retry starts without the previous run's failure.
				checkException = false;

				String EMAIL_USER_ADDRESS = emailId;
				String password = passwordd;
				// These are the process-wide system properties, and getDefaultInstance hands back
				// the shared default Session, so the settings from its first creation are the ones
				// kept.
				Properties props = System.getProperties();
				props.setProperty("mail.store.protocol", "imaps");
				Session session = Session.getDefaultInstance(props, null);
				store = session.getStore("imaps");
				store.connect(host, EMAIL_USER_ADDRESS, password);
				// The full recursive folder list is only printed; the folder to read is looked up
				// by name below.
				Folder f[] = store.getDefaultFolder().list("*");
				if (f != null) {
					for (Folder fd : f)
						System.out.println(">> " + fd.getName());
				}

				// Gmail keeps its non-inbox folders under the "[Gmail]" parent
				if (host.equalsIgnoreCase("imap.gmail.com")) {
					// For example "Sent Mail" becomes "[Gmail]/Sent Mail", while "inbox" is used
					// as given; an empty name or "[Gmail]" itself leaves folder null.
					if (folder_name != null && folder_name.length() > 0) {
						if (folder_name.equalsIgnoreCase("inbox")) {
							folder = (IMAPFolder) store.getFolder(folder_name);
						} else {
							if (!folder_name.equalsIgnoreCase("[Gmail]")) {
								folder = (IMAPFolder) store
										.getFolder("[Gmail]/" + folder_name);
							}
						}
					}
				}

				if (host.equalsIgnoreCase("imap.mail.yahoo.com")) {
					// On this host the tapped name is used as the full folder path.
					folder = (IMAPFolder) store.getFolder(folder_name);
				}

				if (folder != null) {
					if (!folder.isOpen()) {
						// Read-only mode means the folder is opened without write access, and it
						// is closed below without expunging.
						folder.open(Folder.READ_ONLY);

					}

				}
				if (folder.isOpen()) {

					// Messages come back ordered by message number, oldest at index 0; each
					// message's content is fetched only when read in the loop.
					messages = folder.getMessages();
					total_msg = folder.getMessageCount();
					System.out.println("No of Messages : "
							+ folder.getMessageCount());

				}

				sb = new StringBuilder[messages.length];
				Msg_list = new ArrayList<HashMap<String, String>>();

				Msg_list.clear();

				if (messages.length > 0) {
					// only the latest ten messages are loaded
					int ii = 0;
					// With 25 messages ii is 15 and the loop reads indexes 24 down to 15, newest
					// first; with 6 it reads all six. An empty folder skips the loop without an
					// error, so InboxData opens with an empty list.
					if (messages.length < 10) {
						ii = 0;
					} else {
						ii = messages.length - 10;
					}

					for (int i = messages.length - 1; i >= ii; i--) {
						System.out.println("i : " + i);
						sb[i] = new StringBuilder("");

						msg_map = new HashMap<String, String>();

						Message msg = messages[i];
						// A failure on one message is logged and skipped and does not stop the loop.
						// The partly filled msg_map is left out, so no row lacks its content.
						try {
							// This is reset for each message; a failed message does not set it,
							// only the outer catch does.
							checkException = false;
							// Concatenation with "" turns a missing date into the text "null", so
							// the stored value is never null.
							String fromm = ""
									+ msg.getFrom()[0];
							String r_date = ""
									+ msg.getReceivedDate();

							if (fromm != null && (fromm.length() > 0))
								msg_map.put("from", fromm);

							if (r_date != null && (r_date.length() > 0))
								msg_map.put("RDate", r_date);

							Object msgContent = msg.getContent();

							// Parts are read in order: attachments are saved and a notice
							// appended, inline parts whose content is a BASE64DecoderStream are
							// skipped, and any other part's content text is appended.
							if (msgContent instanceof Multipart) {
								Multipart multipart = (Multipart) msgContent;
								Log.e("BodyPart",
										" MultiPartCount: "
												+ multipart.getCount()
												+ " multipart data");

								for (int k = 0; k < multipart.getCount(); k++) {
									BodyPart bodyPart = multipart.getBodyPart(k);

									String disposition = bodyPart
											.getDisposition();
									if ((disposition != null)
											&& (disposition
													.equalsIgnoreCase(Part.ATTACHMENT))) {

										System.out
												.println("Mail have some attachment");
										DataHandler handler = bodyPart
												.getDataHandler();
										System.out.println("file name : "
												+ handler.getName());
										String fileName = handler.getName();

										saveFile(fileName, bodyPart);

										sb[i].append("This mail has following attachment :"
												+ "\n"
												+ handler.getName()
												+ "\n ."
												+ "This file is downloaded in Pdf Converter folder");
									} else if (bodyPart.getContent() instanceof BASE64DecoderStream) {
										System.out
												.println("Mail have some images inline");
									} else {
										Log.e("else part of attachment mail", "");
										body_content = bodyPart.getContent().toString();

										// A nested multipart or raw stream prints as its class
										// name with a hash, so these checks drop that text and
										// such parts add nothing to the body.
										if (body_content
												.contains("javax.mail.internet.MimeMultipart@")
												|| body_content
														.contains("com.sun.mail.util.BASE64DecoderStream")) {

											Log.e("contains part", "");

										} else {
											
											

												sb[i].append( "" + body_content);
												
											
											}
									}

								}

							} else {
								// For a single-part message the content's text form is appended as
								// it is.
								sb[i].append( ""
										+ msg.getContent());
							}

							Log.i("content :--", "" + sb[i]);

							// A row holds "from", "RDate", "Content" and "subject"; a missing
							// subject is stored as "null", and rows enter Msg_list newest first.
							msg_map.put("Content", "" + sb[i]);
							Log.d("mesage map :--", "" + msg_map);

							msg_map.put("subject", "" + msg.getSubject());
							Msg_list.add(msg_map);
						} catch (Exception ee) {
							ee.printStackTrace();
						}

						
						Log.i("msg listttt", "" + Msg_list);
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				// Reached on failures outside the per-message try, such as connecting, finding or
				// opening the folder; it marks the run for retry in onPostExecute.
				checkException = true;
			} finally {
				try {
					// Folder and store are closed in separate try blocks, so a failure closing the
					// folder still lets the store close.
					if (folder != null && folder.isOpen()) {
						folder.close(false);
					}
				} catch (Exception ce) {
					ce.printStackTrace();
				}
				try {
					if (store != null) {
						store.close();
					}
				} catch (Exception ce) {
					ce.printStackTrace();
				}
			}
			// The result is unused; everything onPostExecute needs travels through the Activity's
			// fields.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialogProgress != null) {
				dialogProgress.dismiss();
			}

			if (checkException) {
				System.gc();
				isInternetConnect = cd.isNetworkAvailable();
				if (isInternetConnect) {

					// retry a few times before reporting a slow connection
					catch_counter++;

					// Each failed run with network raises the counter: the first three failures
					// start a new FetchMesg, and the fourth shows the timeout dialog and resets
					// it, so at most four attempts are made.
					if (catch_counter < 4) {
						System.gc();
						new FetchMesg().execute();
					} else {
						if (isInternetConnect) {
							catch_counter = 0;
							slow_connection_issue();
						} else {
							catch_counter = 0;
							connection_issue();
						}

					}

				} else {
					// Without network no retry is made; the counter is reset and the connection
					// dialog shown.
					catch_counter = 0;
					connection_issue();
				}

			} else {
				Intent ii = new Intent(AllFolders.this, InboxData.class);

				ii.putExtra("host", host);
				// Msg_list is an ArrayList of HashMaps, so it travels as a Serializable extra.
				ii.putExtra("inbox_list", Msg_list);

				ii.putExtra("folder_name", folder_name);
				ii.putExtra("email", emailId);
				ii.putExtra("password", passwordd);
				ii.putExtra("total_msg", "" + total_msg);

				startActivity(ii);
				overridePendingTransition(R.anim.left, R.anim.right);
			}
		}

	}

}
