/*
 * Shows an HTML string passed in the launching Intent in a WebView, and can save what it renders
 * as a multi-page PDF. Tapping the PDF icon opens a name dialog. A valid name makes the WebView's
 * captured picture get drawn into a bitmap, written as a JPEG to external storage, with its path
 * kept in sdpath. An AsyncTask then runs pdfCret off the main thread. pdfCret reads that JPEG
 * back, cuts it into screen-height pages, writes the PDF and records its name and path in the
 * database. The task's string result ("0", "1" or "3") picks either an error toast or the success
 * dialog.
 */
package com.talmelia.mail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.talmelia.Internet.Connection;
import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.pdf.PDFNameList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class webCalss extends Activity {

	RelativeLayout rel;
	Bitmap myBitmap;
    /**
     * Filled with display metrics in method() and again in pdfCret; onCreate uses same-named
     * locals, so it does not set these fields.
     */
    int height;
    int width;
    ImageView backk;
    ImageView pdf_converter;
    WebView webView1;
	String html = "";
	/**
	 * Set in method() before the AsyncTask starts, because pdfCret decodes the page image from
	 * this path.
	 */
	String sdpath;
	Dialog dialog;
	/**
	 * Assigned in method(); PerformanceDialogTable.onPreExecute reads it, so the dialog must have
	 * been built before the task runs.
	 */
	EditText edt;
	Database db;
	Dialog dialogProgress;
	Dialog pdf_create_dialog;

	Connection cd;
	boolean isInternetConnect = false;
	
	/**
	 * Assigned only by pdfCreator; pdfCret closes it in its finally block only when it is
	 * non-null.
	 */
	PdfWriter docWriter = null;
	/**
	 * pdfCreator writes this field, while pdfCret declares a local with the same name and leaves
	 * the field untouched.
	 */
	String mImageName;
	final String mimeType = "text/html";
	final String encoding = "UTF-8";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1 is the value of Window.FEATURE_NO_TITLE; window features must be requested before
		// setContentView or the platform throws.
		requestWindowFeature(1);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.web_class);
		cd=new Connection(webCalss.this);
		isInternetConnect=cd.isNetworkAvailable();
		html=getIntent().getStringExtra("html");
		db=new Database(webCalss.this);
		
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		// Integer division happens before the float conversion, e.g. a 1080-pixel-wide display
		// gives (1080*6)/100 = 64, not 64.8.
		float header_height = (height * 10) / 100;
		float back_width_height = (width * 6) / 100;
		
		rel = (RelativeLayout) findViewById(R.id.rel);
		rel.getLayoutParams().height = (int) header_height;

		backk = (ImageView) findViewById(R.id.backk);
		backk.getLayoutParams().height = (int) back_width_height;
		backk.getLayoutParams().width = (int) back_width_height;
		
		pdf_converter = (ImageView) findViewById(R.id.pdf_converter);
		pdf_converter.getLayoutParams().height = (int) back_width_height;
		pdf_converter.getLayoutParams().width = (int) back_width_height;
		
		webView1 = (WebView) findViewById(R.id.webView1);
		webView1.getSettings().setJavaScriptEnabled(true);
		// The HTML is loaded from the string itself, not fetched from a URL, using the fixed MIME
		// type and encoding fields.
		webView1.loadDataWithBaseURL("", html, mimeType, encoding, "");
		// Setting a WebViewClient keeps link navigation inside this WebView; the overrides only
		// log the finished URL.
		webView1.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					Log.e("url:----", "" + url);
				}
		});
		
		backk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.backleft, R.anim.backright);
			}
		});
		
		pdf_converter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				method();
			}
		});
	}
	
	void method() {
		dialog = new Dialog(webCalss.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.pdfname);
		dialog.setCancelable(false);
		dialog.show();

		Button btn_search = (Button) dialog.findViewById(R.id.button1_popup);
		Button btn_cancel = (Button) dialog.findViewById(R.id.button2_popup);
		edt = (EditText) dialog.findViewById(R.id.editText_friend_search_name);

		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The trimmed name becomes a file name and a database value, so empty names and
				// names holding '/' or an apostrophe are rejected with a toast and the dialog
				// stays open.
				if(edt.getEditableText().toString().trim().length()==0){
					Toast.makeText(webCalss.this, "Please enter PDF name ", Toast.LENGTH_SHORT).show();
				}else if (edt.getEditableText().toString().trim().indexOf('/') != -1
						|| edt.getEditableText().toString().trim().indexOf("'") != -1) {
					Toast.makeText(webCalss.this.getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.", Toast.LENGTH_LONG).show();				
				}else {
 					if(dialog!=null){
 						dialog.dismiss();
 					}
 	 				DisplayMetrics metrics = new DisplayMetrics(); 
 					getWindowManager().getDefaultDisplay().getMetrics(metrics);
 					height = metrics.heightPixels;
 					width = metrics.widthPixels;
					// capturePicture records the whole page content, so its height can exceed the
					// view's height; the bitmap takes its width from the measured view and its
					// height from the picture.
					Picture picture = webView1.capturePicture();
					Log.e("picture", picture.getWidth() + "/"
							+ webView1.getMeasuredWidth() + "    "
							+ picture.getHeight() + "/"
							+ webView1.getMeasuredHeight());
					int pictureWidth = picture.getWidth();
					Log.e("PictueWidth==", "" + pictureWidth);
					int pictureHeight = picture.getHeight();
					Log.e("PictueHeight==", "" + pictureHeight);
					int WebViewWidth = webView1.getWidth();
					Log.e("WebviewWidth==", "" + WebViewWidth);
					int webViewHeight = webView1.getHeight();
					Log.e("WebviewHeight==", "" + webViewHeight);

					Bitmap bitmap = Bitmap.createBitmap(
							webView1.getMeasuredWidth(), picture.getHeight(),
							Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					picture.draw(canvas);
					File path = Environment.getExternalStorageDirectory();
					// Fixed name, so each conversion overwrites the previous JPEG; quality 100
					// keeps compression loss as low as JPEG allows.
					String fileName = "bpdown" + ".jpg";
					File file = new File(path, fileName);

					Log.d("new size", "" + bitmap.getWidth() + "/"
							+ bitmap.getHeight());
					// Write failures are only logged; pdfCret still decodes whatever is found at
					// sdpath.
					try {
						OutputStream fOut = new FileOutputStream(file);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
						fOut.flush();
						fOut.close();
					} catch (FileNotFoundException e) {
						Log.d("eceee", "eee " + e);
					} catch (IOException e) {
						Log.d("eceee", "eee " + e);
					}
					sdpath = path.getAbsolutePath().toString() + "/" + fileName;
					Log.d("hhh", "gfggg  " + sdpath);
					// The JPEG is written on the main thread before the task starts, so recycling
					// the in-memory bitmap afterwards does not affect pdfCret, which reads the
					// file.
					new PerformanceDialogTable().execute();
					if (bitmap != null) {
						bitmap.recycle();
						bitmap = null;
						System.gc();
					}
					
					
 				}
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	@SuppressWarnings("unused")
	String pdfCret(String pdfname) {
		String returnValue;
		File file;
		Document doc = new Document();
		try {
			
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			File dir = new File(path+"/PDF Converter");
			if (!dir.exists())
				dir.mkdirs();
			String mImageName = pdfname;
			file = new File(dir, mImageName);
			// Collision naming, e.g. "report.pdf" exists, so try "report_1.pdf"; the loop below
			// then gives "report_2.pdf" and so on.
			if (file.exists()) {
				// The regex splits only at the last dot that has no dot after it, so "a.b.pdf"
				// yields "a.b".
				mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0];
				mImageName = mImageName + "_1";
				mImageName = mImageName + ".pdf";
				file = new File(dir, mImageName);
			}
			// bump the trailing digit until the name is free
			while (file.exists()) {
				Log.e("file existtt", "");
				mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0];
				Log.i("file name", "" + mImageName);
				char last_ch = mImageName.charAt(mImageName.length() - 1);
				if ((last_ch >= '0' && last_ch <= '9')) {
					Log.e("last char", "" + last_ch);
					int last_digit = Integer.parseInt(String.valueOf(last_ch));
					int i = last_digit + 1;
					Log.e("i ", "" + i);
					String newImageName = mImageName.substring(0,
							(mImageName.length() - 1));
					newImageName = newImageName + i;
					Log.e("mImageName", "" + newImageName);
					mImageName = newImageName + ".pdf";
					file = new File(dir, mImageName);
				}
			}
			Log.d("file", "file" + file);
			FileOutputStream fOut = new FileOutputStream(file);
			PdfWriter.getInstance(doc, fOut);
			// Decodes the JPEG written by method(); the PDF content is built from that file, not
			// from the WebView.
			Bitmap photo = BitmapFactory.decodeFile(sdpath);
			int imageWidth = photo.getWidth();
			int imageHeight = photo.getHeight();
			int custom = imageHeight;
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			height = metrics.heightPixels;
			width = metrics.widthPixels;
			Log.d("width/height", width + "/" + imageWidth + "    " + height + "/"
					+ imageHeight);
			// one page per screen-height slice of the captured image
			while (custom > 0) {
				if (custom < height) {
					myBitmap = Bitmap.createBitmap(photo, 0, imageHeight
							- custom, imageWidth, custom);
					Log.d("short image", "true");
				} else
					myBitmap = Bitmap.createBitmap(photo, 0, imageHeight
							- custom, imageWidth, height);

				Log.d("new image dimensions",
						"custom   "
								+ custom
								+ "  "
								+ (imageHeight - custom)
								+ "  mybit wid  "
								+ myBitmap.getWidth()
								+ "   mybit hei   "
								+ myBitmap.getHeight());
				// Each page is sized to the screen width by the slice height, with zero margins.
				// It is set before open/newPage, because iText applies a page size to the next
				// page started.
				Rectangle one = new Rectangle(width, myBitmap.getHeight());
				doc.setPageSize(one);
				doc.setMarginMirroringTopBottom(false);
				doc.setMargins(0, 0, 0, 0);
				// custom equals imageHeight only on the first pass, so the document is opened
				// exactly once and later passes start new pages.
				if (custom == imageHeight) {
					doc.open();
					Log.d("pdf page size", "" + doc.getPageSize()
							+ doc.getPageNumber());
			    } else {
					doc.newPage();
					Log.d("pdf page size", "" + doc.getPageSize()
							+ doc.getPageNumber());
				}
				ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
				myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
				// Each slice is JPEG-encoded into memory and handed to iText as bytes; the image
				// is added centred and not scaled.
				Image image = Image.getInstance(stream1.toByteArray());
				image.setAlignment(Image.ALIGN_CENTER);
				doc.add(image);
				custom = custom - height;
			}
			
			  // The database row is added after all pages but before doc.close in finally; the
			  // insert result is only printed.
			  if((db.insert_contact(mImageName, file.getAbsolutePath()))>0){
			  System.out.print("Successfully inserted in database"); 
			  }else
			  System.out.print("Error in insertion in database");
			 
			returnValue = "3";
		} catch (ExceptionConverter er) {
			er.printStackTrace();
			String error = er.getMessage();
			if (error != null && error.contains("write failed: ENOSPC (No space left on device)")) {
				returnValue = "1";
			} else {
				returnValue = "0";
			}
		} catch (DocumentException de) {
			Log.e("PDFCreator", "DocumentException:" + de);
			returnValue = "0";
		} catch (IOException e) {
			Log.e("PDFCreator", "ioException:" + e);
			returnValue = "0";
			e.printStackTrace();
			
		 }catch (Throwable e) {
			returnValue = "0";
		}finally {
			// Closing the document writes out the remaining PDF data, so a disk-full error can
			// appear only here and replace a "3" result.
			try {
				if (doc != null) {
					doc.close();
				}
				if (docWriter != null) {
					docWriter.close();
				}
			} catch (ExceptionConverter er) {
				er.printStackTrace();
				String error = er.getMessage();
				if (error.contains("write failed: ENOSPC (No space left on device)")) {
					returnValue = "1";
				} else {
					returnValue = "0";
				}
			}
		}
		return returnValue;
	}
	
	/**
	 * Writes the raw html string, not the rendered page, as one bold Times 12 paragraph into a PDF
	 * in the storage root. An existing name gets "1" prefixed once, and errors are only printed.
	 */
	private void pdfCreator(String appendNameStrPdf) {

		mImageName=appendNameStrPdf;
		Document doc = new Document();
		try {
			String path=Environment.getExternalStorageDirectory().getAbsolutePath();
			Log.i("Image path",path);
			File dir = new File(path);
			if(!dir.exists())
				dir.mkdirs();

			File file = new File(dir, mImageName);
			Log.d("file", "file" + file);
			
		  	if(file.exists()){
				mImageName="1"+mImageName;
				file=new File(dir,mImageName);
			}
		  
			FileOutputStream fOut = new FileOutputStream(file);
			Font bfBold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, new BaseColor(0, 0, 0));
			Font bf12 = new Font(Font.FontFamily.TIMES_ROMAN, 12);       
			docWriter=PdfWriter.getInstance(doc, fOut );      			
			doc.open();
			Paragraph  paragraph = new Paragraph();
			paragraph.setFont(bfBold12);
			paragraph.add(html);
			Log.d("pdf page size", "" + doc.getPageSize());
			doc.add(paragraph);
		} catch (DocumentException dex) {
			dex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			doc.close();
		}
	}
	
	
	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
	 * thread; the PDF name is captured from edt before the background work starts.
	 */
	class PerformanceDialogTable extends AsyncTask<String, String, String> {

		String pdfnameStr;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pdfnameStr = edt.getEditableText().toString().trim();
			
			dialogProgress = new Dialog(webCalss.this);
			dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialogProgress.setContentView(R.layout.progressdialog);
			dialogProgress.setCancelable(false);
			dialogProgress.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// ".pdf".trim() trims only the literal; pdfnameStr was already trimmed in
			// onPreExecute.
			String pdfnamestr=pdfnameStr+".pdf".trim();
			String abc=pdfCret(pdfnamestr);
			return abc;
		}

		@Override
		protected void onPostExecute(String abc) {
			super.onPostExecute(abc);
			try {
				if (dialogProgress != null) {
					dialogProgress.dismiss();
				}
				// Any result other than "0" or "1" (pdfCret returns "3") counts as success.
				if (abc.equalsIgnoreCase("0")) {
					Toast.makeText(webCalss.this,"Something went wrong,try again",Toast.LENGTH_SHORT).show();

				}else if (abc.equalsIgnoreCase("1")) {
					  Toast.makeText(webCalss.this,"Your internal storage is running out of space. Delete some images or other files.", Toast.LENGTH_LONG).show();
				}
				  else {
					  
					pdf_create_dialog = new Dialog(webCalss.this);
					pdf_create_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					pdf_create_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					pdf_create_dialog.setContentView(R.layout.custom_pdf_dialog);
					pdf_create_dialog.setCancelable(false);
					// if button is clicked, close the custom dialog
					Button btn_ok = (Button) pdf_create_dialog.findViewById(R.id.button1_ok);
					TextView mesg = (TextView) pdf_create_dialog.findViewById(R.id.message);					
					TextView mesg_title = (TextView) pdf_create_dialog.findViewById(R.id.message_title);
					mesg_title.setText("PDF status");
					mesg.setText("PDF created successfully.");

					// OK opens the PDF list screen and finishes this activity, so returning does
					// not come back to the converted page.
					btn_ok.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pdf_create_dialog.dismiss();
							Intent intent = new Intent(webCalss.this,PDFNameList.class);
							startActivity(intent);
							finish();
							overridePendingTransition(R.anim.left, R.anim.right);
						}
					});
					pdf_create_dialog.show();
				} 
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
		if (dialogProgress != null) {
			dialogProgress.dismiss();
		}
	}
	@Override
	public void onBackPressed() {
			super.onBackPressed();
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
