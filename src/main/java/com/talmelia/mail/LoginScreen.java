/*
 * Shows a login form for the mail type passed in the "type_mail" extra, checks the entered address
 * and password, and then signs in over IMAPS on a background task to list the account's folders.
 * onCreate sizes the views from the screen dimensions and may prefill the address from a device
 * account. onClick validates the input, stores or clears the remembered login in one of two
 * preference files, picks the IMAP host and starts the Temp task. Temp shares emailId, passwordd,
 * host, all_folders_List and checkException with the activity. Its onPostExecute reads
 * checkException to retry, to show a connection dialog, or to open AllFolders with the folder
 * list.
 */
package com.talmelia.mail;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmelia.Internet.Connection;
import com.talmelia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.mail.AuthenticationFailedException;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;

public class LoginScreen extends Activity implements OnClickListener {
	
	RelativeLayout loginheader;
	View head;
	TextView heading,email_txt, password_txt, inbox;
	EditText email, password_et;
	ImageView login_back,login;
	CheckBox checkBox_remember_me;
	/**
	 * Two preference files keep remembered logins apart: "loginPrefs" for the yahoo type and
	 * "loginPrefs1" for the gmail type, each written through its own editor.
	 */
	private SharedPreferences loginPreferences, loginPreferences1;
	private SharedPreferences.Editor loginPrefsEditor, loginPrefsEditor1;
	private Boolean saveLogin, saveLogin1;
	Connection cd;
	/**
	 * type_mail comes from the launching intent; host is set in onClick just before the task
	 * starts and is later passed on to AllFolders.
	 */
	String type_mail="",host="",no_of_inbox_msg="";
	String possibleEmail="";
	Dialog error_dialog = null;
	Dialog connection_dialog=null;
	Dialog dialogProgress=null;
	boolean isInternetConnect=false;
	StringBuilder[] sb, trashSb, spam_sb, sentMail_sb, imp_Sb, drafts_sb,stared_sb,all_mailSb;
	/**
	 * Filled by Temp.doInBackground with one map per kept folder, each holding the folder name
	 * under the key "folder"; sent to AllFolders as the "AllFolder" extra.
	 */
	ArrayList<HashMap<String, String>> all_folders_List;
	HashMap<String, String> allfolder_map;
	/**
	 * Trimmed copies of the two fields taken at each login tap; the background task reads these
	 * strings instead of the views, which belong to the UI thread.
	 */
	String emailId="",passwordd="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.login_screen);
		cd=new Connection(LoginScreen.this);
		isInternetConnect = cd.isNetworkAvailable();
		// The launching intent must carry this extra, because it is dereferenced just below; any
		// value other than "gmail" (ignoring case) gives the Yahoo heading.
		type_mail = getIntent().getStringExtra("type_mail");
		head = (View) findViewById(R.id.head);
		heading = (TextView) findViewById(R.id.heading);
		if (type_mail.equalsIgnoreCase("gmail"))
			heading.setText("Gmail");
		else
			heading.setText("Yahoo");

		email_txt = (TextView) findViewById(R.id.email_txt);
		password_txt = (TextView) findViewById(R.id.password_txt);
		login_back= (ImageView) findViewById(R.id.login_back);
		email = (EditText) findViewById(R.id.email);
		password_et = (EditText) findViewById(R.id.password);
		checkBox_remember_me = (CheckBox) findViewById(R.id.checkBox_remember_me);
		login = (ImageView) findViewById(R.id.login);
		loginheader=(RelativeLayout)findViewById(R.id.loginheader);
		
		// Integer division runs before each float assignment, so fractions are dropped: on a
		// 720x1280 display the header is 128 px high, head is 1280*8/100 = 102 px, the back and
		// login icons are 72 px square, the labels 288 px wide and the inputs 432 px wide.
		Display display = getWindowManager().getDefaultDisplay();
		int height =display.getHeight();
		int width =display.getWidth();
		int  chekbox_wid_hei=width*5/100;
		float header_height = height*10/100;
		float head_height = height*8/100;
		float back_width_height = width*10/100;
		float custom_width1=width*60/100;
		float custom_width2=width*40/100;
		
