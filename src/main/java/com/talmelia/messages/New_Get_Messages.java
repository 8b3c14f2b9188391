/*
 * Lists SMS messages from the device's inbox, sent or draft box and writes the rows the user ticks
 * into a two-column PDF table in external storage. onCreate sizes the views and loads the inbox;
 * each tab button reloads SMSList from its SMS provider URI and resets the selection state. Row
 * checkboxes in CustomAdapter and the header checkbox installed by each loader share sms_selected
 * (row positions as strings), mChecked (position to checked) and the static count that getCount
 * sets. The PDF button asks for a file name and copies the selected models into create_pdf_list.
 * EventListTask1 then runs pdfCreator off the UI thread and reports its result code.
 */
package com.talmelia.messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.models.SmsModels;
import com.talmelia.pdf.PDFNameList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One onClick dispatches by view id for the back arrow, the PDF button and the three box tabs.
 */
public class New_Get_Messages extends Activity implements OnClickListener {
	Button btnInbox;
	Button btnSentBox;
	Button btnDraft;
	RelativeLayout header;
	Dialog dialog;
	ImageView pdfButton, back;
	String imagePath;
	private static boolean isNotAdded = true;
	PdfWriter docWriter = null;
	Dialog dialogProgress = null;

	EditText edt;

	String mImageName;
	/**
	 * Holds row positions, not message ids, so it is only meaningful against the SMSList it was
	 * built from; every loader replaces it.
	 */
	ArrayList<String> sms_selected;

	Dialog pdf_create_dialog = null;
	private CheckBox checkBox_header;
	LinearLayout linearLayout_box;

	RelativeLayout relativeLayout2_chckbx;
	/**
	 * The adapter reads this field directly, so switching boxes means assigning a new list and
	 * then calling setAdapter or notifyDataSetChanged.
	 */
	ArrayList<SmsModels> SMSList;
	/**
	 * A snapshot of the selected models, built on the UI thread before the task starts and read by
	 * pdfCreator in the background.
	 */
	ArrayList<SmsModels> create_pdf_list;
	Database db;
	TextView noSMSFound;
	private ListView mListView;
	/**
	 * Static, so it is shared by every instance; only CustomAdapter.getCount writes it, and the
	 * header loops and isAllValuesChecked rely on the size last reported to the ListView.
	 */
	private static int count = 0;
	/**
	 * One adapter serves all three boxes; it holds no rows of its own and reads SMSList on every
	 * call.
	 */
	final CustomAdapter adapter = new CustomAdapter(this);
	/**
	 * For keys it lacks, get returns false, so a row that was never ticked reads as unchecked.
	 */
	SparseBooleanArray mChecked = new SparseBooleanArray();

