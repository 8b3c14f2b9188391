/*
 * Shows the text on the system clipboard, moves it into shared preferences, clears the clipboard,
 * and lets the user save that text as a PDF. onCreate picks what is displayed: fresh clipboard
 * text; otherwise, if the clip is empty, the text saved under "ClipData"; otherwise a placeholder.
 * Tapping the PDF icon opens a name dialog, and a valid name starts EventListTask1. That task
 * writes the file on a background thread, records it in Database and returns a status string that
 * onPostExecute turns into a message. The task and the activity share the mImageName, imagePath,
 * docWriter and dialog fields.
 */
package com.talmelia.clipboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.adapter.ClipboardAdapter;
import com.talmelia.database.Database;
import com.talmelia.models.ClipboardModels;
import com.talmelia.pdf.PDFNameList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ClipboardActivity extends Activity implements OnClickListener {

	private ClipboardManager myClipboard = null;
	private TextView textView;
	private ImageView back;
	private Database db;
	private ClipboardAdapter adapter;
	private ArrayList<ClipboardModels> clipTextData;
	/**
	 * One field per dialog (name entry, progress, result), so handlers created in different
	 * methods can dismiss them.
	 */
	Dialog dialog = null, dialogProgress = null, pdf_create_dialog = null;
	/**
	 * appendNameStrPdf is the typed name plus ".pdf"; the task later overwrites mImageName with
	 * the final, possibly suffixed name, and imagePath with the storage root.
	 */
	private String appendNameStrPdf, mImageName, imagePath;
	private PdfWriter docWriter = null;
	private ImageView createpdf;

	/**
	 * Preferences file "PrefData" holds the "saveDetail" flag and the "ClipData" text, so shown
	 * text outlives the clipboard being cleared.
	 */
	private SharedPreferences SavedClipValues;
	private SharedPreferences.Editor PrefsEditor;
	private Boolean saveDetail;
	private RelativeLayout header;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.clipboard);
		
		header = (RelativeLayout) findViewById(R.id.clipheader);

		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		
		// Header and icon sizes are 10% of the screen, computed in int before widening to float: a
		// 1920 px tall screen gives a 192 px header.
		float header_height = (height*10)/100;
		float back_width_height = (width*10)/100;
		
		header.getLayoutParams().height = (int)header_height;

		try {
			myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

			ClipData.newPlainText("", "");

			db = new Database(ClipboardActivity.this);
			clipTextData = new ArrayList<ClipboardModels>();

			textView = (TextView) findViewById(R.id.clipList);

			back = (ImageView) findViewById(R.id.clipbackTxt);
			
			back.getLayoutParams().height = (int)back_width_height;
			back.getLayoutParams().width = (int)back_width_height;
			
			back.setOnClickListener(this);
			
			createpdf = (ImageView) findViewById(R.id.clippdfBtnImages);
			
			createpdf.getLayoutParams().height = (int)back_width_height;
			createpdf.getLayoutParams().width = (int)back_width_height;
			
			createpdf.setOnClickListener(this);
			
			SavedClipValues=getSharedPreferences("PrefData", 0);
			PrefsEditor = SavedClipValues.edit();
			
			// Read before the branches below, so it reflects the previous visit, not the text
			// about to be stored.
			saveDetail = SavedClipValues.getBoolean("saveDetail", false);

			// Only the first item of the primary clip is read.
			if (myClipboard != null && myClipboard.hasPrimaryClip() == true) {

				createpdf.setVisibility(View.VISIBLE);
				
				ClipData.Item item = myClipboard.getPrimaryClip().getItemAt(0);
				
				String text = item.getText().toString().trim();				

				Log.i("text is......", "" + text);

				if (text.length() > 0) {
					
					// Clear the clipboard and keep the text in the preferences instead
					ClipData clipData = ClipData.newPlainText("", "");

					myClipboard.setPrimaryClip(clipData);
					
					// The clipboard is set to an empty plain-text clip, so the next visit finds a
					// clip with empty text and takes the saveDetail branch below to show this
					// stored text again.
					textView.setText("" + text);
					
					PrefsEditor.putBoolean("saveDetail", true);
					PrefsEditor.putString("ClipData", text);
					PrefsEditor.commit();

				}
				
				else {
					
					if(saveDetail){
						
						createpdf.setVisibility(View.VISIBLE);
						
						textView.setText(SavedClipValues.getString("ClipData", ""));
					}
					
					else {
					
					textView.setText("No data at this time");
					
					textView.setGravity(Gravity.CENTER);
					
					createpdf.setVisibility(View.GONE);

					Log.d("clipboard data", "no data in clipboard");
					}

				}
			} else {

				// With no clip at all, the placeholder shows even if text was saved earlier, and
				// the PDF icon is hidden.
				createpdf.setVisibility(View.GONE);

				textView.setText("No data at this time");
				
				textView.setGravity(Gravity.CENTER);

				textView.setGravity(Gravity.CENTER);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clipbackTxt:
			Intent in = new Intent(ClipboardActivity.this,DashBoardScreen.class);
			in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			// setFlags replaces the whole flag set, so only FLAG_ACTIVITY_CLEAR_TOP is in effect
			// when the dashboard starts.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			break;
		
		case R.id.clippdfBtnImages:
			
			try {
				
				// The icon is hidden whenever the placeholder is shown, so the text tested here is
				// normally real clip content.
				if (textView.getText().toString().trim().length() > 0) {
						
						dialog = new Dialog(ClipboardActivity.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						dialog.setContentView(R.layout.pdfname);
						dialog.setCancelable(false);

						Button btn_search = (Button) dialog.findViewById(R.id.button1_popup);
						Button btn_cancel = (Button) dialog.findViewById(R.id.button2_popup);

						final EditText edt = (EditText) dialog.findViewById(R.id.editText_friend_search_name);

						btn_search.setOnClickListener(new OnClickListener() {

							public void onClick(View v) {

								if (edt.getText().toString().trim().length() == 0) {
									Toast.makeText(ClipboardActivity.this,"Please enter some text",Toast.LENGTH_SHORT).show();
								} else {


									// Names with '/' or an apostrophe are rejected, since a slash
									// would make the name a subdirectory path. The check uses
									// trimmed text but the stored name is untrimmed: " notes "
									// becomes " notes .pdf", and the trim at the execute call
									// leaves "notes .pdf".
									if(edt.getEditableText().toString().trim().indexOf('/')==-1 &&   edt.getEditableText().toString().trim().indexOf('\'')==-1 ){

										String pdfnameStr = edt.getText().toString();
										appendNameStrPdf = pdfnameStr + ".pdf";
										if(dialog != null){
											dialog.dismiss();
										}

										new EventListTask1(appendNameStrPdf.trim()).execute();
									}
									else {
										// A duration of 1 equals Toast.LENGTH_LONG.
										Toast.makeText(getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.", 1).show();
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

				} else {
					Log.d("Pdf creation", "No data for creating the PDF");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}	
			
			break;
		case R.id.clipList:
			try {
				if(textView.getText().toString().startsWith("http")){
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(textView.getText().toString()));
					startActivity(i);
				}
				else {
					Log.d("webview", "No action to perform");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	ContentValues mValues = new ContentValues();

	private class EventListTask1 extends AsyncTask<String, String, String> {
		String pdfname; 
		String textviewData;

		public EventListTask1(String name) {
			pdfname = name; 
			// Copies the text on the UI thread when the task is built, so doInBackground never
			// reads the view.
			textviewData = textView.getText().toString();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try
			{
				dialogProgress = new Dialog(ClipboardActivity.this);
				dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialogProgress.setContentView(R.layout.progressdialog);
				dialogProgress.setCancelable(false);
				dialogProgress.show();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}


		/**
		 * Status strings: "2" means the PDF was written and recorded, "1" means the device ran out
		 * of space, and "0" means any other failure. onPostExecute relies on these three values.
		 */
		@SuppressWarnings("resource")
		@Override
		protected String doInBackground(String... params) {
			Document doc = new Document();
			try {

				mImageName = pdfname;
				imagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
				File dir = new File(imagePath+"/PDF Converter");
				if(!dir.exists())
					dir.mkdirs();

				File file = new File(dir, mImageName);
				boolean t= file.exists();
				Log.d("file",""+"file"+file);

				if(t)
				{
					// The regex splits only at the last dot, so "notes.pdf" gives "notes", and the
					// first rename tries "notes_1.pdf".
					String str[]  = mImageName.split("\\.(?=[^\\.]+$)");
					mImageName = str[0];
					mImageName = mImageName + "_1";

					mImageName = mImageName + ".pdf";

					file = new File(dir, mImageName);

				}

				if(t)
				{
					// Bump the trailing digit of the name until no file with that name exists
					while(file.exists())
					{
						Log.e("file existtt","");
						String str2[]  = mImageName.split("\\.(?=[^\\.]+$)");
						mImageName = str2[0];
						Log.i("file name",""+mImageName);
						int i;
						char last_ch = mImageName.charAt(mImageName.length()-1);
						if(last_ch >= '0' && last_ch <= '9')
						{
							Log.e("last char",""+last_ch);

							i =Integer.parseInt(String.valueOf(last_ch));
							i = i+1;

							Log.e("i ",""+i);
							mImageName = mImageName.substring(0, mImageName.length() - 1) + i;


							Log.e("mImageName",""+mImageName);

							mImageName = mImageName + ".pdf";

							file = new File(dir, mImageName);
						}

					}
				}


				// Opening the stream creates the output file before the font or document is
				// prepared, so a later failure can leave a file behind.
				FileOutputStream fOut = new FileOutputStream(file);
				File f = new File(getCacheDir() + "akshar.ttf"); 

				// Copy the bundled font out of the assets so it can be loaded by path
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


				// IDENTITY_H with embedding set to true writes the font into the PDF, so the text
				// renders from these glyphs on any viewer.
				String encoding = BaseFont.IDENTITY_H;
				final Font fontNormal;
				if (f.getPath() != null) {
					fontNormal = FontFactory.getFont(f.getPath(), encoding, true, 20, Font.BOLD);
				} 
				else {
					fontNormal = FontFactory.getFont(FontFactory.TIMES_ROMAN, encoding, true, 20, Font.BOLD);
				}


				// The writer must be bound to the document before open(), or the content has
				// nowhere to go.
				docWriter = PdfWriter.getInstance(doc, fOut);

				doc.open();

				Paragraph paragraph = new Paragraph();

				paragraph.setFont(fontNormal);
				paragraph.add(textviewData);

				doc.add(paragraph);


				// The database row stores the final name after any suffixing, together with the
				// absolute path. The returned id is only logged, so a failed insert still counts
				// as success.
				long id =  db.insert_contact(mImageName, file.getAbsolutePath());

				if (id > 0) {

					System.out.print("Successfully inserted in database");

				} else {

					System.out.print("Error in insertion in database");

				}
				
				return "2";

			}  catch (DocumentException e) {
				e.printStackTrace();
				return "0";
			}  
			catch(ExceptionConverter er)
			{
				er.printStackTrace();
				String error = er.getMessage();
				// Out-of-space is recognised only by this exact text in the wrapped exception's
				// message.
				if(error.contains("write failed: ENOSPC (No space left on device)")){
					return "1";
				}
				else{
					return "0";
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				return "0";
			}
			finally{

				// Closing flushes the PDF to disk, so write errors can appear here. If close
				// throws, the return in these catch blocks replaces the value returned by the try
				// block, including "2".
				try{
					if (doc != null) {
						doc.close();
					}
					if(docWriter != null){
						docWriter.close();
					}
				}
				catch(ExceptionConverter er)
				{
					er.printStackTrace();
					String error = er.getMessage();
					if(error.contains("write failed: ENOSPC (No space left on device)")){
						return "1";
					}
					else{
						return "0";
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return "0";
				}
			}	 

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try
			{
				if(dialogProgress != null && dialogProgress.isShowing()){
					dialogProgress.dismiss();
				}

			}
			catch(Exception exx)
			{
				exx.printStackTrace();
			}

			// Any result other than "2" shows a toast and leaves the user on this screen with the
			// text still shown.
			if (!"2".equals(result)) {
				Toast.makeText(ClipboardActivity.this, "1".equals(result) ? "Your internal storage is running out of space. Delete some images or other files." : "Something went wrong,try again", Toast.LENGTH_LONG).show();
				return;
			}

			try{
				
				pdf_create_dialog = new Dialog(ClipboardActivity.this);
				pdf_create_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				pdf_create_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				pdf_create_dialog.setContentView(R.layout.custom_pdf_dialog);
				pdf_create_dialog.setCancelable(false);

				Button btn_ok = (Button) pdf_create_dialog.findViewById(R.id.button1_ok);

				TextView mesg = (TextView) pdf_create_dialog.findViewById(R.id.message);
				TextView title = (TextView) pdf_create_dialog.findViewById(R.id.message_title);

				title.setText("PDF status");
				mesg.setText("PDF created successfully.");

				btn_ok.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						// Confirming opens PDFNameList and finishes this activity, so Back from
						// the list does not return here.
						pdf_create_dialog.dismiss();
						
						Intent A = new Intent(ClipboardActivity.this,PDFNameList.class);
						startActivity(A);
						finish();
						overridePendingTransition(R.anim.left, R.anim.right);

					}
				});
				
				pdf_create_dialog.show();
			}
			catch(Exception exx)
			{
				exx.printStackTrace();
			}
		}


	}
	@Override
	public void onBackPressed() {
		// The default back handling already finishes the activity; the dashboard is then started
		// on top with CLEAR_TOP, as in the back icon's handler.
		super.onBackPressed();
		Intent in = new Intent(ClipboardActivity.this,DashBoardScreen.class);
		in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}

}