		Log.i("check box size:------",""+chekbox_wid_hei);
		// The checkbox is made square at 5% of the screen width, 36 px on a 720 px wide display.
		setBoxSize(checkBox_remember_me, chekbox_wid_hei, chekbox_wid_hei);
		loginheader.getLayoutParams().height = (int) header_height;
		head.getLayoutParams().height = (int) head_height;
		login_back.getLayoutParams().height = (int) back_width_height;
		login_back.getLayoutParams().width =(int) back_width_height;
		login.getLayoutParams().height = (int) back_width_height;
		login.getLayoutParams().width = (int) back_width_height;
		
		email_txt.getLayoutParams().height = (int) header_height;
		email_txt.getLayoutParams().width = (int) custom_width2;
		password_txt.getLayoutParams().height = (int) header_height;
		password_txt.getLayoutParams().width = (int) custom_width2;
		
		email.getLayoutParams().height = (int) header_height;
		email.getLayoutParams().width = (int) custom_width1;
		password_et.getLayoutParams().height = (int) header_height;
		password_et.getLayoutParams().width = (int) custom_width1;

		login.setOnClickListener(this);
		login_back.setOnClickListener(this);
		loginPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
		loginPrefsEditor = loginPreferences.edit();

		saveLogin = loginPreferences.getBoolean("saveLogin", false);

		loginPreferences1 = getSharedPreferences("loginPrefs1", Context.MODE_PRIVATE);
		loginPrefsEditor1 = loginPreferences1.edit();

		saveLogin1 = loginPreferences1.getBoolean("saveLogin1", false);

