/*
 * Implements an in-app browser screen that loads typed addresses in a WebView and saves PDFs under
 * a "PDF Converter" folder on external storage. There are two download paths: a link that finishes
 * loading as a .pdf is fetched directly by DownloadPDFTask from onPageFinished, while the PDF
 * button asks for a name and has FileDownloader fetch the current page through convertmyurl.net.
 * Both tasks pick a free file name and stream to disk off the UI thread. They then record the name
 * and path through Database.insert_contact and offer to open PDFNameList. A rating gate kept in
 * the "MyPrefFile" preferences counts confirmed FileDownloader results and blocks the PDF button
 * at three until the user has spent more than 15 seconds away in the store.
 */
package com.talmelia.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmelia.Internet.Connection;
import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.pdf.PDFNameList;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BrowserActivity extends Activity implements OnClickListener {
	
	Database db;
	private EditText urlEt;
	private ImageView backTxt,pdFBtn;
	private WebView webView2;
	/**
	 * Each dialog field is replaced by a new Dialog every time that dialog is shown again.
	 * dialogProgress is the one created up front, in initializeViews, because onPageStarted and
	 * onPageFinished call isShowing on it before any other check.
	 */
	private Dialog dialog = null, dialogProgress = null,connection_dialog=null,pdf_create_dialog=null;
	private Dialog downloading_progress = null,downloading_pdf_progress=null;
	private RelativeLayout header;
	private String urlText = "",urlEncodedText = "";
	private int currentapiVersion,downloadedSize = 0;
	Connection cd;
	private boolean isInternetConnect = false;
	private long totalSize = 0l;
	/**
	 * clickedUrl holds the address of the latest page start or finish, and it is what the PDF
	 * button converts. pdfUrl holds the last link the page asked the WebView to follow and is
	 * cleared when an address is typed, so onPageFinished can tell a tapped link from a typed one.
	 */
	private String clickedUrl = "", pdfUrl = "";
	private Dialog canT_dialog=null;
	/**
	 * Holds RateCounter, TimeDiff and StartTime, the three values behind the rating gate; every
	 * write through the editor is committed at once.
	 */
	SharedPreferences rateUsPref;
	SharedPreferences.Editor rateUsEditor;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.browser);
		
		rateUsPref = getSharedPreferences("MyPrefFile",
				Context.MODE_PRIVATE);
		rateUsEditor = rateUsPref.edit();	
		
		// A counter of exactly 3 means the gate is active, so the rating prompt opens with the
		// screen; values above 3, or below, show nothing here.
		int counter=rateUsPref.getInt("RateCounter", 0);
		
		if(counter==3)
		{
			 showRateDialog(this);	
		}
		
		db = new Database(this);
		
		cd=new Connection(this);
		
		// Decides both whether the JavaScript interface is registered and which form of the
		// showHTML call onPageFinished injects.
		currentapiVersion = android.os.Build.VERSION.SDK_INT;

		initializeViews();

	}

	private void initializeViews() {
		
		header=(RelativeLayout)findViewById(R.id.browserheader);
		urlEt=(EditText)findViewById(R.id.editText1);
		backTxt=(ImageView)findViewById(R.id.browserbackTxt);
		pdFBtn=(ImageView)findViewById(R.id.pdfBtnBrowser);
		webView2= (WebView) findViewById(R.id.webrefrence);
		WebSettings webSettings2 = webView2.getSettings();
		webSettings2.setJavaScriptEnabled(true);
		webSettings2.setPluginState(PluginState.ON);
		webSettings2.setBuiltInZoomControls(true);
		// Wide viewport plus overview mode opens desktop-width pages zoomed out to fit the screen,
		// and the zoom settings let the user pinch back in.
		webSettings2.setLoadWithOverviewMode(true);
		webSettings2.setUseWideViewPort(true); 
		webSettings2.setSupportZoom(true);
		// the object the page script of onPageFinished hands the page's HTML to
		if (currentapiVersion > 16) {
		// Registered only above API 16, where the @JavascriptInterface annotation is what exposes
		// showHTML to page script; the method only writes the received markup to the log.
		webView2.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void showHTML(String html) {
				Log.i("html of page :---", " "+html);
			}
		}, "HtmlViewer");
		}
		
		// Created before the first load so the unguarded isShowing calls in the WebViewClient have
		// an object to work on.
		dialogProgress=new Dialog(this);
		
		try
		{
			isInternetConnect = cd.isNetworkAvailable();

			// Without a network nothing is loaded and the connection alert is shown instead, so
			// the WebView stays blank until the user types an address.
			if (isInternetConnect) {
		  		
		  		webView2.loadUrl("http://www.google.co.in/");
				
			} else {
				connection_issue();
			}
			
			
		}catch(Exception ee)
		{
			
			
			ee.printStackTrace();
			
			if (dialogProgress != null) {
				dialogProgress.dismiss();
			}
			
			// The network is checked again in the catch so that a failure caused by lost
			// connectivity still ends in the connection alert.
			isInternetConnect = cd.isNetworkAvailable();

			if (!isInternetConnect) {
				connection_issue();
			}
			
		
		}

		Display display = getWindowManager().getDefaultDisplay();
		int height=display.getHeight();
		int width=display.getWidth();
		
		// Sizes are pixels of the default display. On 1080 x 1920, (1080*10)/100 = 108 for both
		// square buttons and 192 for the header. The integer division runs before the float
		// conversion, so a width of 1079 gives 107.
		float back_width_height=(width*10)/100;
		float header_height=(height*10)/100;
		
		
		header.getLayoutParams().height=(int)header_height;
		
		backTxt.getLayoutParams().height=(int)back_width_height;
		backTxt.getLayoutParams().width=(int)back_width_height;
		
		pdFBtn.getLayoutParams().height=(int)back_width_height;
		pdFBtn.getLayoutParams().width=(int)back_width_height;
		
		backTxt.setOnClickListener(this);
		pdFBtn.setOnClickListener(this);
		
		settingListeners();
	}
	
	
	private void settingListeners()
	{
		
		
		urlEt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
				// Besides search, done and go, any ACTION_DOWN key event from the field triggers a
				// load, and so does an Enter key event whether it is down or up.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH)
						||(actionId==EditorInfo.IME_ACTION_DONE)
						|| (actionId == EditorInfo.IME_ACTION_GO)
						|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN)
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					urlText = urlEt.getText().toString().trim();
					// Clearing pdfUrl marks this load as typed, so onPageFinished starts a PDF
					// download only if the typed address itself ends in .pdf.
					pdfUrl = "";

					try {

						urlEncodedText = urlText.trim();

						if (urlEncodedText.startsWith("http")) {					
							webView2.loadUrl(urlEncodedText);
						} else if (urlEncodedText.startsWith("www")) {
							webView2.loadUrl("http://" + urlEncodedText);
						} else {
							webView2.loadUrl("http://www."+urlEncodedText);
						}

					} catch (Exception ex) {

						ex.printStackTrace();
						if (dialogProgress != null) {
							dialogProgress.dismiss();
						}
					}

					// Returning true consumes the event after a load; any other action returns
					// false and gets the default editor handling.
					return true;
				}
				return false;
			}
		});
		
		webView2.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				
				
				try {
					
					
					clickedUrl = url;
					
					
					Log.i("url of page start:---", " "+clickedUrl);

					// A fresh spinner is built only when none is showing, so several starts before
					// a finish still leave a single spinner on screen.
					if (!dialogProgress.isShowing()) {
						if (dialogProgress != null) {
							dialogProgress = new Dialog(BrowserActivity.this);
							dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialogProgress.getWindow().setBackgroundDrawable(
									new ColorDrawable(android.graphics.Color.TRANSPARENT));
							dialogProgress.setContentView(R.layout.progressdialog);
							dialogProgress.setCancelable(false);
							dialogProgress.show();
						}
					}
				} catch (Exception e) {
					if (dialogProgress != null) {
						dialogProgress.dismiss();
					}
				}

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
				if (dialogProgress.isShowing() || dialogProgress != null) {
					dialogProgress.dismiss();
				}
				
				clickedUrl=url;

				Log.i("url of page :---", " "+clickedUrl);
				
				try {
					// HTML is logged when no link was tapped and no URL is given, or when neither
					// the tapped link nor the finished URL ends in .pdf. Otherwise a download
					// starts. For example, tapping a link to ".../guide.pdf" leaves pdfUrl holding
					// that link, so the else branch runs.
					if(pdfUrl.equals("") && url==null)
					{

						if(currentapiVersion>16)
						{
						// A javascript: URL runs the script inside the loaded page, which passes
						// the markup of the whole html element to showHTML.
						webView2.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
						}
						else
						{
							webView2.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
						}
					}
					else if (!pdfUrl.endsWith(".pdf") && !url.endsWith(".pdf")) {

						if(currentapiVersion>16)
						{
						webView2.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
						}
						else
						{
							webView2.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
						}

					} else {

						try {
							
							isInternetConnect = cd.isNetworkAvailable();
							// The finished URL is used when it ends in .pdf; otherwise pdfUrl is
							// used, which in this branch is the one ending in .pdf.
							if (url.endsWith(".pdf")) {
								if (isInternetConnect) {
									new DownloadPDFTask().execute(url);
								} else {
									connection_issue();
								}
							} else {
								isInternetConnect = cd.isNetworkAvailable();
								if (isInternetConnect) {
									new DownloadPDFTask().execute(pdfUrl);
								} else {
									connection_issue();
								}
							}

						} catch (ActivityNotFoundException e) {
							Toast.makeText(BrowserActivity.this,"No PDF Viewer Installed", Toast.LENGTH_LONG).show();
						}

					}

				} catch (Exception ex) {

					ex.printStackTrace();
					if (dialogProgress != null) {
						dialogProgress.dismiss();
					}
				}
			}

		
			// Called only for navigations the page itself triggers, not for loadUrl calls. It
			// records the target in pdfUrl and returns the default result, so the WebView goes on
			// to load the link itself.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Log.i("url in should  :-----", ""+url);
				
				pdfUrl = url;
				
				return super.shouldOverrideUrlLoading(view, url);
			}

			public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
				// the default implementation cancels the load on certificate errors
				super.onReceivedSslError(view, handler, error);
			}

			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);

			
			}
		});
	}
	
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Goes back to DashBoardScreen and closes this screen. overridePendingTransition comes
		// right after startActivity and finish so the slide animation applies to this transition.
		case R.id.browserbackTxt:

			Intent in = new Intent(BrowserActivity.this, DashBoardScreen.class);
			startActivity(in);
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			
			break;
			
			
		case R.id.pdfBtnBrowser:
			
			dialog = new Dialog(BrowserActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.pdfname);
			dialog.setCancelable(false);

			Button btn_search = (Button) dialog.findViewById(R.id.button1_popup);
			Button btn_cancel = (Button) dialog.findViewById(R.id.button2_popup);
			final EditText edt = (EditText) dialog.findViewById(R.id.editText_friend_search_name);

			btn_search.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Names that are blank after trimming, or that contain '/' or an apostrophe,
					// are refused with a toast and the dialog stays open. A '/' would otherwise be
					// read as a path separator when the name is joined to the folder.
					if (edt.getText().toString().trim().length() == 0) {
						Toast.makeText(BrowserActivity.this, "Please enter pdf name",Toast.LENGTH_SHORT).show();
					}
					else if (edt.getText().toString().trim().indexOf('/') != -1 || edt.getText().toString().trim().indexOf('\'') != -1)
					{
						
						Toast.makeText(getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.", Toast.LENGTH_LONG).show();

					}
					else {
						if (edt.getText().toString() != null
								&& edt.getText().toString().length() > 0) {

							// The untrimmed text is used, so outer spaces stay in the file name:
							// "notes " gives "notes .pdf". Trimming ".pdf" leaves it as ".pdf".
							final String pdfnameStr = edt.getText().toString();
							final String appendNameStrPdf = pdfnameStr+ ".pdf".trim();

							if (dialog != null) {
								dialog.dismiss();
							}

							if (!clickedUrl.startsWith("http://convertmyurl.net/")) {
								clickedUrl = "http://convertmyurl.net/?url="
										+ clickedUrl;
							}
							Log.e("cliked urll:-------", "" + clickedUrl);
							
							isInternetConnect = cd.isNetworkAvailable();
							if (isInternetConnect) {
								
								
								
								// TimeDiff stays 0 until onResume measures a return from the
								// store, and 0 leaves the counter alone. Once TimeDiff is above
								// 15, every connected tap adds one. This class only ever raises
								// the counter, so it moves past 3 and stays past it.
								int counter=rateUsPref.getInt("RateCounter", 0);
								long time_diff=rateUsPref.getLong("TimeDiff", 0);
								 Log.e("counter value==",""+counter);
								 Log.e("time_diff in  click==",""+time_diff);
								 
								 if(time_diff==0)
								 {
									 
									 
								 }
								 else if(time_diff>15)
								 {
									counter=counter+1;
									rateUsEditor.putInt("RateCounter", counter);
									rateUsEditor.commit();
									
								 }
								
								
								// The counter is re-read after the possible commit. Exactly 3
								// blocks the download and leads to the rating prompt. For example,
								// a counter of 3 with a TimeDiff of 10 blocks, while 3 with a
								// TimeDiff of 25 becomes 4 and the download goes ahead.
								int rate_counter=rateUsPref.getInt("RateCounter", 0);
								
								if(rate_counter==3)
								{
									canT_dialog = new Dialog(BrowserActivity.this);
									canT_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									canT_dialog.getWindow().setBackgroundDrawable(
											new ColorDrawable(android.graphics.Color.TRANSPARENT));
									canT_dialog.setContentView(R.layout.custom_pdf_dialog);
									canT_dialog.setCancelable(false);
	
									Button btn_ok = (Button) canT_dialog.findViewById(R.id.button1_ok);
									TextView mesg = (TextView) canT_dialog.findViewById(R.id.message);
									TextView mesg_title = (TextView) canT_dialog.findViewById(R.id.message_title);
									mesg_title.setText("Alert");
									mesg.setText("You can't download file until you rate the app.");
	
									btn_ok.setOnClickListener(new OnClickListener() {
	
										@Override
										public void onClick(View v) {
	
											canT_dialog.dismiss();
											showRateDialog(BrowserActivity.this);
										}
									});
	
									canT_dialog.show();
									
								}
								else
								{
								
								// Only this path feeds the rating gate: a confirmed success adds
								// one to RateCounter in FileDownloader.onPostExecute.
								new FileDownloader(appendNameStrPdf,clickedUrl).execute();
								}
							}
							else
							{
								connection_issue();
							}

						}
					}
				}
			});

			btn_cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();

			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// The superclass call finishes this activity, and the dashboard is then started
		// explicitly. setFlags replaces the flags each time, so only FLAG_ACTIVITY_CLEAR_TOP is in
		// effect when the intent is sent.
		super.onBackPressed();
		
		Intent in = new Intent(BrowserActivity.this, DashBoardScreen.class);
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

	
	
	/**
	 * Builds a new non-cancelable alert on each call from the shared custom_pdf_dialog layout.
	 * Only its OK button closes it, and nothing is retried afterwards.
	 */
	private void connection_issue() {
		connection_dialog=new Dialog(BrowserActivity.this);
		connection_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		connection_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		connection_dialog.setContentView(R.layout.custom_pdf_dialog);
		connection_dialog.setCancelable(false);
		
		Button btn_ok=(Button)connection_dialog.findViewById(R.id.button1_ok);
		TextView mesg=(TextView)connection_dialog.findViewById(R.id.message);
		TextView mesg_title=(TextView)connection_dialog.findViewById(R.id.message_title);
		mesg_title.setText("Connection problem");
		mesg.setText("Please check your internet connection");
		
		
		btn_ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				connection_dialog.dismiss();
				
			}
		});
		
		
		connection_dialog.show();
	}

	
	
	/**
	 * Downloads a PDF link the WebView finished loading and names the file after the last path
	 * segment of the URL. onPostExecute compares results with ==, which holds because
	 * doInBackground returns these same Integer objects.
	 */
	public class DownloadPDFTask extends AsyncTask<String, Void, Integer> {
		
		Integer RETURN_OK = 0;
		Integer RETURN_ERROR = 1;
		Integer RETURN_NOSPACE=2;
		private File file;
		private String mFileName;
		String pdf_name="", urls = "",mError;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			try
			{
			// Runs on the UI thread before doInBackground, and shows a spinner that the user
			// cannot dismiss until onPostExecute removes it.
			downloading_pdf_progress=new Dialog(BrowserActivity.this);
			downloading_pdf_progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			downloading_pdf_progress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			downloading_pdf_progress.setContentView(R.layout.custom_progress_dialog);
			downloading_pdf_progress.setCancelable(false);
			downloading_pdf_progress.show();
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
		}

		@Override
		protected Integer doInBackground(String... urls) {

			try {
				System.gc();

				InputStream streamInput;
			    byte dataBuffer[] = new byte[4096];
			    int nRead =0;
			    
			    
			   
				String[] strURLParts=urls[0].split("/");
				if(strURLParts.length>0) { 
					mFileName=strURLParts[strURLParts.length-1]; 
		        } 
		        else{ 
		        	mFileName="downloadedPdf.pdf";
		        } 
					    //Download Code
					    URL urlReport=new URL(urls[0]); 
					    // The connection is opened and its stream obtained before any file exists,
					    // so a failed connect ends in RETURN_ERROR without creating a file.
					    URLConnection urlConn=urlReport.openConnection(); 
					    streamInput=urlConn.getInputStream(); 
					    BufferedInputStream bufferedStreamInput=new BufferedInputStream(streamInput); 
					    
					    File SDCardRoot = Environment.getExternalStorageDirectory(); 
				           Log.i("sd root",""+Environment.getExternalStorageDirectory());
				         // create a File object for the parent directory 
				          File dir = new File(SDCardRoot+"/"+"PDF Converter"); 
				         // have the object build the directory structure, if needed.
				         if(!dir.exists()) 
				         { 
				          dir.mkdirs(); 
				      
				         } 
				         
				         // Percent escapes in the segment become underscores, e.g. "My%20File.pdf"
				         // turns into "My_File.pdf".
				         mFileName = formatingString(mFileName);
							
							file = new File(dir,mFileName); 
							Log.d("file", "file"+file);
							Log.d("mFileName", "mFileName"+mFileName);

							if(file.exists())
							{
								
							 // The regex splits at the last dot that has only non-dot characters
							 // after it, so [0] is the name without its extension. For example,
							 // "a.b.pdf" gives "a.b" and then "a.b_1.pdf".
							 mFileName=mFileName.split("\\.(?=[^\\.]+$)")[0];
							 mFileName=mFileName+ "_1";
							 mFileName=mFileName+".pdf";
								file = new File(dir,mFileName);
								

							}
							
							// bump the trailing digit of the name until it is free
							while(file.exists())
							{
								Log.e("file existtt", "");
									
								mFileName=mFileName.split("\\.(?=[^\\.]+$)")[0];
								
								
								Log.i("file name", ""+mFileName);
								
									
									// After the _1 step the stem always ends in a digit, so this
									// branch runs on every pass. Only the last character is
									// bumped: "report_1" becomes "report_2", "report_9" becomes
									// "report_10", and "report_10" becomes "report_11".
									char myChar = mFileName.charAt(mFileName.length() - 1);
									
									if (myChar >= '0' && myChar <= '9')
									{
									
									Log.e("last char",""+myChar);
									
									String myStr = String.valueOf(myChar);
									int num = Integer.parseInt(myStr);
									
									num=num+1;

									Log.e("i ",""+num);
									
								    mFileName=mFileName.substring(0, mFileName.length() - 1)+""+num;
									
									Log.e("mFileName", ""+mFileName);
									
									mFileName=mFileName+".pdf";
									file = new File(dir,mFileName);
									}
								
							}
							

        
		        Log.d("mFileName", "mFileName"+mFileName);
		        
		        // Opening the output stream creates or truncates the file. The copy then moves up
		        // to 4 KB per read until read reports the end of the stream.
		        FileOutputStream outputStream = new FileOutputStream(file);
                
                 while((nRead=bufferedStreamInput.read(dataBuffer))>0) {
                 outputStream.write(dataBuffer,0,nRead);
                 }
                 
                 streamInput.close();

                 outputStream.close();
			
				   
			} catch (com.itextpdf.text.ExceptionConverter er)
			{
				er.printStackTrace();
				
				// iText's ExceptionConverter wraps another exception. A message naming ENOSPC maps
				// to RETURN_NOSPACE and the storage toast; any other message maps to RETURN_ERROR.
				String error=er.getMessage();
				
				if(error.contains("write failed: ENOSPC (No space left on device)"))
				{
				return RETURN_NOSPACE;
				}
				else
				{
					return RETURN_ERROR;	
				}
			}
			catch (Exception e) {
				// Keeps the message so onPostExecute can show it in the failure toast.
				mError = e.getMessage();
				return RETURN_ERROR;
			}

			return RETURN_OK;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			
			try
			{
				if (downloading_pdf_progress != null || downloading_pdf_progress.isShowing()) {
					downloading_pdf_progress.dismiss();
				}
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
			try
			{
			// will be always UI thread.
			if (result == RETURN_OK) {
				
				// The database row uses the final, possibly suffixed name. The outcome of the
				// insert is only printed, and the success dialog shows either way.
				if(db.insert_contact(mFileName,file.getAbsolutePath()) > 0){
					System.out.print("Successfully inserted in database");
				} else {
					System.out.print("Error in insertion in database");
				}
				
				
				               
                pdf_create_dialog=new Dialog(BrowserActivity.this);
        		pdf_create_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		pdf_create_dialog.getWindow().setBackgroundDrawable(
        				new ColorDrawable(android.graphics.Color.TRANSPARENT));
        		pdf_create_dialog.setContentView(R.layout.custom_pdf_dialog);
        		pdf_create_dialog.setCancelable(false);
        		
        		Button btn_ok=(Button)pdf_create_dialog.findViewById(R.id.button1_ok);
        		TextView mesg=(TextView)pdf_create_dialog.findViewById(R.id.message);
        		TextView mesg_title=(TextView)pdf_create_dialog.findViewById(R.id.message_title);
        		mesg_title.setText("PDF status");
        		mesg.setText("PDF saved Successfully."); 
        		
        		
        		btn_ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						if(pdf_create_dialog!=null)
						{
							pdf_create_dialog.dismiss();
						}
						
						
						Intent pdfListIntent=new Intent(BrowserActivity.this,PDFNameList.class);
						startActivity(pdfListIntent);
						finish();
						overridePendingTransition(R.anim.left, R.anim.right);
					}
				});
        	
        		pdf_create_dialog.show();
				
				
				

			} else if(result==RETURN_NOSPACE)
			{
				Toast.makeText(BrowserActivity.this,"Your internal storage is running out of space. Delete some images or other files.",Toast.LENGTH_LONG).show();

			}else {
				
				Toast.makeText(BrowserActivity.this, mError, Toast.LENGTH_LONG).show();
			}
			}catch(Exception ex)
			{
				
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Saves the converted current page under the name typed in the PDF dialog and reports percent
	 * progress. It returns 1 for success, 3 for a full disk and 2 for any other caught failure.
	 */
	class FileDownloader extends AsyncTask<Void, Integer, Integer> 
	{
		
		File file;
		String pdf_name="",downloadPdfUrl="";
	
		private ProgressBar downloading_bar=null;
		
		FileDownloader(String pdf_name,String url)
		{
			
			this.pdf_name=pdf_name;
			downloadPdfUrl=url;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		
			
			try
			{
			downloading_progress=new Dialog(BrowserActivity.this);
			downloading_progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			downloading_progress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			downloading_progress.setContentView(R.layout.custom_horizontal_progress_dialog);
			// The bar is kept in a field because onProgressUpdate, which runs later on the UI
			// thread, moves it.
			downloading_bar=(ProgressBar)downloading_progress.findViewById(R.id.progressbar);
			downloading_progress.setCancelable(false);
			downloading_progress.show();
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}

		}
		
		
		@Override
		protected Integer doInBackground(Void... params) 
		{
			try {
				
				if(downloadPdfUrl!=null)
				{
				System.gc();
				
				String pdfUrl = downloadPdfUrl;
				URL url = new URL(pdfUrl);
				// The request is sent by connect() before the file is named, so a failed
				// connection returns 2 with nothing created on disk.
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");

				urlConnection.connect();
				
				
				File SDCardRoot = Environment.getExternalStorageDirectory(); 
		           Log.i("sd root",""+Environment.getExternalStorageDirectory());
		         // create a File object for the parent directory 
		          File dir = new File(SDCardRoot+"/"+"PDF Converter"); 
		         // have the object build the directory structure, if needed.
		         if(!dir.exists()) 
		         { 
		          dir.mkdirs(); 
		      
		         } 
				
				// The typed name, e.g. "notes.pdf", is used unless a file with that name exists.
				// If it does, the same scheme as DownloadPDFTask applies, giving "notes_1.pdf",
				// "notes_2.pdf" and so on.
				file = new File(dir, pdf_name);
				Log.d("file", "file"+file);
				
				
				if(file.exists())
				{
					pdf_name=pdf_name.split("\\.(?=[^\\.]+$)")[0];
					
					pdf_name=pdf_name+ "_1";
					 pdf_name=pdf_name+".pdf";
					file = new File(dir,pdf_name);
					

				}
				
				// bump the trailing digit of the name until it is free
				while(file.exists())
				{
					
					Log.e("file existtt", "");
					
					pdf_name=pdf_name.split("\\.(?=[^\\.]+$)")[0];
					
					Log.i("file name", ""+pdf_name);
					
					
						
						char myChar = pdf_name.charAt(pdf_name.length() - 1);
						
						if (myChar >= '0' && myChar <= '9')
						{
						
						Log.e("last char",""+myChar);
						
						String myStr = String.valueOf(myChar);
						int i = Integer.parseInt(myStr);
						
						i=i+1;
						
						Log.e("i ",""+i);
						
					    pdf_name=pdf_name.substring(0, pdf_name.length() - 1)+""+i;
						
						Log.e("mImageName", ""+pdf_name);
						
						pdf_name=pdf_name+".pdf";
						file = new File(dir,pdf_name);
						}
					
				}
				
				
				
				FileOutputStream fileOutput = new FileOutputStream(file);
				InputStream inputStream = urlConnection.getInputStream();

				 // The total is the Content-Length header. Progress is bytes read times 100 over
				 // this total, so 300 KB read of 1200 KB publishes 25.
				 totalSize = urlConnection.getContentLength();

				byte[] buffer = new byte[1024];
				int bufferLength = 0;

				while ((bufferLength = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, bufferLength);
					downloadedSize += bufferLength;

					// publishProgress hands each percent to onProgressUpdate on the UI thread, one
					// update per buffer written.
					publishProgress((int) (downloadedSize * 100 / totalSize));
				}

				fileOutput.close();
				
				
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();

				return 2;
			} catch(com.itextpdf.text.ExceptionConverter er)
			{
				er.printStackTrace();
				
				String error=er.getMessage();
				
				if(error.contains("write failed: ENOSPC (No space left on device)"))
				{
				return 3;
				}
				else
				{
					return 2;	
				}
				
			}catch (IOException e) {

				e.printStackTrace();
				return 2;
			} catch (Exception e) {

				return 2;
			}
			return 1;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			
			// Each update carries a single value, the percent computed in doInBackground.
			downloading_bar.setProgress(values[0]);
			
		}

		@Override
		protected void onPostExecute(Integer downloaded) {
			// The progress dialog is dismissed before any reporting. An exception while reporting
			// falls to the outer catch, which shows the same failure toast as code 2.
			super.onPostExecute(downloaded);
			
			try
			{
				if (downloading_progress != null) {
					downloading_progress.dismiss();
				}
			
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			try {
				


				if (downloaded == 1) {
					

					// The row uses pdf_name after the collision renaming, so it matches the file
					// actually written.
					if(db.insert_contact(pdf_name,file.getAbsolutePath()) > 0){
						System.out.print("Successfully inserted in database");
					} else {
						System.out.print("Error in insertion in database");
					}
					// setCancelable is not called, so unlike the other alerts this one can also be
					// closed with back, without running the OK handler below.
					pdf_create_dialog=new Dialog(BrowserActivity.this);
	        		pdf_create_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        		pdf_create_dialog.getWindow().setBackgroundDrawable(
	        				new ColorDrawable(android.graphics.Color.TRANSPARENT));
	        		pdf_create_dialog.setContentView(R.layout.custom_pdf_dialog);
	        		
	        		Button btn_ok=(Button)pdf_create_dialog.findViewById(R.id.button1_ok);
	        		TextView mesg=(TextView)pdf_create_dialog.findViewById(R.id.message);
	        		TextView mesg_title=(TextView)pdf_create_dialog.findViewById(R.id.message_title);
	        		mesg_title.setText("PDF status");
	        		mesg.setText("PDF created successfully.");
	        		
	        		btn_ok.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
						
							pdf_create_dialog.dismiss();
							
							// Each confirmed success adds one. The third one reaches 3, which
							// makes the next opening of this screen show the rating prompt and
							// blocks PDF-button downloads until a TimeDiff above 15 is recorded.
							int counter=rateUsPref.getInt("RateCounter", 0);
							 Log.e("FirstTime==",""+counter);
							
							 counter=counter+1;
								rateUsEditor.putInt("RateCounter", counter);
								rateUsEditor.commit();
							
							Intent pdfListIntent=new Intent(BrowserActivity.this,PDFNameList.class);
							startActivity(pdfListIntent);
							finish();
							overridePendingTransition(R.anim.left, R.anim.right);
						}
					});
	        	
	        		
	        		pdf_create_dialog.show();
				} else if(downloaded == 3)
				{
					Toast.makeText(BrowserActivity.this,"Your internal storage is running out of space. Delete some images or other files.",Toast.LENGTH_LONG).show();

				}
				else {
					
					Toast.makeText(getApplicationContext(), "Downloading Failed",Toast.LENGTH_SHORT).show();

				}
				

			} catch (Exception ex) {
				ex.printStackTrace();
				Toast.makeText(getApplicationContext(), "Downloading Failed",Toast.LENGTH_SHORT).show();
			}
		}

	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Measures only while the counter is exactly 3 and a StartTime exists, which is stamped
		// when Rate it! is tapped. The measurement is recomputed on every resume until the counter
		// moves past 3.
		int counter=rateUsPref.getInt("RateCounter", 0);
		String start_time=rateUsPref.getString("StartTime", "");
		
		
		Log.e("start time in onresume",""+start_time);
		Log.e("counter in onresume",""+counter);
		
		if(counter==3)
		{
		
		try{
			
			if(!start_time.equalsIgnoreCase("") && start_time!=null)
			{
				
				Calendar calendar = Calendar.getInstance();
				  // Both times are formatted and parsed as hh:mm:ss with no date or AM/PM marker,
				  // so only times of day are compared. For example, 10:00:05 to 10:00:30 gives a
				  // difference of 25.
				  SimpleDateFormat df1 = new SimpleDateFormat("hh:mm:ss");
				  
				  
				  String end_time = df1.format(calendar.getTime());
				  
				  Log.e("end time",""+end_time);
				  
				  Date date1 = df1.parse(start_time);
				  
				  
				  Date date2 = df1.parse(end_time);
				  
				  
				  // The millisecond difference is divided by 1000 and stored as whole seconds, the
				  // unit of the 15-second threshold in the PDF button handler.
				  long time_in_sec=(date2.getTime() - date1.getTime())/1000;
				  
				  rateUsEditor.putLong("TimeDiff", time_in_sec);
				rateUsEditor.commit();
			}
			
		  }catch(Exception exx)
		  {
			  exx.printStackTrace();
		  }
		}
	}
	
	
	
	public void showRateDialog(Context mContext) {
		// Builds the prompt in code rather than from a layout: a white vertical panel with a
		// title, a message and two buttons, with 20 px margins. It is non-cancelable, so only a
		// button closes it.
		final Dialog dialog = new Dialog(mContext);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		LinearLayout ll = new LinearLayout(mContext);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(lp);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.WHITE);

		LinearLayout.LayoutParams lptxt = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = 20;
		lptxt.setMargins(margin, margin, margin, margin);

		TextView title = new TextView(mContext);
		title.setText("Rate PDF Converter");
		title.setLayoutParams(lptxt);
		title.setTextSize(18);
		title.setTextColor(Color.parseColor("#0097dc"));
		title.setPadding(4, 0, 4, 10);
		ll.addView(title);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using PDF Converter, please take a moment to rate it. Thanks for your support!");
		tv.setLayoutParams(lptxt);
		tv.setTextSize(15);
		tv.setTextColor(Color.parseColor("#0097dc"));
		tv.setPadding(4, 0, 4, 10);

		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate it !");
		b1.setTextColor(Color.WHITE);
		LinearLayout.LayoutParams lparm = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lparm.setMargins(margin, 0, margin, margin);

		b1.setLayoutParams(lparm);
		b1.setBackgroundColor(Color.parseColor("#0097dc"));

		b1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Calendar calendar = Calendar.getInstance();
				  SimpleDateFormat df1 = new SimpleDateFormat("hh:mm:ss");
				  
				  
				  String start_time = df1.format(calendar.getTime());
				  
				  int counter=rateUsPref.getInt("RateCounter", 0);
				  Log.e("counter==",""+counter);
				  Log.e("start time==",""+start_time);
				  
				  rateUsEditor.putString("StartTime", start_time);
				  rateUsEditor.commit();
				  
				try {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ mContext.getApplicationContext()
											.getPackageName())));
				} catch (ActivityNotFoundException e) {
					mContext.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ mContext.getApplicationContext()
											.getPackageName())));
				}
				dialog.dismiss();

			}
		});
		
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("No thanks");
		b2.setTextColor(Color.WHITE);
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lparam.setMargins(margin, 0, margin, margin);
		b2.setLayoutParams(lparm);
		b2.setBackgroundColor(Color.parseColor("#0097dc"));

		b2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only closes the prompt; RateCounter, TimeDiff and StartTime are left untouched.
				dialog.dismiss();

			}
		});
		ll.addView(b2);

		dialog.setContentView(ll);
		dialog.show();
	}
	
	// replaces '%' with '_' and drops the "20" of each "%20"
	private String formatingString(String url)
    {
    	// For example, "a%20b%2C.pdf" becomes "a_b_2C.pdf", and "v2.0.pdf" stays as it is.
    	StringBuilder sb = new StringBuilder();
    	
    	char[] UrlCharArray = url.toCharArray();
    	
    	for(int i=0;i<UrlCharArray.length;i++)
    	{
    		// startsWith with a negative offset returns false, so the first two characters are
    		// never skipped. Only the digits of "%20" are dropped; any other escape keeps its two
    		// characters after the underscore.
    		if(UrlCharArray[i]=='%')
    		{
    			sb.append("_");
    			
    		}
    		else if(url.startsWith("%20", i-1) || url.startsWith("%20", i-2))
    		{
    			
    			
    		}
    		else
    		{
    			sb.append(UrlCharArray[i]);
    		}
    	}
    	
    	
    	return sb.toString();
    }
	

	}
