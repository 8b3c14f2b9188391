/*
 * Shows a full-screen picker for two IMAP mail accounts. It sizes the header, back button and the
 * two account tiles as percentages of the display. A tap either opens LoginScreen or, when a login
 * is saved in shared preferences, lists that account's server folders in a background Temp task.
 * onClick sets the shared fields host, emailId, passwordd and check before starting Temp, which
 * reads them off the UI thread. onPostExecute then either starts AllFolders with the folder list
 * or retries, with the retries counted in the static exceptionCounter.
 */
package com.talmelia.mail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmelia.Internet.Connection;
import com.talmelia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;

public class MailAccess extends Activity implements View.OnClickListener {

	ImageView mail_back;
	RelativeLayout rel_google;
	RelativeLayout rel_yahoo, header;
	private SharedPreferences loginPreferences;
	private SharedPreferences loginPreferences1;

	/**
	 * saveLogin comes from the "loginPrefs" file, which the Yahoo tile uses; saveLogin1 comes from
	 * "loginPrefs1", which the Gmail tile uses.
	 */
	private Boolean saveLogin;
	private Boolean saveLogin1;
	Temp tasker;
	/**
	 * Stays 0 until a tap with a saved login; then 1 means Gmail and 2 means Yahoo, and Temp uses
	 * it to pick the type_mail extra when authentication fails.
	 */
	int check = 0;
	boolean isInternetConnect = false;
	Connection cd;
	/**
	 * Written by doInBackground and read by onPostExecute to choose between retrying and opening
	 * the folder list.
	 */
	boolean checkException = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mail_activity);

		cd = new Connection(MailAccess.this);

		isInternetConnect = cd.isNetworkAvailable();
		header = (RelativeLayout) findViewById(R.id.mailheader);

		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		// The integer division runs before the float conversion, so on a 1080x1920 display the
		// back icon is 108px square, the header 192px high and each tile 288px high.
		float back_width_height = (width * 10) / 100;

		float header_height = (height * 10) / 100;

		float icons_height = (height * 15) / 100;
		header.getLayoutParams().height = (int) header_height;

		mail_back = (ImageView) findViewById(R.id.mail_back);
		mail_back.getLayoutParams().height = (int) back_width_height;
		mail_back.getLayoutParams().width = (int) back_width_height;

		rel_google = (RelativeLayout) findViewById(R.id.rel_google);
		rel_yahoo = (RelativeLayout) findViewById(R.id.rel_yahoo);

		rel_google.getLayoutParams().height = (int) icons_height;
		rel_yahoo.getLayoutParams().height = (int) icons_height;

		mail_back.setOnClickListener(this);
		rel_google.setOnClickListener(this);
		rel_yahoo.setOnClickListener(this);

		loginPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
		loginPreferences1 = getSharedPreferences("loginPrefs1", Context.MODE_PRIVATE);

	}

	@Override
	public void onClick(View v) {
		// read on each tap: a login saved or cleared on the screens above changes them
		saveLogin = loginPreferences.getBoolean("saveLogin", false);
		saveLogin1 = loginPreferences1.getBoolean("saveLogin1", false);

		switch (v.getId()) {

		// Leaves with the same reverse slide animation as the hardware back key.
		case R.id.mail_back:
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			break;
		case R.id.rel_google:
			if (saveLogin1 == true) {
				check = 1;

				emailId = loginPreferences1.getString("username1", "");
				passwordd = loginPreferences1.getString("password1", "");

				Log.i("email id:--", "" + emailId);

				host = "imap.gmail.com";
				// Network state is checked again on each tap, because the value read in onCreate
				// may be stale by now.
				isInternetConnect = cd.isNetworkAvailable();
				if (isInternetConnect) {

					tasker = new Temp();
					tasker.execute();

				} else {
					connection_issue();

				}

			} else {
				Intent in = new Intent(MailAccess.this, LoginScreen.class);
				in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("type_mail", "gmail");
				startActivity(in);
				overridePendingTransition(R.anim.left, R.anim.right);
			}
			break;
		case R.id.rel_yahoo:

			if (saveLogin == true) {
				check = 2;
				emailId = loginPreferences.getString("username", "");
				passwordd = loginPreferences.getString("password", "");
				Log.i("email id:--", "" + emailId);

				host = "imap.mail.yahoo.com";
				cd = new Connection(MailAccess.this);
				isInternetConnect = cd.isNetworkAvailable();
				if (isInternetConnect) {
					tasker = new Temp();
					tasker.execute();
				} else {
					connection_issue();

				}

			} else {

				Intent in = new Intent(MailAccess.this, LoginScreen.class);
				in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("type_mail", "yahoo");
				startActivity(in);
				overridePendingTransition(R.anim.left, R.anim.right);
			}

			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}

	Dialog connection_dialog = null;

	/**
	 * Builds a non-cancelable dialog from the custom_pdf_dialog layout, so only its OK button
	 * closes it. It shares connection_dialog with slow_connection_issue, so that field holds
	 * whichever dialog was built last.
	 */
	private void connection_issue() {

		connection_dialog = new Dialog(MailAccess.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);
		connection_dialog.setCancelable(false);

		Button btn_ok = (Button) connection_dialog.findViewById(R.id.button1_ok);
		TextView mesg = (TextView) connection_dialog.findViewById(R.id.message);
		TextView heading_mesg = (TextView) connection_dialog.findViewById(R.id.message_title);
		heading_mesg.setText("Connection problem");
		mesg.setText("Please check your internet connection");
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				connection_dialog.dismiss();

			}
		});

		connection_dialog.show();
	}

	/**
	 * Same dialog as connection_issue but with timeout text, shown once the retries in
	 * onPostExecute run out.
	 */
	private void slow_connection_issue() {

		connection_dialog = new Dialog(MailAccess.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);
		connection_dialog.setCancelable(false);

		Button btn_ok = (Button) connection_dialog.findViewById(R.id.button1_ok);
		TextView mesg = (TextView) connection_dialog.findViewById(R.id.message);
		TextView heading_mesg = (TextView) connection_dialog.findViewById(R.id.message_title);
		heading_mesg.setText("Connection problem");
		mesg.setText("Connection timeout, Try again later");
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				connection_dialog.dismiss();

			}
		});

		connection_dialog.show();
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around a blocking IMAPS connection made
	 * in doInBackground; the progress dialog keeps the screen modal meanwhile.
	 */
	class Temp extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				dialogProgress = new Dialog(MailAccess.this);
				dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialogProgress.setContentView(R.layout.progressdialog);
				dialogProgress.setCancelable(false);
				dialogProgress.show();
			} catch (Exception exx) {
				exx.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			// A task cancelled before it starts skips all work and returns null.
			if (!isCancelled()) {

				try {
					String EMAIL_USER_ADDRESS = emailId;
					String password = passwordd;

					// A new list on each attempt keeps a retry from adding the same folders twice.
					all_folders_List = new ArrayList<HashMap<String, String>>();
					// Session.getDefaultInstance returns one process-wide session, built from
					// these JVM-wide system properties the first time it is called.
					Properties props = System.getProperties();
					props.setProperty("mail.store.protocol", "imaps");
					Session session = Session.getDefaultInstance(props, null);
					Store store = session.getStore("imaps");
					try {
						store.connect(host, EMAIL_USER_ADDRESS, password);
					} catch (AuthenticationFailedException e) {

						// Stored credentials were rejected: ask the user to log in again
						tasker.cancel(true);
						// check decides whether the login screen reopens for Gmail or for Yahoo.
						if (check == 1) {

							if (dialogProgress != null)
								dialogProgress.dismiss();

							Intent in = new Intent(MailAccess.this, LoginScreen.class);
							in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
							in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							in.putExtra("type_mail", "gmail");
							startActivity(in);
							overridePendingTransition(R.anim.left, R.anim.right);
						} else if (check == 2) {
							if (dialogProgress != null)
								dialogProgress.dismiss();
							Intent in = new Intent(MailAccess.this, LoginScreen.class);
							in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
							in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							in.putExtra("type_mail", "yahoo");
							startActivity(in);
							overridePendingTransition(R.anim.left, R.anim.right);

						}
					}

					// After an authentication failure the store is not connected, so this call
					// throws and sets checkException. Because the task was cancelled, AsyncTask
					// calls onCancelled instead of onPostExecute, and no retry or navigation
					// follows.
					Folder[] f = store.getDefaultFolder().list("*");
					if (f != null) {
						// The "*" pattern lists folders at every level. Names are compared without
						// regard to case, so "[Gmail]", "Junk", "Notes", "Sent" and "Trash" are
						// dropped while, for example, "INBOX" is kept.
						for (Folder fd : f) {
							// Each kept folder gets its own map with the single key "folder".
							allfolder_map = new HashMap<String, String>();
							System.out.println(">> " + fd.getName());

							if (fd.getName().equalsIgnoreCase("[Gmail]") || fd.getName().equalsIgnoreCase("Junk")
									|| fd.getName().equalsIgnoreCase("Notes") || fd.getName().equalsIgnoreCase("Sent")
									|| fd.getName().equalsIgnoreCase("Trash")) {

							} else {
								allfolder_map.put("folder", "" + fd.getName());
								all_folders_List.add(allfolder_map);
							}

						}
					}

					if (store != null) {
						try {
							store.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Reached only when connecting and listing did not throw.
					checkException = false;
				} catch (Exception ex) {
					checkException = true;
					ex.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			try {

				if (dialogProgress != null) {
					dialogProgress.dismiss();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// The counter rises by one per failed attempt. On failures 1 to 3 with the network up,
			// a new Temp starts. On the 4th, the timeout dialog shows and the counter resets to 0.
			if (checkException == true) {

				exceptionCounter++;
				isInternetConnect = cd.isNetworkAvailable();
				if (!tasker.isCancelled()) {
					tasker.cancel(true);
				}
				if (isInternetConnect) {

					if (exceptionCounter < 4) {
						System.gc();
						tasker = new Temp();
						tasker.execute();
					} else {
						exceptionCounter = 0;
						slow_connection_issue();

					}
				} else {
					// With no network there is no retry; the counter is cleared so the next tap
					// starts a fresh series of attempts.
					exceptionCounter = 0;
					connection_issue();

				}

			} else {

				// The ArrayList of HashMaps is Serializable, so it passes as an extra along with
				// the host and the credentials AllFolders needs to connect again.
				Intent ii = new Intent(MailAccess.this, AllFolders.class);
				ii.putExtra("host", host);
				ii.putExtra("email", emailId);
				ii.putExtra("password", passwordd);
				ii.putExtra("AllFolder", all_folders_List);
				startActivity(ii);
				overridePendingTransition(R.anim.left, R.anim.right);
			}
		}
	}

	/**
	 * Static, so the count outlives a single instance of this activity and is shared by the Gmail
	 * and Yahoo attempts.
	 */
	static int exceptionCounter = 0;
	// Folder names found on the server
	ArrayList<HashMap<String, String>> all_folders_List;
	// HashMap for folder
	HashMap<String, String> allfolder_map;

	/**
	 * Created in onPreExecute and dismissed in onPostExecute, or in the authentication-failure
	 * branch, whose task never reaches onPostExecute.
	 */
	Dialog dialogProgress = null;
	/**
	 * emailId, passwordd and host are set by onClick before Temp starts and are read by Temp on
	 * its worker thread.
	 */
	String emailId = "";
	String passwordd = "";
	String host = "";

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Only the first back key event, with no repeats, is handled here; it closes the screen with
	 * the reverse animation and returns true to consume the event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