		// Prefill the email field with a matching device account, if any
		Pattern emailPattern = Patterns.EMAIL_ADDRESS; 
		// The loop keeps the last account name that looks like an address, so with several such
		// accounts only the final match is a candidate; it is used only if it contains "yahoo." or
		// "gmail." to match the type. These comparisons with type_mail are case-sensitive, unlike
		// the heading check above.
		Account[] accounts = AccountManager.get(LoginScreen.this).getAccounts();
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				possibleEmail = account.name;
			}
		}

		if (type_mail.equals("yahoo") && possibleEmail.contains("yahoo.")) {
			email.setText(possibleEmail);
		} else if (type_mail.equals("gmail") && possibleEmail.contains("gmail.")) {
			email.setText(possibleEmail);
		}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {

		case R.id.login_back:
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			break;

		case R.id.login:
			// Checks run in order (empty address, empty password, then format via
			// Validations.checkEmail) and only the first failing one shows its dialog; checkEmail
			// receives the untrimmed field text.
			emailId=email.getText().toString().trim();
			passwordd=password_et.getText().toString().trim();
			if (emailId.length() == 0) {
				// Each error builds a fresh non-cancelable dialog from custom_pdf_dialog that only
				// its OK button closes; error_dialog holds the latest one, so the listener
				// dismisses that dialog.
				error_dialog = new Dialog(LoginScreen.this);
				error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				error_dialog.setContentView(R.layout.custom_pdf_dialog);
				error_dialog.setCancelable(false);
				Button btn_ok = (Button) error_dialog.findViewById(R.id.button1_ok);
				TextView mesg = (TextView) error_dialog.findViewById(R.id.message);
				TextView heading = (TextView) error_dialog.findViewById(R.id.message_title);
				heading.setText("Error");
				mesg.setText("Enter Email Id");
				btn_ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						error_dialog.dismiss();
					}
				});
				error_dialog.show();
			}
			else if (passwordd.length()==0) {
				error_dialog = new Dialog(LoginScreen.this);
				error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				error_dialog.setContentView(R.layout.custom_pdf_dialog);
				error_dialog.setCancelable(false);
				Button btn_ok = (Button) error_dialog.findViewById(R.id.button1_ok);
				TextView mesg = (TextView) error_dialog.findViewById(R.id.message);
				TextView heading = (TextView) error_dialog.findViewById(R.id.message_title);
				heading.setText("Error");
				mesg.setText("Enter valid password");
				btn_ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						error_dialog.dismiss();
					}
				});
				error_dialog.show();
			}
			else if (Validations.checkEmail(email.getText().toString()) == false) {
				error_dialog = new Dialog(LoginScreen.this);
				error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				error_dialog.setContentView(R.layout.custom_pdf_dialog);
				error_dialog.setCancelable(false);
				Button btn_ok = (Button) error_dialog.findViewById(R.id.button1_ok);
				TextView mesg = (TextView) error_dialog.findViewById(R.id.message);
				TextView heading = (TextView) error_dialog.findViewById(R.id.message_title);
				heading.setText("Error");
				mesg.setText("Enter valid Email Id");
				btn_ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						error_dialog.dismiss();
					}
				});
				error_dialog.show();
			}
			else {
				
				// The yahoo and gmail branches match except for their file and keys. A checked box
				// stores the flag, address, password and type; an unchecked box clears that whole
				// file, dropping any login remembered for that type.
				if (type_mail.equalsIgnoreCase("yahoo")) {

					if (checkBox_remember_me.isChecked()) {
						loginPrefsEditor.putBoolean("saveLogin", true);
						loginPrefsEditor.putString("username", emailId);
						loginPrefsEditor.putString("password", passwordd);
						loginPrefsEditor.putString("type_mail", "yahoo");
						loginPrefsEditor.commit();
					} else {
						loginPrefsEditor.clear();
						loginPrefsEditor.commit();
					}
					host = "imap.mail.yahoo.com";
					// The network is checked again at tap time, since the value read in onCreate
					// may be stale; with no network, only the connection dialog appears and no
					// task starts.
					isInternetConnect = cd.isNetworkAvailable();
					if (isInternetConnect) {
						// tasker holds the running task; Temp refers to it through this field, and
						// the retry path replaces it with a new instance.
						tasker =new Temp();
						tasker.execute();
					} else {
						connection_issue();
					}
				}
				// These are two separate ifs, but type_mail can match at most one of them, so a
				// tap starts at most one task.
				if (type_mail.equalsIgnoreCase("gmail")) {

					if (checkBox_remember_me.isChecked()) {
						loginPrefsEditor1.putBoolean("saveLogin1", true);
						loginPrefsEditor1.putString("username1", emailId);
						loginPrefsEditor1.putString("password1", passwordd);
						loginPrefsEditor1.putString("type_mail", "gmail");
						loginPrefsEditor1.commit();
					} else {
						loginPrefsEditor1.clear();
						loginPrefsEditor1.commit();
					}
					host = "imap.gmail.com";
					isInternetConnect = cd.isNetworkAvailable();
					if (isInternetConnect) {
						tasker =new Temp();
						tasker.execute();
					} else {
						connection_issue();
					}
				}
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
	
	/**
	 * connection_issue and slow_connection_issue both store their dialog in connection_dialog, so
	 * onPause can dismiss only the most recent one.
	 */
	private void connection_issue() {
		connection_dialog = new Dialog(LoginScreen.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);
		connection_dialog.setCancelable(false);
		Button btn_ok = (Button) connection_dialog.findViewById(R.id.button1_ok);
		TextView mesg = (TextView) connection_dialog.findViewById(R.id.message);
		TextView heading = (TextView) connection_dialog.findViewById(R.id.message_title);
		heading.setText("Connection problem");
		mesg.setText("Please check your internet connection");
		btn_ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				connection_dialog.dismiss();
			}
		});
		connection_dialog.show();
	}
	
	private void slow_connection_issue() {
		connection_dialog = new Dialog(LoginScreen.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);
		connection_dialog.setCancelable(false);
		Button btn_ok = (Button) connection_dialog.findViewById(R.id.button1_ok);
		TextView mesg = (TextView) connection_dialog.findViewById(R.id.message);
		TextView heading = (TextView) connection_dialog.findViewById(R.id.message_title);
		heading.setText("Connection problem");
		mesg.setText("Connection timeout, Try again later");
		btn_ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				connection_dialog.dismiss();
			}
		});
		connection_dialog.show();
	}
	
	/**
	 * Static, so the retry count is kept across instances of this activity in the process; it goes
	 * back to zero only when the retry limit is reached.
	 */
	static int catch_counter=0;
	@Override
	protected void onPause() {
		
		super.onPause();
		// Open dialogs are dismissed when the activity pauses, so none is left attached to a
		// window that is going away.
		if(connection_dialog!=null)
			connection_dialog.dismiss();
		
		if(dialogProgress!=null)
			dialogProgress.dismiss();	
	}
	
	/**
	 * Written by the background task: true after a failure to connect or list folders, false after
	 * a full run; onPostExecute branches on it.
	 */
	boolean checkException=false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of the back key (repeat count 0) is handled here and consumed by
		// returning true, so that press finishes with the reverse slide before onBackPressed is
		// reached.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			return true;
		
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	Temp tasker;
	/**
	 * Runs one IMAPS login attempt: onPreExecute shows a modal progress dialog on the UI thread,
	 * doInBackground connects and collects folder names off it, and onPostExecute decides between
	 * retrying, showing an error and moving to AllFolders.
	 */
	class Temp extends AsyncTask<String, String, String>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				dialogProgress = new Dialog(LoginScreen.this);
				dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialogProgress.setContentView(R.layout.progressdialog);
				dialogProgress.setCancelable(false);
				dialogProgress.show();
			} catch (Exception exx) {
				exx.printStackTrace();
			}
		}
		
		@Override
		protected String doInBackground(String... params) {
			try
			{
				String EMAIL_USER_ADDRESS = emailId;
				String  password=passwordd;
				// The list is created anew on each attempt, so a retry starts from an empty list
				// instead of appending to an earlier one.
				all_folders_List = new ArrayList<HashMap<String, String>>();
				// System.getProperties is process-wide, so the imaps protocol setting goes into
				// the JVM's system properties, and Session.getDefaultInstance hands back the same
				// shared session on later calls.
				Properties props = System.getProperties();
				props.setProperty("mail.store.protocol", "imaps");
				Session session = Session.getDefaultInstance(props, null);
				Store store = session.getStore("imaps");
				try
				{
					store.connect(host,EMAIL_USER_ADDRESS , password);
				}
				catch(final AuthenticationFailedException exx)
				{
					// The server message picks the outcome on the UI thread: the first matched
					// text opens a settings page in a browser, the invalid-credentials text shows
					// "Invalid email or password", and any other text shows a general failure.
					// Both dialogs' OK buttons also clear the two fields, close the progress
					// dialog and uncheck remember me.
					final String ss=exx.getMessage();
					Log.i("ss is :--",ss);
					
					checkException=true;
					// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so this
					// failure is reported by the dialogs below and never reaches the retry path.
					tasker.cancel(true);
					LoginScreen.this.runOnUiThread(new Runnable() {
				          public void run() {
				        	  isInternetConnect=cd.isNetworkAvailable();
								if(isInternetConnect)
								{
									
									if(ss.contains("[ALERT] Please log in via your web browser: https://support.google.com/mail/accounts/answer/78754 (Failure)"))
									{
									
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri
											.parse("https://www.google.com/settings/security/lesssecureapps"));
									startActivity(intent);
									
									}
									else if(ss.contains("[AUTHENTICATIONFAILED] Invalid credentials (Failure)"))
									{
									
										error_dialog = new Dialog(LoginScreen.this);
										error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
										error_dialog.setContentView(R.layout.custom_pdf_dialog);
										error_dialog.setCancelable(false);
										Button btn_ok = (Button) error_dialog.findViewById(R.id.button1_ok);
										TextView mesg = (TextView) error_dialog.findViewById(R.id.message);
										TextView heading = (TextView) error_dialog.findViewById(R.id.message_title);
										heading.setText("Error");
										mesg.setText("Invalid email or password, please try again");
										btn_ok.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {
											error_dialog.dismiss();
											email.setText("");
											password_et.setText("");
											dialogProgress.dismiss();
											checkBox_remember_me.setChecked(false);
											}
										});
										error_dialog.show();
									}
									else
									{
										error_dialog = new Dialog(LoginScreen.this);
										error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
										error_dialog.setContentView(R.layout.custom_pdf_dialog);
										error_dialog.setCancelable(false);
										Button btn_ok = (Button) error_dialog.findViewById(R.id.button1_ok);
										TextView mesg = (TextView) error_dialog.findViewById(R.id.message);
										TextView heading = (TextView) error_dialog.findViewById(R.id.message_title);
										heading.setText("Error");
										mesg.setText("Authentication Failed, please try again");
										btn_ok.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {
											error_dialog.dismiss();
											email.setText("");
											password_et.setText("");
											dialogProgress.dismiss();
											checkBox_remember_me.setChecked(false);
										}
										});
										error_dialog.show();
									}
								} 
								else 
								{
									connection_issue();
								}
				          }
					});	
				}
				
				// The "*" pattern lists folders at every level below the default folder. Names are
				// compared ignoring case and [Gmail], Junk, Notes, Sent and Trash are skipped, so
				// an account with INBOX, Sent and Work yields a list holding INBOX and Work.
				Folder[] f = store.getDefaultFolder().list("*");
				if(f!=null)
				{
					for(Folder fd:f)
					{
						allfolder_map= new HashMap<String, String>();
						System.out.println(">> "+fd.getName());
						
						if(fd.getName().equalsIgnoreCase("[Gmail]"))
							continue;
						if(fd.getName().equalsIgnoreCase("Junk"))
							continue;
						if(fd.getName().equalsIgnoreCase("Notes"))
							continue;
						if(fd.getName().equalsIgnoreCase("Sent"))
							continue;
						if(fd.getName().equalsIgnoreCase("Trash"))
							continue;
		
						allfolder_map.put("folder", ""+fd.getName() );
						all_folders_List.add(allfolder_map);
					}
				}
				
				// The store is closed once the names are copied out; a failure while closing is
				// only printed and does not mark the attempt as failed.
				if (store != null)
				{
					try {
						store.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// Reached only when connecting and listing both completed without an exception
				// escaping to the outer catch.
				checkException=false;
			}
			catch(Exception ex) 
			{
				// Any other failure, such as a network error, marks the attempt as failed so
				// onPostExecute can retry or report it.
				checkException=true;
				ex.printStackTrace();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String s) 
		{
			super.onPostExecute(s);
			dialogProgress.dismiss();	
			if(dialogProgress!=null)
				dialogProgress.dismiss();
			
			System.gc();
			// With a network, failures one to three each start a fresh Temp, because an AsyncTask
			// instance can run only once; the fourth shows the timeout dialog and resets the
			// counter. Without a network, the connection dialog is shown instead.
			if(checkException)
			{
				isInternetConnect=cd.isNetworkAvailable();
				if(!tasker.isCancelled())
					tasker.cancel(true);
				
				// Retry a few times before reporting a timeout
				if(isInternetConnect) 
				{
					catch_counter++;
					if(catch_counter<4)
					{
						System.gc();
						tasker =new Temp();
				    	tasker.execute();
					}
					else
					{
						catch_counter=0;
						slow_connection_issue();
					}
				}
			else
			{
				connection_issue();
			}
		}	
		else 
		{
			System.gc();
			// On success AllFolders receives the host, address, password and folder list; this
			// screen finishes, so going back from AllFolders does not return to the login form.
			Intent ii=new Intent(LoginScreen.this,AllFolders.class);
			ii.putExtra("host", host);
			ii.putExtra("email", emailId);
			ii.putExtra("password", passwordd);
			ii.putExtra("AllFolder", all_folders_List);
			startActivity(ii);
			finish();
			overridePendingTransition(R.anim.left, R.anim.right);
		}		
		}
	}

	/**
	 * Takes height before width; the cast requires the checkbox's parent to be a LinearLayout, and
	 * setLayoutParams is called so the new size is applied.
	 */
	private void setBoxSize(CheckBox checkBox, int yourHeightInPixels, int yourWidthInPixels)
	{
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
	    params.height = yourHeightInPixels;
	    params.width = yourWidthInPixels;
	    checkBox.setLayoutParams(params);
	}
	
	
}