	String checkkk = "0";
	String check_sent="0";
	String check_draft="0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the title
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mesg);
		db = new Database(this);
		initializeViews();
		// The inbox is the box shown on open; loading it also installs the header checkbox
		// listener.
		GetInboxMessages();
	}

	@SuppressWarnings("deprecation")
	private void initializeViews() {
		header = (RelativeLayout) findViewById(R.id.messageheader);
		linearLayout_box = (LinearLayout) findViewById(R.id.linearLayout_box);
		relativeLayout2_chckbx = (RelativeLayout) findViewById(R.id.relativeLayout2_chckbx);
		noSMSFound = (TextView) findViewById(R.id.text_no_item);
		pdfButton = (ImageView) findViewById(R.id.messagepdfBtnImages);
		back = (ImageView) findViewById(R.id.messagebackTxt);
		mListView = (ListView) findViewById(R.id.lvMsg);
		checkBox_header = (CheckBox) findViewById(R.id.checkboxmain);
		btnInbox = (Button) findViewById(R.id.btnInbox);
		btnSentBox = (Button) findViewById(R.id.btnSentBox);
		btnDraft = (Button) findViewById(R.id.btnDraft);

		pdfButton.setVisibility(View.GONE);

		// getHeight and getWidth are the deprecated Display calls, which is why the method
		// suppresses deprecation warnings.
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();

		int width = display.getWidth();

		float header_height, box_height, back_width_height;

		// Integer division runs before the float assignment, so fractions are dropped: a 1920 px
		// height gives a header of 192 and a box of 153, and a 1080 px width gives 108 px square
		// icons.
		header_height = (height * 10) / 100;
		box_height = (height * 8) / 100;
		back_width_height = (width * 10) / 100;
		

		header.getLayoutParams().height = (int) header_height;

		linearLayout_box.getLayoutParams().height = (int) box_height;

		pdfButton.getLayoutParams().height = (int) back_width_height;
		pdfButton.getLayoutParams().width = (int) back_width_height;

		back.getLayoutParams().height = (int) back_width_height;
		back.getLayoutParams().width = (int) back_width_height;

		pdfButton.setOnClickListener(this);
		back.setOnClickListener(this);
		btnInbox.setOnClickListener(this);
		btnSentBox.setOnClickListener(this);
		btnDraft.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.messagebackTxt:
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			break;

		case R.id.messagepdfBtnImages:

			try {
				// The name dialog opens only when at least one row is selected; otherwise a toast
				// asks for a selection.
				if (sms_selected.size() > 0) {
					dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					dialog.setContentView(R.layout.pdfname);
					// The dialog cannot be cancelled, so only its two buttons close it.
					dialog.setCancelable(false);

					Button btn_search = (Button) dialog
							.findViewById(R.id.button1_popup);
					Button btn_cancel = (Button) dialog
							.findViewById(R.id.button2_popup);
					final EditText edt = (EditText) dialog
							.findViewById(R.id.editText_friend_search_name);

					btn_search.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							if (edt.getText().toString().trim().length() == 0) {
								Toast.makeText(New_Get_Messages.this,
										"Please enter some text",
										Toast.LENGTH_SHORT).show();
							} else {
								String pdfnameStr = edt.getEditableText()
										.toString();
								// A name that contains a slash or an apostrophe is rejected with a
								// toast, and nothing is created.
								int getValue = pdfnameStr.indexOf('/');
								int getValuwe = pdfnameStr.indexOf("'");
								if (getValue == -1 && getValuwe == -1) {

									// The typed name is not trimmed here, although the emptiness
									// check above trims it; "report" becomes "report.pdf".
									String appendNameStrPdf = pdfnameStr
											+ ".pdf".trim();
									// Positions are parsed back into SMSList indices in selection
									// order, so sms_selected ["3","0"] puts SMSList[3] before
									// SMSList[0] in the PDF.
									create_pdf_list = new ArrayList<SmsModels>();
									for (int i = 0; i < sms_selected.size(); i++) {
										String id_get = sms_selected.get(i);
										int id = Integer.parseInt(id_get);
										SmsModels arrList = SMSList.get(id);
										create_pdf_list.add(arrList);
									}
									// The name dialog is dismissed before the task starts, so the
									// task's progress dialog takes its place.
									if (dialog != null) {
										dialog.dismiss();
									}

									new EventListTask1(appendNameStrPdf)
											.execute();

								} else {
									Toast.makeText(
											getApplicationContext(),
											"Please remove apostrophe (') symbol or any slash(/) from pdf name.",
											1).show();
								}
							}
						}
					});

					btn_cancel.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {

							dialog.dismiss();
						}
					});

					dialog.show();
				}

				else {
					Toast.makeText(this,
							"Please select atleast one message to convert into PDF",
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception exx) {
				exx.printStackTrace();
			}

			break;

		case R.id.btnInbox: {
			try {
				// The tapped tab gets one text color and the other two get a second color, which
				// marks the active box.
				btnInbox.setTextColor(Color.parseColor("#0097dc"));
				btnSentBox.setTextColor(Color.parseColor("#949494"));
				btnDraft.setTextColor(Color.parseColor("#949494"));
				
				GetInboxMessages();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

			break;

		case R.id.btnSentBox: {

			try {
				
				btnSentBox.setTextColor(Color.parseColor("#0097dc"));
				btnInbox.setTextColor(Color.parseColor("#949494"));
				btnDraft.setTextColor(Color.parseColor("#949494"));
				
                GetSentMessages();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

			break;

		case R.id.btnDraft: {
			try {
				
				btnDraft.setTextColor(Color.parseColor("#0097dc"));
				btnSentBox.setTextColor(Color.parseColor("#949494"));
				btnInbox.setTextColor(Color.parseColor("#949494"));
				
				GetDraftMessages();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

			break;

		}
	}

	/******************************************* GET INBOX MESSAGES *******************************************/

	public void GetInboxMessages() {
		// Every load resets the PDF button, the header checkbox, sms_selected and mChecked,
		// because positions from the previous box would point at different messages.
		pdfButton.setVisibility(View.GONE);
		SMSList = new ArrayList<SmsModels>();
		checkBox_header.setChecked(false);
		sms_selected = new ArrayList<String>();
		sms_selected.clear();
		mChecked.clear();

		// Each load installs a fresh listener, which replaces the one set by the previous box.
		checkBox_header.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				pdfButton.setVisibility(View.VISIBLE);
				Log.i("sms list sizeeee", "" + count);
				// The click has already toggled the header: checked selects every row.
				if (checkBox_header.isChecked()) {
					checkkk = "1";
					// The loop bound is the count the adapter last reported; with count 5 it adds
					// "0" to "4", and the contains check skips rows that were already ticked.
					for (int i = 0; i < count; i++) {
						pdfButton.setVisibility(View.VISIBLE);
						mChecked.put(i, checkBox_header.isChecked());
						if (!sms_selected.contains(String.valueOf(i))) {
							sms_selected.add(String.valueOf(i));
						}

					}
					Log.i("mChecked data", "" + mChecked);
					Log.i("sms selected", "" + sms_selected);
				} else {
					checkkk = "0";
					// Here an explicit false is stored for every position, and the selection is
					// cleared after the loop.
					for (int i = 0; i < count; i++) {
						pdfButton.setVisibility(View.GONE);

						checkBox_header.setChecked(false);

						mChecked.put(i, checkBox_header.isChecked());
					}
					sms_selected.clear();

					Log.i("mChecked data", "" + mChecked);
					Log.i("sms selected", "" + sms_selected);

				}

				// Rebinding the visible rows makes each row's setChecked(mChecked.get(position))
				// follow the header.
				adapter.notifyDataSetChanged();
			}
		});

		// Reading the SMS provider needs the READ_SMS permission; with no selection or sort, rows
		// come in the provider's default order.
		Uri inboxURI = Uri.parse("content://sms/inbox");
		String[] reqCols = new String[] { "_id", "address", "body" };
		ContentResolver cr = getContentResolver();
		Cursor c = cr.query(inboxURI, reqCols, null, null, null);
		int totalSMS = 0;
		try {
			totalSMS = c.getCount();
		} catch (NullPointerException e) {
		}

		// The cursor advances once per iteration even when a row throws, so that row is skipped
		// without stopping the rest. The loop index becomes both the model's code and its list
		// position.
		if (c.moveToFirst()) {
			for (int i = 0; i < totalSMS; i++) {

				try {
					SmsModels arrayList = new SmsModels();

					String sms_body = c
							.getString(c.getColumnIndex("body"));
					System.out.println(sms_body);
					// A null body becomes a single space, because getView and insertCell call trim
					// on it.
					arrayList.setsms_body(sms_body == null ? " " : sms_body);

					String ph_number = c.getString(c
							.getColumnIndex("address"));
					System.out.println(ph_number);
					arrayList.set_ph_number(ph_number);

					String id = String.valueOf(i);
					arrayList.set_code(id);

					SMSList.add(arrayList);
					Log.i("sms list datataaaaaa", "" + arrayList);
				} catch (Exception ex) {
				}

				c.moveToNext();
			}
		}

		// setAdapter attaches the adapter again, so the ListView queries getCount and count is
		// refreshed for this box.
		if ((SMSList != null && SMSList.size() > 0)) {
			noSMSFound.setVisibility(View.GONE);
			relativeLayout2_chckbx.setVisibility(View.VISIBLE);
			mListView.setAdapter(adapter);
			
			Log.i("sms list sizee", "" + SMSList.size());
		} else {
			// With no messages the header checkbox row is hidden, and an attached adapter reports
			// zero rows, which clears the previous box's list.
			noSMSFound.setVisibility(View.VISIBLE);
			relativeLayout2_chckbx.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
	}

	/********************************************** GET SENT MESSAGES BOX *****************************************/

	public void GetSentMessages() {
		// Same reset as the inbox, for the same reason.
		pdfButton.setVisibility(View.GONE);
		checkBox_header.setChecked(false);
		SMSList = new ArrayList<SmsModels>();
		sms_selected = new ArrayList<String>();
		sms_selected.clear();
		mChecked.clear();

		// Unlike the inbox and draft listeners, this one shows the PDF button only in the checked
		// branch.
		checkBox_header.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Log.i("sms list sizeeee", "" + count);
				// As in the inbox, the header's toggled state decides.
				if (checkBox_header.isChecked()) {
					check_sent = "1";
					for (int i = 0; i < count; i++) {
						pdfButton.setVisibility(View.VISIBLE);
						mChecked.put(i, checkBox_header.isChecked());
						if (!sms_selected.contains(String.valueOf(i))) {
							sms_selected.add(String.valueOf(i));
						}

					}
					Log.i("mChecked data", "" + mChecked);
					Log.i("sms selected", "" + sms_selected);
				} else {
					check_sent = "0";
					for (int i = 0; i < count; i++) {
						pdfButton.setVisibility(View.GONE);
						
						checkBox_header.setChecked(false);
					

						mChecked.put(i, checkBox_header.isChecked());
					}
					sms_selected.clear();
					Log.i("mChecked data", "" + mChecked);
					Log.i("sms selected", "" + sms_selected);

				}

				adapter.notifyDataSetChanged();
			}
		});
		// Same columns and loop as the inbox, read from the sent box.
		Uri sentURI = Uri.parse("content://sms/sent");
		String[] reqCols = new String[] { "_id", "address", "body" };
		ContentResolver cr = getContentResolver();
		Cursor c = cr.query(sentURI, reqCols, null, null, null);
		int totalSMS = c.getCount();
		if (c.moveToFirst()) {
			for (int i = 0; i < totalSMS; i++) {
				try {
					SmsModels arrayList = new SmsModels();

					String sms_body = c
							.getString(c.getColumnIndex("body"));
					System.out.println(sms_body);
					arrayList.setsms_body(sms_body == null ? " " : sms_body);

					String ph_number = c.getString(c
							.getColumnIndex("address"));
					System.out.println(ph_number);
					arrayList.set_ph_number(ph_number);
					String id = String.valueOf(i);
					arrayList.set_code(id);

					SMSList.add(arrayList);
					Log.e("SMSLIst==", "" + SMSList);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				c.moveToNext();
			}
		}

		if ((SMSList != null && SMSList.size() > 0)) {
			noSMSFound.setVisibility(View.GONE);
			relativeLayout2_chckbx.setVisibility(View.VISIBLE);
			mListView.setAdapter(adapter);
			
			Log.i("sms list sizee", "" + SMSList.size());
		} else {
			noSMSFound.setVisibility(View.VISIBLE);
			relativeLayout2_chckbx.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
	}

	/******************************************************** GET DRAFT MESSAGES BOX *********************************************/

	public void GetDraftMessages() {
		pdfButton.setVisibility(View.GONE);
		SMSList = new ArrayList<SmsModels>();
		checkBox_header.setChecked(false);
		sms_selected = new ArrayList<String>();
		sms_selected.clear();
		mChecked.clear();

		// Replaces the previous box's header listener, as in the inbox.
		checkBox_header.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				pdfButton.setVisibility(View.VISIBLE);
				Log.i("sms list sizeeee", "" + count);
				// As in the inbox, the header's toggled state decides.
				if (checkBox_header.isChecked()) {
					check_draft = "1";
					for (int i = 0; i < count; i++) {
						pdfButton.setVisibility(View.VISIBLE);
						mChecked.put(i, checkBox_header.isChecked());
						if (!sms_selected.contains(String.valueOf(i))) {
							sms_selected.add(String.valueOf(i));
						}

					}
					Log.i("mChecked data", "" + mChecked);
					Log.i("sms selected", "" + sms_selected);
				} else {
					check_draft = "0";
					for (int i = 0; i < count; i++) {
						pdfButton.setVisibility(View.GONE);

						checkBox_header.setChecked(false);

						mChecked.put(i, checkBox_header.isChecked());
					}
					sms_selected.clear();

					Log.i("mChecked data", "" + mChecked);
					Log.i("sms selected", "" + sms_selected);

				}

				adapter.notifyDataSetChanged();
			}
		});

		// Same columns as the other boxes, read from the draft box.
		Uri draftURI = Uri.parse("content://sms/draft");
		String[] reqCols = new String[] { "_id", "address", "body" };
		ContentResolver cr = getContentResolver();
		Cursor c = cr.query(draftURI, reqCols, null, null, null);
		int totalSMS = c.getCount();
		if (c.moveToFirst()) {
			for (int i = 0; i < totalSMS; i++) {
				try {
					SmsModels arrayList = new SmsModels();

					String sms_body = c
							.getString(c.getColumnIndex("body"));
					System.out.println(sms_body);

					String ph_number = c.getString(c
							.getColumnIndex("address"));
					// A null, empty or single-space body or address is stored as a single space,
					// so both fields are non-null for the trim calls in getView and insertCell.
					if (sms_body != null && sms_body.length() > 0
							&& !sms_body.equals(" ")) {

						arrayList.setsms_body(sms_body);
					} else {
						arrayList.setsms_body(" ");
					}
					if (ph_number != null && ph_number.length() > 0
							&& !ph_number.equals(" ")) {

						arrayList.set_ph_number(ph_number);
					} else {
						arrayList.set_ph_number(" ");
					}
					System.out.println("phone noooo :---" + ph_number);
					String id = String.valueOf(i);
					arrayList.set_code(id);

					SMSList.add(arrayList);

				} catch (Exception ex) {
				}
				c.moveToNext();
			}
		}

		if ((SMSList != null && SMSList.size() > 0)) {
			Log.i("SMSList: ", "" + SMSList);
			noSMSFound.setVisibility(View.GONE);
			relativeLayout2_chckbx.setVisibility(View.VISIBLE);
			mListView.setAdapter(adapter);
			Log.i("sms list sizee", "" + SMSList.size());
		} else {
			noSMSFound.setVisibility(View.VISIBLE);
			relativeLayout2_chckbx.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Shows a progress dialog, runs pdfCreator in the background and maps its string code to a
	 * toast or a success dialog.
	 */
	private class EventListTask1 extends AsyncTask<String, String, String> {

		String pdfname;

		public EventListTask1(String pdfname) {
			this.pdfname = pdfname;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// onPreExecute runs on the UI thread before doInBackground; the dialog cannot be
				// cancelled, so it stays up until onPostExecute dismisses it.
				dialogProgress = new Dialog(New_Get_Messages.this);
				dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogProgress.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialogProgress.setContentView(R.layout.progressdialog);
				dialogProgress.setCancelable(false);
				dialogProgress.show();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {

			// Runs off the UI thread; pdfCreator touches no views, only files, create_pdf_list and
			// the database.
			String res = pdfCreator(this.pdfname);

			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (dialogProgress != null && dialogProgress.isShowing()) {
					dialogProgress.dismiss();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// "0" is a general failure and "1" is a full disk; anything else, which pdfCreator
			// returns as "2", counts as success.
			if (result.equalsIgnoreCase("0")) {
				Toast.makeText(New_Get_Messages.this,
						"Something went wrong,try again", Toast.LENGTH_SHORT)
						.show();
			} else if (result.equalsIgnoreCase("1")) {
				Toast.makeText(
						New_Get_Messages.this,
						"Your internal storage is running out of space. Delete some images or other files.",
						Toast.LENGTH_LONG).show();
			} else {
				try {
					pdf_create_dialog = new Dialog(New_Get_Messages.this);
					pdf_create_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					pdf_create_dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					pdf_create_dialog.setContentView(R.layout.custom_pdf_dialog);
					pdf_create_dialog.setCancelable(false);
					
					Button btn_ok = (Button) pdf_create_dialog.findViewById(R.id.button1_ok);
					TextView mesg = (TextView) pdf_create_dialog.findViewById(R.id.message);
					TextView mesg_title = (TextView) pdf_create_dialog.findViewById(R.id.message_title);
					mesg_title.setText("PDF status");
					mesg.setText("PDF created successfully.");

					btn_ok.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							pdf_create_dialog.dismiss();
							// OK opens the PDF list screen and finishes this activity.
							Intent A=new Intent(New_Get_Messages.this,PDFNameList.class);
							startActivity(A);
							finish();
							
							overridePendingTransition(R.anim.left, R.anim.right);
							
						}
					});
					pdf_create_dialog.show();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		}

	}

	/**
	 * Writes create_pdf_list to a uniquely named file and returns "2" on success, "1" when the
	 * device is out of space or "0" on other errors. mImageName ends up holding the final file
	 * name that is saved in the database.
	 */
	private String pdfCreator(String pdfname) {
		 
		mImageName = pdfname;
		Document doc = new Document();

		try {
			imagePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			Log.i("Image pathhh", imagePath);

			// The folder sits under the external storage root and is created, parents included,
			// when it is absent.
			File dir = new File(imagePath + "/PDF Converter");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, mImageName);
			Log.d("file", "file" + file);
			if (file.exists()) {

				// The regex splits at the last dot that has no dot after it, so an existing
				// "report.pdf" gives "report", then "report_1.pdf".
				mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0];
				mImageName = mImageName + "_1";
				mImageName = mImageName + ".pdf";
				file = new File(dir, mImageName);
			}

			// While the name is taken, the extension is stripped and only the last character is
			// bumped when it is a digit: "report_1" becomes "report_2.pdf".
			while (file.exists()) {
				Log.e("file existtt", "");
				mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0];
				Log.i("file name", "" + mImageName);
				String str_len = mImageName;
				char last_ch = str_len.charAt(mImageName.length() - 1);
				if (last_ch >= '0' && last_ch <= '9') {
					Log.e("last char", "" + last_ch);

					int i = Integer.parseInt(String.valueOf(last_ch)) + 1;
					Log.e("i ", "" + i);
					mImageName = mImageName.substring(0,
							mImageName.length() - 1)
							+ i;
					Log.e("mImageName", "" + mImageName);
					mImageName = mImageName + ".pdf";
					file = new File(dir, mImageName);
				}
			}

			// The output file is created here, before the fonts are loaded or the writer is
			// attached.
			FileOutputStream fOut = new FileOutputStream(file);

			// The font asset is copied to this cache path once, and later runs reuse the copy;
			// available() sizes a single buffer for the whole asset.
			File f = new File(getCacheDir() + "akshar.ttf");
			if (!f.exists()) {
				try {

					InputStream is = getAssets().open("akshar.ttf");
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					FileOutputStream fos = new FileOutputStream(f);
					fos.write(buffer);
					fos.close();

				} catch (Exception e) {

					e.printStackTrace();
				}

			}
			Font fontNormal;
			Font fontBody;
			if (!(f.getPath() == null)) {

				// IDENTITY_H with EMBEDDED embeds the TTF glyphs in Unicode encoding, so non-Latin
				// text renders; headings use 14 pt bold and rows 14 pt normal.
				fontNormal = FontFactory.getFont(f.getPath(),
						BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 14, Font.BOLD);
				fontBody = FontFactory.getFont(f.getPath(),
						BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 14, Font.NORMAL);

			} else {
				fontNormal = FontFactory.getFont("Times-Roman",
						BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 14, Font.BOLD);
				fontBody = FontFactory.getFont("Times-Roman",
						BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 14, Font.NORMAL);

			}

			// The writer must be bound to the document before open, and content can only be added
			// after open.
			docWriter = PdfWriter.getInstance(doc, fOut);
			doc.open();

			Paragraph paragraph = new Paragraph("Messages");
			paragraph.setFont(fontNormal);

			// Relative widths 5:5 give each column half of the table, which spans 90% of the page
			// width.
			PdfPTable table = new PdfPTable(new float[] { 5f, 5f });

			table.setWidthPercentage(90f);
			insertCell(table, "Phone No.", Element.ALIGN_CENTER, 1, fontNormal);
			insertCell(table, "Message Body", Element.ALIGN_CENTER, 1,
					fontNormal);
			
			// setHeaderRows(1) repeats the first row at the top of every page the table continues
			// onto.
			table.setHeaderRows(1);

			
			for (int x = 0; x < create_pdf_list.size(); x++) {
				
				// Each selected message becomes one row: its address in the first column and its
				// body in the second.
				insertCell(table, create_pdf_list.get(x).getph_number(), Element.ALIGN_CENTER,
						1, fontBody);
				
				insertCell(table, create_pdf_list.get(x).getsms_body(), Element.ALIGN_CENTER, 1,
						fontBody);
				
			}

			// The table is nested inside the "Messages" paragraph, so it is added to the document
			// along with that paragraph.
			paragraph.add(table);
			doc.add(paragraph);
			
			// Saves the final name and absolute path; a failed insert is only printed, and the
			// method still returns "2".
			if (db.insert_contact(mImageName, file.getAbsolutePath()) > 0) {
				System.out.print("Successfully inserted in database");
			} else
				System.out.print("Error in insertion in database");

			return "2";

		} catch (DocumentException e) {
			e.printStackTrace();
			return "0";
		} catch (ExceptionConverter er) {
			er.printStackTrace();
			String error = er.getMessage();

			// Only a write failure whose message contains the ENOSPC text maps to "1"; every other
			// converter error maps to "0".
			if (error
					.contains("write failed: ENOSPC (No space left on device)")) {
				return "1";
			}
			return "0";
		} catch (Exception e) {
			e.printStackTrace();
			return "0";

		} finally {
			// A return inside finally replaces any earlier return, so a failure while closing
			// turns even a success into "0" or "1".
			try {
				doc.close();
			} catch (ExceptionConverter er) {
				er.printStackTrace();
				String error = er.getMessage();

				if (error
						.contains("write failed: ENOSPC (No space left on device)")) {
					return "1";
				}
				return "0";
			} catch (Exception e) {
				e.printStackTrace();
				return "0";

			}

		}

	}

	/**
	 * Text must be non-null, because it is trimmed; every call here passes a colspan of 1.
	 */
	private void insertCell(PdfPTable table, String text, int align,
			int colspan, Font font) {

		// create a new cell with the specified Text and Font
		PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
		// set the cell alignment
		cell.setHorizontalAlignment(align);
		// set the cell column span in case you want to merge two or more cells
		cell.setColspan(colspan);
		// in case there is no text and you wan to create an empty row
		if (text.trim().equalsIgnoreCase("")) {
			cell.setMinimumHeight(10f);
		}
		// add the cell to the table
		table.addCell(cell);

	}

	// Adapter for Message List
	public class CustomAdapter extends BaseAdapter {

		Activity sActivity;

		public CustomAdapter(Activity mActivity) {
			sActivity = mActivity;
		}

		@Override
		public int getCount() {
			// getCount has a side effect: it updates the static count that the selection loops
			// read.
			count = SMSList.size();

			return count;
		}

		@Override
		public Object getItem(int position) {

			// Returns the boxed position rather than the message model.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View mView = convertView;

			// A recycled row view is reused when available; otherwise the row layout is inflated
			// without attaching it to the parent.
			if (mView == null) {
				LayoutInflater vi = (LayoutInflater) sActivity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mView = vi.inflate(R.layout.row, null, false);

			}

			TextView sTV1 = (TextView) mView.findViewById(R.id.lblMsg);

			TextView lblNumber = (TextView) mView
					.findViewById(R.id.lblNumber);
			final CheckBox mCheckBox = (CheckBox) mView
					.findViewById(R.id.checkbox);

			// The message body is shown trimmed, and a blank body shows empty text.
			if (SMSList.get(position).getsms_body().toString().trim() != null
					&& !SMSList.get(position).getsms_body().toString().trim()
							.trim().equals("")) {
				sTV1.setText(""
						+ SMSList.get(position).getsms_body().toString().trim());
			} else {
				sTV1.setText("");
			}
			if (SMSList.get(position).getph_number().toString().trim() != null
					&& !SMSList.get(position).getph_number().toString().trim()
							.equals("")) {
				lblNumber.setText(""
						+ SMSList.get(position).getph_number().toString().trim());
			} else {
				lblNumber.setText("");
			}

			// The listener is set before setChecked, so binding a recycled row fires the listener
			// for this position rather than for the row it showed before.
			mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Ticking a row adds its position once, shows the PDF button, records it and,
					// when every row is now ticked, ticks the header too.
					if (isChecked) {
						if (!sms_selected.contains(String.valueOf(position))) {
							sms_selected.add(String.valueOf(position));
						}
						Log.i("sms selected", "" + sms_selected);
						pdfButton.setVisibility(View.VISIBLE);
						mChecked.put(position, isChecked);
						if (isAllValuesChecked()) {
							checkBox_header.setChecked(isChecked);
						}
					} else {
						mCheckBox.getText().toString();
						// remove(Object) removes the position string, not the element at an index;
						// the key is then deleted from mChecked, the header is unchecked, and the
						// PDF button hides once nothing is selected.
						sms_selected.remove(String.valueOf(position));

						Log.i("sms selected", "" + sms_selected);

						mChecked.delete(position);
						checkBox_header.setChecked(isChecked);
						if(sms_selected.size() ==0){
							pdfButton.setVisibility(View.GONE);
						}

					}
				}
			});
			// Rows never ticked read as false here, so new rows start unchecked.
			mCheckBox.setChecked(mChecked.get(position));
			return mView;
		}

		/**
		 * Stops at the first unticked position; with count 0 the loop never runs and the result is
		 * true.
		 */
		protected boolean isAllValuesChecked() {

			boolean hasAllChecked = true;
			for (int i = 0; i < count; i++) {
				if (!mChecked.get(i)) {
					hasAllChecked = false;
					break;
				}
				hasAllChecked = true;
			}
			return hasAllChecked;
		}
	}

	@Override
	public void onBackPressed()
	{
	    super.onBackPressed();
	    // Back returns to the dashboard screen and finishes this activity, using the same slide
	    // animation as the back arrow.
	    Intent in=new Intent(New_Get_Messages.this,DashBoardScreen.class);
		in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();
				overridePendingTransition(R.anim.backleft, R.anim.backright);
	    
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}

}
