/*
 * Lets the user type a note and export it as a PDF on external storage, recording the result in
 * the app database. Typing toggles the header icons: Save appears for non-blank text, and tapping
 * Save swaps it for the PDF icon. Export is therefore reachable only after Save, and any further
 * edit hides it again. The PDF icon asks for a file name, which is checked and handed to a
 * background task. That task reads the note text before starting, writes the PDF under a fixed
 * folder with a unique name, and reports a status string back to the UI thread.
 */
package com.talmelia.notes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfWriter;
import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.pdf.PDFNameList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;

/**
 * The dialogs, the PDF writer and the progress dialog are instance fields so the click handlers
 * and the background task, which run at different times, can all reach them.
 */
public class Notepad extends Activity implements OnClickListener{

	ImageView editorbackTxt,editorpdfBtn ,saveNoteBtn;
	EditText note;
	int currentapiVersion ;
	RelativeLayout header;   	
	/**
	 * Set by the export task in doInBackground and closed in that task's finally block; stays null
	 * until the first export.
	 */
	PdfWriter docWriter=null;
	Dialog dialog,alert_dialog,pdf_create_dialog;
	Dialog dd ;
	/**
	 * Used by the export task to record each created PDF's name and path.
	 */
	Database db;
	String file_name = "";

	/**
	 * Shown by the export task's onPreExecute and dismissed in its onPostExecute.
	 */
	Dialog dialogProgress = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.notepad);

		db = new Database(Notepad.this);

		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// On API levels below FROYO every thread-policy check is turned off, so disk or network
		// work on the main thread is not flagged.
		if (currentapiVersion < android.os.Build.VERSION_CODES.FROYO){

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy); 
		}	
		initializeViews();
	}

	private void initializeViews() {

		header=(RelativeLayout)findViewById(R.id.editorheader);
		note=(EditText)findViewById(R.id.note);
		editorbackTxt=(ImageView)findViewById(R.id.editorbackTxt);
		editorpdfBtn=(ImageView)findViewById(R.id.editorpdfBtn);
		saveNoteBtn=(ImageView)findViewById(R.id.saveNoteBtn);

		// The header height is set to 10% of the display height, and each icon to a square 10% of
		// the width. A 1080x1920 display gives a 192 px header and 108 px icons. The percentage is
		// computed in integer arithmetic before the float cast, so fractions are dropped.
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();

		float header_height = (height*10)/100;
		float back_width_height = (width*10)/100;

		header.getLayoutParams().height=(int)header_height;
		editorbackTxt.getLayoutParams().height=(int)back_width_height;
		editorbackTxt.getLayoutParams().width=(int)back_width_height;

		editorpdfBtn.getLayoutParams().height=(int)back_width_height;
		editorpdfBtn.getLayoutParams().width=(int)back_width_height;

		saveNoteBtn.getLayoutParams().height=(int)back_width_height;
		saveNoteBtn.getLayoutParams().width=(int)back_width_height;

		editorbackTxt.setOnClickListener(this);
		saveNoteBtn.setOnClickListener(this);
		editorpdfBtn.setOnClickListener(this);
		// Keeps the icons in step with the text. Blank or whitespace-only text hides both icons,
		// and any other text shows Save and hides PDF, so every edit forces another Save before
		// export.
		note.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) 
			{           	
				String string = note.getText().toString();

				if(string.trim().length()==0)
				{
					saveNoteBtn.setVisibility(View.INVISIBLE);
					editorpdfBtn.setVisibility(View.INVISIBLE);
				}
				else
				{
					editorpdfBtn.setVisibility(View.INVISIBLE);
					saveNoteBtn.setVisibility(View.VISIBLE);
				}          	
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) 
			{    	
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId())
		{   	
		case R.id.editorbackTxt:
			try
			{
				// Only non-blank text triggers the confirmation; a blank note leaves straight away
				// since nothing would be lost.
				if(note.getText().toString().trim().length()>0)
				{
					alert_dialog = new Dialog(Notepad.this);
					alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					alert_dialog.setContentView(R.layout.customalertdialog);
					alert_dialog.setCancelable(false);

					Button btn_yes = (Button) alert_dialog.findViewById(R.id.button1_yes);	
					Button btn_no = (Button) alert_dialog.findViewById(R.id.button2_no);

					TextView mesg = (TextView) alert_dialog.findViewById(R.id.message);
					mesg.setText("Your data will lost after back,Do you want to go back?");
					btn_yes.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							// The dialog is dismissed before the activity finishes so its window
							// is not left attached to a finished activity.
							alert_dialog.dismiss();
							Intent A = new Intent(Notepad.this, DashBoardScreen.class);
							startActivity(A);
							finish();
							overridePendingTransition(R.anim.backleft, R.anim.backright);

						}
					});

					btn_no.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							alert_dialog.dismiss();
						}
					});

					alert_dialog.show();
				}
				else
				{
					Intent in = new Intent(this, DashBoardScreen.class);		            
					startActivity(in);
					finish();
					overridePendingTransition(R.anim.backleft, R.anim.backright);

				}

			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			break;

		case R.id.editorpdfBtn:

			try
			{
				dialog=new Dialog(Notepad.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.pdfname);
				dialog.setCancelable(false);

				Button btn_search = (Button) dialog.findViewById(R.id.button1_popup);
				Button btn_cancel = (Button) dialog.findViewById(R.id.button2_popup);

				final EditText edt=(EditText)dialog.findViewById(R.id.editText_friend_search_name);

				btn_search.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {

						// A whitespace-only name shows a toast and leaves the dialog open for
						// another try.
						if(edt.getText().toString().trim().length()==0)
						{
							Toast.makeText(Notepad.this, "Please enter pdf name", Toast.LENGTH_SHORT).show();
						}
						else if(edt.getText().toString()!=null && edt.getText().toString().length()>0)
						{
							try
							{
								String pdfnameStr = edt.getText().toString().trim();
								// Names containing a slash or an apostrophe are refused. Otherwise
								// the trimmed name gets .pdf appended, so "trip notes" becomes
								// "trip notes.pdf".
								int getValue = pdfnameStr.indexOf('/');
								int getValuwe = pdfnameStr.indexOf("'");

								if(getValue==-1 && getValuwe==-1)
								{
									String appendNameStrPdf = pdfnameStr + (".pdf");

									// The name dialog is closed before the task starts, so the
									// progress dialog is shown on its own.
									if(dialog != null)
									dialog.dismiss();									
									

									new EventListTask1(appendNameStrPdf.trim()).execute();
								}
								else
								{
									Toast.makeText(getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.", 1).show();
								}
							}catch(Exception ex)
							{
								ex.printStackTrace();
							}
						}
					}
				});

				btn_cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});


				dialog.show();

			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			break;

		case R.id.saveNoteBtn:

			// Save writes nothing to disk. It only swaps Save for the PDF icon and hides the
			// keyboard, which is what makes export reachable.
			String note_data = note.getText().toString();

			if(note_data.trim().length()==0){
				Toast.makeText(getApplicationContext(),"Please enter some text",Toast.LENGTH_SHORT).show();
			}
			else{

				saveNoteBtn.setVisibility(View.INVISIBLE);
				editorpdfBtn.setVisibility(View.VISIBLE);

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hiding the keyboard takes two steps: the soft-input mode keeps it hidden for
				// this window, and hideSoftInputFromWindow closes the one currently shown.
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
				imm.hideSoftInputFromWindow(saveNoteBtn.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
			}
			break;
		}
	}


	/**
	 * Writes the current note text as plain text into the external storage root under fname.
	 * Failures are only printed to standard output and do not reach the caller.
	 */
	public  void saveNote(String fname)
	{
		String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

		try 
		{
			File newFolder = new File(imagePath);
			if(!newFolder.exists())
			{
				newFolder.mkdir();		                   
			}

			File file ;

			try 
			{
				file = new File(newFolder, fname);

				if (file.exists()) 
				{
					// keep the existing file and write to a "1"-prefixed name instead
					String s = "1" + fname;
					File ff = new File(newFolder, s);
					// If the prefixed name already exists, createNewFile leaves it, and the
					// FileOutputStream below truncates and overwrites it.
					ff.createNewFile();

					FileOutputStream fOut = new FileOutputStream(ff);
					OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
					// With no charset given, OutputStreamWriter encodes the characters using the
					// platform default.
					myOutWriter.append(note.getText());

					myOutWriter.close();

					fOut.close();
				}
				else
				{
					file.createNewFile();

					FileOutputStream fOut = new FileOutputStream(file);
					OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
					myOutWriter.append(note.getText());

					myOutWriter.close();

					fOut.close();
				}
			}

			catch (Exception ex) 
			{
				System.out.println("ex: "+ex);
			}


		} 
		catch (Exception e) 
		{
			System.out.println("e: " + e);			
		}

	}	

	@Override
	protected void onPause() {		
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent in = new Intent(this, DashBoardScreen.class);
		in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}
	
	

	/**
	 * Builds the PDF off the UI thread and returns "2" on success, "1" when the device reports no
	 * space left, or "0" for any other failure. onPostExecute turns that string into a dialog or a
	 * toast.
	 */
	private class EventListTask1 extends AsyncTask<String, String, String> {

		String multiLines;
		String pdfname = "";
		public EventListTask1(String name){
			this.pdfname = name;
		}
		
		protected void onPreExecute() {
			super.onPreExecute();
			// The note text is read here, on the UI thread, because views must not be touched from
			// doInBackground.
			multiLines = note.getText().toString();

			try{
				
				dialogProgress = new Dialog(Notepad.this);
				dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialogProgress.setContentView(R.layout.progressdialog);
				// Not cancelable, so the user cannot dismiss it while the file is being written.
				dialogProgress.setCancelable(false);

				dialogProgress.show();
				
			}catch(Exception exx){
				exx.printStackTrace();
			}
		}

		protected String doInBackground(String... args) {		

			Document doc = new Document();;
			String result = "";
			try {

				// The font asset is copied into the cache once and reused on later exports,
				// because FontFactory is given a file path here rather than an asset stream. If
				// the copy fails, the error is only printed and the code carries on.
				File f = new File(getCacheDir()+"akshar.ttf");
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
				// Identity-H with embedding set to true embeds the font with Unicode glyph
				// encoding, so text outside Latin-1 can render; the size is 20 and the style bold.
				String encoding = "Identity-H";
				if (f.getPath() != null) {
					fontNormal = FontFactory.getFont(f.getPath(), encoding, true, 20, Font.BOLD);
				} else {
					fontNormal = FontFactory.getFont(FontFactory.TIMES_ROMAN, encoding, true, 20, Font.BOLD);
				}		

				String mImageName =  pdfname;

				// Output goes to a "PDF Converter" folder in external storage, created together
				// with any missing parent folders.
				String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath();		
				File dir = new File(imagePath + 
						File.separator +"PDF Converter"); 
				if(!dir.exists()){
					dir.mkdirs();
				}	
				File file = new File(dir, mImageName );
				Log.d("file",  "file" + file);	

				// A taken name first gets "_1" before the extension, so an existing "report.pdf"
				// leads to "report_1.pdf". The regex splits only at the last dot, so "a.b.pdf"
				// gives "a.b".
				if(file.exists())
				{
					mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0] ; //nanme without extension
					mImageName = mImageName + "_1";
					mImageName = mImageName + ".pdf";					  
					file = new File(dir, mImageName);
				}

				// While the candidate still exists, its final digit is bumped: "report_1" becomes
				// "report_2". A 9 is replaced by 10, so "report_9" becomes "report_10", and the
				// next step gives "report_11".
				while (file.exists()) {

					Log.e("file existtt", "");

					mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0] ; //nanme without extension
					Log.i("file name", ""+mImageName);
					char last_ch = mImageName.charAt(mImageName.length() - 1);

					if (last_ch >= '0' && last_ch <= '9') {			

						Log.e("last char", ""+last_ch);
						int i1 = Integer.parseInt(String.valueOf(last_ch));
						i1 = i1 + 1;			
						Log.e("i ", ""+i1);
						String pdfName = mImageName.substring(0, mImageName.length() - 1);				
						mImageName = pdfName + i1;
						Log.e("mImageName", ""+mImageName);				

						mImageName = mImageName + ".pdf";
						file = new File(dir, mImageName);

					}		
				} 

				Log.d("imagename",""+mImageName);

				// The writer must be attached to the document before open(). The PDF is completed
				// only when the document is closed in the finally block.
				FileOutputStream fOut = new FileOutputStream(file);
				docWriter = PdfWriter.getInstance(doc, fOut);				
				doc.open();
				Phrase ph = new Phrase();
				String delimiter = "\n";
				// given string will be split by the argument delimiter provided. 
				String note_each_line_arr[] = multiLines.split(delimiter);
				for (int j = 0; j < note_each_line_arr.length; j++)
				{					
					Chunk chunk = new Chunk(note_each_line_arr[j]);
					chunk.setFont(fontNormal);
					Chunk chunk1 = new Chunk("\n");
					Chunk chunk2 = new Chunk("\n");
					ph.add(chunk);	
					ph.add(chunk1);	
					ph.add(chunk2);	
				}	
				doc.add(ph);

				Log.i("file absolute pathh:", file.getAbsolutePath()+"");
				// The database row stores the final unique name and absolute path. A failed insert
				// is only logged, and the task still reports success.
				if (db.insert_contact(mImageName,file.getAbsolutePath()) > 0)
					System.out.print("Successfully inserted in database");
				else
					System.out.print("Error in insertion in database");


				result = "2";
				return result;
			} catch (DocumentException documentEx) {
				documentEx.printStackTrace();
				result = "0";
				return result;
			}

			catch(ExceptionConverter er)
			{
				er.printStackTrace();
				String error = er.getMessage();
				if(error.contains("write failed: ENOSPC (No space left on device)"))
				{
					result = "1";
					return result;
				}
				else
				{
					result = "0";
					return result;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				result = "0";
				return result;
			}
			finally {

				// Closing the document writes out the rest of the PDF, so a full disk can surface
				// here as well. A return from this block replaces whatever the try returned,
				// turning an earlier "2" into "1" or "0".
				try{
					if (doc != null) {
						doc.close();
					}		
					if (docWriter != null) {
						docWriter.close();
					}	
				}
				
				catch(ExceptionConverter er)
				{
					er.printStackTrace();
					String error = er.getMessage();
					if(error.contains("write failed: ENOSPC (No space left on device)"))
					{
						result = "1";
						return result;
					}
					else
					{
						result = "0";
						return result;
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					result = "0";
					return result;
				}
			}
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try{
				if(dialogProgress != null || dialogProgress.isShowing())
					dialogProgress.dismiss();
				
			}
			catch(Exception exx){
				exx.printStackTrace();
			}
			
			try{

				// Any result other than "0" or "1", that is "2", shows the success dialog. Its OK
				// button opens the PDF list and finishes this screen.
				if(result.equalsIgnoreCase("0"))
				{
					Toast.makeText(Notepad.this, "Something went wrong,try again", Toast.LENGTH_SHORT).show();
				}
				else if(result.equalsIgnoreCase("1"))
				{
					Toast.makeText(Notepad.this,"Your internal storage is running out of space. Delete some images or other files.",Toast.LENGTH_LONG).show();
				}

				else
				{
					pdf_create_dialog = new Dialog(Notepad.this);
					pdf_create_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					pdf_create_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					pdf_create_dialog.setContentView(R.layout.custom_pdf_dialog);
					pdf_create_dialog.setCancelable(false);

					Button btn_ok = (Button) pdf_create_dialog.findViewById(R.id.button1_ok);						

					TextView mesg = (TextView) pdf_create_dialog.findViewById(R.id.message);
					TextView mesg_title = (TextView) pdf_create_dialog.findViewById(R.id.message_title);
					mesg_title.setText("PDF status");
					mesg.setText("PDF created successfully.");
					btn_ok.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							pdf_create_dialog.dismiss();
							Intent A = new Intent(Notepad.this, PDFNameList.class);
							startActivity(A);
							finish();
							overridePendingTransition(R.anim.left, R.anim.right);
						}
					});						
					pdf_create_dialog.show();

				}
			}	
			catch(Exception exx){
				exx.printStackTrace();
			}
			

		}
	}

}
