/*
 * Shows the PDF files recorded in the app database as a list and lets the user open, share, print,
 * rename or delete each one from a popup menu. onCreate builds the screen, shows a blocking
 * progress dialog and starts PerformanceBackground, which loads the rows off the main thread and
 * then installs the adapter and dismisses the dialog. Tapping a row whose file still exists dims
 * the screen and opens the popup. The listClick flag is switched off while the popup shows, so
 * list taps and back navigation are ignored until it is dismissed. Delete and rename change both
 * the file on storage and its database row, then rerun PerformanceBackground on success to rebuild
 * the list.
 */
package com.talmelia.pdf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdf.MuPDFActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.talmelia.DashBoardScreen;
import com.talmelia.Internet.Connection;
import com.talmelia.R;
import com.talmelia.adapter.PDFNameAdapter;
import com.talmelia.database.Database;
import com.talmelia.models.FilePathModel;
import com.talmelia.print.PrintDialogActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for the back and edit icons; onClick has a case only for the back icon,
 * so taps on pdfEdit do nothing here.
 */
public class PDFNameList extends Activity implements OnClickListener{


	private ImageView back;
	/**
	 * Its foreground drawable is the dimming layer: alpha 0 leaves the content clear, and 220
	 * shades it while the popup is open.
	 */
	private FrameLayout frame;
	private ImageView pdfEdit;
	private TextView noPdfFoundTxt;

	/**
	 * Rows loaded by PerformanceBackground; list positions index straight into it, so it must stay
	 * in step with what the adapter shows.
	 */
	private ArrayList<FilePathModel> contactPathPdfList;
	PDFNameAdapter adapter;

	/**
	 * The action popup currently shown; it is replaced on each row tap and read by its own
	 * listeners to dismiss it.
	 */
	private PopupWindow popup;

	/**
	 * Gate for list taps and back navigation. It is "active" normally and "deactive" from
	 * showPopup until the popup's dismiss listener resets it; every check ignores case.
	 */
	private String listClick = "active";
	private ProgressDialog dialog;

	/**
	 * Blocking spinner shown in onCreate and dismissed by PerformanceBackground.onPostExecute.
	 */
	private Dialog dialogProgress=null;

	// Instance of the database class.
	Database db;

	// Instance of database.
	SQLiteDatabase mSqLiteDatabase;
	// Instance of listView.
	private ListView pdfNameList;

	/**
	 * Kept as fields so onPause can dismiss whichever of these dialogs was last built.
	 */
	private Dialog delete_alert_dialog = null;
	private Dialog rename_dialog = null;

	private InterstitialAd interstitial;
	/**
	 * Static, so it counts creations of this screen across all instances in the process, not per
	 * instance.
	 */
	static int adds_counter = 0;

	private RelativeLayout header;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pdfnamelist);

		// The instance of the textview.
		noPdfFoundTxt = (TextView) findViewById(R.id.noPdfFound);
		// The instance of the frame layout.
		frame =  (FrameLayout) findViewById(R.id.PDFFrame);
		
		header = (RelativeLayout) findViewById(R.id.header);

		// Start undimmed; the row click raises this alpha to shade the list behind the popup.
		frame.getForeground().setAlpha(0);

		// Interstitial add logic
		adds_counter++;
		interstitial =new InterstitialAd(PDFNameList.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Instance of database
		db = new Database(this);

		Display screen = getWindowManager().getDefaultDisplay();
		int screenHeight = screen.getHeight(); // screen height
		int screenWidth = screen.getWidth(); // screen width

		// The header takes 10% of screen height and the back icon a square of 10% of width.
		// Integer math truncates before the float conversion, so 1920 px high gives 192 and 1080
		// px wide gives 108.
		float header_height = ((screenHeight * 10) / 100);
		float other_width_height = ((screenWidth * 10) / 100);

		// header height
		LayoutParams header_height_param = header
				.getLayoutParams();
		header_height_param.height = (int) header_height;
		
		// back
		back = (ImageView) findViewById(R.id.pdfbackTxt);
		LayoutParams backParam = back
				.getLayoutParams();
		backParam.height = (int) other_width_height;
		backParam.width = (int) other_width_height;

		pdfEdit = (ImageView) findViewById(R.id.pdfEdit);

		back.setOnClickListener(this);
		pdfEdit.setOnClickListener(this);

		// Locating the list view by its id.
		pdfNameList = (ListView) findViewById(R.id.listViewpdfName);

		// Progress dialog
		try{
			// / Dialog for main progress
			dialogProgress = new Dialog(PDFNameList.this);
			dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogProgress.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialogProgress.setContentView(R.layout.progressdialog);
			// Not cancelable, so the user waits until the list load finishes and onPostExecute
			// dismisses it.
			dialogProgress.setCancelable(false);
			dialogProgress.show();
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Load the saved pdf list from the database.
		new PerformanceBackground().execute();

		// Set on item click listener.
		pdfNameList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Ignored while the popup is open, since listClick is "deactive" then.
				if(listClick.equalsIgnoreCase("active")){
				try {

					// The database can list a file that no longer exists on storage; such rows get
					// a toast instead of the menu.
					if (new File(contactPathPdfList.get(position).getPathNameStr()).exists()) {
						// To blur or shade the background of the application.
						frame.getForeground().setAlpha(220);
						Log.i(" pdf nameeeeee", ""+contactPathPdfList.get(position).getPathNameStr().toString());
						// To show the popup menu.
						showPopup(PDFNameList.this, position,contactPathPdfList.get(position).getPathNameStr().toString());
						overridePendingTransition(R.anim.slideinbottom,
								R.anim.slideoutbottom);
					} else {
						Toast.makeText(PDFNameList.this, "File not found on storage", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception ex) {

					ex.printStackTrace();
				}
			}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is handled; pdfEdit also routes here but falls to the default case.
		switch (v.getId()) {

		case R.id.pdfbackTxt:
			// Returns to the dashboard and finishes this screen so it is not kept behind it.
			Intent in = new Intent(PDFNameList.this,DashBoardScreen.class);
			in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Navigation to the dashboard happens only when no popup is open.
		if(listClick.equalsIgnoreCase("active")){
			Intent in = new Intent(PDFNameList.this,DashBoardScreen.class);
			in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
			finish();
			overridePendingTransition(R.anim.backleft, R.anim.backright);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is always consumed by returning true, even when the popup is open and
		// nothing else is done.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if(listClick.equalsIgnoreCase("active")){
				Intent in = new Intent(PDFNameList.this,DashBoardScreen.class);
				in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();
				overridePendingTransition(R.anim.backleft, R.anim.backright);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// To show the popup.
	// Get the selected position popup list.
	private void showPopup(final Activity context, final int position, final String path) {

		// If the activity layout has this group, inflate attaches the menu to it and returns the
		// group; if it is null, the inflated menu itself is returned.
		LinearLayout viewGroup = (LinearLayout) context.findViewById(R.id.menuPopup);

		/** Layout inflation. */
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating the view.
		View layout = layoutInflater.inflate(R.layout.menu, viewGroup);

		popup = new PopupWindow(context);

		/** The view to be displayed in the popup. */
		popup.setContentView(layout);
		popup.setWidth(LayoutParams.MATCH_PARENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		// Block the back icon and list taps until onDismiss restores them.
		back.setClickable(false);
		listClick = "deactive";
		// Set the on touch listener.
		popup.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch outside the popup drops its focus and outside-touchability, and any
				// other touch restores focus. Returning false lets the popup still handle the
				// event normally.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					System.out.println("TOuch outside the dialog ******************** ");
					popup.setFocusable(false);
					popup.setOutsideTouchable(false);
				} else {
					popup.setFocusable(true);
				}
				return false;
			}
		});

		// Set an on dismiss listener.
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Undo everything showPopup changed: re-enable back, reopen the list gate and
				// clear the dim.
				back.setClickable(true);
				listClick = "active";
				frame.getForeground().setAlpha(0);
			}
		});

		// Set the color of the popup.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popup.setBackgroundDrawable(dw);
		popup.showAtLocation(layout, Gravity.CENTER, 0, 0);


		// Initializing the button and the textviews.
		TextView open = (TextView) layout.findViewById(R.id.open);
		TextView openin = (TextView) layout.findViewById(R.id.openin);
		TextView email = (TextView) layout.findViewById(R.id.email);
		TextView delete = (TextView) layout.findViewById(R.id.delete);
		TextView print = (TextView) layout.findViewById(R.id.print);
		TextView rename = (TextView) layout.findViewById(R.id.rename);
		TextView convert = (TextView) layout.findViewById(R.id.convert);
		TextView cancel = (TextView) layout.findViewById(R.id.cancel);

		// The convert action is not offered from this list.
		convert.setVisibility(View.GONE);

		// Set on click listener.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();
				overridePendingTransition(R.anim.slideintop, R.anim.slideouttop);
			}
		});

		// Listener to open the pdf.
		open.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// The raw file path is parsed as a Uri and handed to the in-app MuPDF viewer;
					// any exception while starting it shows an alert instead.
					if (path != null) {
						Uri uri = Uri.parse(path);
						Log.e("open this uri : ", "" + uri);
						Intent intent = new Intent(PDFNameList.this,
								MuPDFActivity.class);
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(uri);
						startActivity(intent);
					}
				} catch (Exception exx) {

					exx.printStackTrace();
					AlertDialog.Builder alert = new AlertDialog.Builder(
							PDFNameList.this);
					alert.setTitle("Unable to open document");
					alert.setPositiveButton("Dismiss",
							new DialogInterface.OnClickListener() {

						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
					alert.show();
				}
				// The popup is dismissed whether or not the viewer started.
				popup.dismiss();
			}
		});

		// Listener to send email.
		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("text/html");

				// Looks up every activity that can send text/html. Each one whose package or class
				// name contains gmail gets the file attached and its own chooser started, so
				// several matches open several choosers and no match sends nothing.
				List<ResolveInfo> resInfo = getPackageManager()
						.queryIntentActivities(email, 0);
				if (!resInfo.isEmpty()) {
					for (ResolveInfo info : resInfo) {
						if (info.activityInfo.packageName
								.toLowerCase().contains("gmail")
								|| info.activityInfo.name
								.toLowerCase()
								.contains("gmail")) {

							String[] to = { "" };
							email.putExtra(Intent.EXTRA_EMAIL, to);
							email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
							email.putExtra(Intent.EXTRA_SUBJECT, "PDFConverter file");
							email.setPackage(info.activityInfo.packageName);
							startActivity(Intent.createChooser(email,"Send email..."));
						}
					}
				}
				popup.dismiss();
			}
		});

		// Listener to open the file in the respective.
		openin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offers the file to other apps only if it exists and at least one activity can
				// view application/pdf; otherwise the popup just closes.
				File pdfFile = new File(path);
				if (pdfFile.exists()) {
					Uri pathuri = Uri.fromFile(pdfFile);
					Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
					pdfIntent.setDataAndType(pathuri, "application/pdf");
					pdfIntent.setFlags(1073741824);
					Intent chooser = Intent.createChooser(pdfIntent,"Open file");

					// to verify that app is available to
					// handle pdf file
					if (pdfIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(chooser);
						overridePendingTransition(R.anim.left,R.anim.right);
					}
				}
				popup.dismiss();
			}
		});

		// Listener to delete the file.
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup closes first, then a confirmation dialog decides whether the delete
				// runs.
				popup.dismiss();
				final String imageStr = path.substring(path.lastIndexOf("/")+1);
				delete_alert_dialog = new Dialog(PDFNameList.this);
				delete_alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				delete_alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				delete_alert_dialog.setContentView(R.layout.customalertdialog);
				delete_alert_dialog.setCancelable(false);

				// Instances of the buttons.
				Button btn_yes = (Button) delete_alert_dialog.findViewById(R.id.button1_yes);
				Button btn_no = (Button) delete_alert_dialog.findViewById(R.id.button2_no);
				TextView mesg = (TextView)delete_alert_dialog.findViewById(R.id.message);
				mesg.setText("Do you really want to delete this pdf?  "+path);

				// Click listener for yes button
				btn_yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						delete_alert_dialog.dismiss();
						try {
							// Delete file from sd card
							boolean deleted = new File(path).delete();
							if(deleted == true) {

								// A positive result from delete_contact for this exact path is
								// treated as a successful row removal.
								int i = db.delete_contact(path);
								if(i>0){
									Toast.makeText(PDFNameList.this, "File successfully deleted", Toast.LENGTH_SHORT).show();
									// Removing by position updates the view at once; the
									// background reload then replaces the list and adapter from
									// the database.
									contactPathPdfList.remove(position);
									adapter.notifyDataSetChanged();
									new PerformanceBackground().execute();
								} else {
									// The file is already gone, so the row is dropped from the
									// screen even though the database still holds it.
									contactPathPdfList.remove(position);
									adapter.notifyDataSetChanged();
									Toast.makeText(PDFNameList.this, "Problem in deletion from database", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(PDFNameList.this, "Problem in file deletion", Toast.LENGTH_SHORT).show();
							}

						} catch(Exception ex) {
							ex.printStackTrace();
						}
					}
				});

				// Click listener for no button
				btn_no.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						delete_alert_dialog.dismiss();
					}
				});
				delete_alert_dialog.show();
			}
		});

		// Listener to rename the pdf file.
		rename.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();
				final String filePath = path;

				rename_dialog = new Dialog(PDFNameList.this);
				rename_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				rename_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				rename_dialog.setContentView(R.layout.pdfname);
				rename_dialog.setCancelable(false);

				// Instances of the buttons.
				Button btn_search = (Button) rename_dialog.findViewById(R.id.button1_popup);
				Button btn_cancel = (Button) rename_dialog.findViewById(R.id.button2_popup);
				final EditText input = (EditText) rename_dialog.findViewById(R.id.editText_friend_search_name);
				TextView title = (TextView) rename_dialog.findViewById(R.id.searchFriends);
				TextView titleTxt = (TextView) rename_dialog.findViewById(R.id.searchFriendsTitle);
				title.setText("Rename File");
				titleTxt.setText("Please enter new file name.");
				btn_search.setText("Save");

				// The editable name is the text after the last slash up to the last dot, so
				// /sdcard/PDF/report.pdf gives report. The file name must contain a dot for this
				// substring to work.
				String img = path.substring(path.lastIndexOf("/")+1);
				final String name = img.substring(0, img.lastIndexOf('.')).trim();
				String[] filenames= img.split("\\.");
				input.setText(name);
				input.setSelection(input.getText().length());

				// Click listener.
				btn_search.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Condition to check whether the name field is filled.
						if(input.getText().toString().trim().length()==0) {
							Toast.makeText(PDFNameList.this, "Please fill name to rename the file", Toast.LENGTH_SHORT).show();
						}
						else if((input.getText().toString().trim().indexOf('/') != -1) || (input.getText().toString().trim().indexOf("'") != -1)){
							Toast.makeText(PDFNameList.this.getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.", Toast.LENGTH_LONG).show();
						}
						else {
							// Built from the untrimmed input, so surrounding spaces end up in the
							// new file name.
							String mImageName = input.getText().toString()+".pdf";

							// The comparison ignores case, so changing only the letter case closes
							// the dialog without renaming.
							if(name.equalsIgnoreCase(input.getText().toString().trim())) {
								InputMethodManager imm = (InputMethodManager) PDFNameList.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
								rename_dialog.dismiss();
							} else {

								String todo = filePath.substring(0,filePath.lastIndexOf("/")+1);
								String imageStr = filePath.substring(filePath.lastIndexOf("/")+1);
								Log.i("path:---",""+filePath);


								File file = new File(filePath);

								File newFile = new File(todo, mImageName);
								// The first clash appends _1 before the extension, so a taken
								// report.pdf becomes report_1.pdf. The split keeps everything
								// before the last dot as the base.
								if (newFile.exists()) { // if file exists then
									String filename = mImageName;
									String[] spt = filename.split("\\.(?=[^\\.]+$)");
									String nme = spt[0];
									nme=nme+"_"+"1";
									nme=nme+".pdf";
									newFile = new File(todo, nme);
									mImageName = nme;
								}

								// Each further clash bumps the last character as a single digit:
								// report_1 becomes report_2, and report_9 becomes report_10, then
								// report_11.
								while(newFile.exists()){
									Log.e("file existtt", "");
									String scd = mImageName;
									String[] sd= scd.split("\\.(?=[^\\.]+$)");
									String nm = sd[0];
									Log.i("file name", ""+nm);
									char last = nm.charAt(nm.length()-1);
									if(last >= '0' && last <= '9' ) {
										Log.e("last char", ""+last);
										int i= Integer.parseInt(String.valueOf(last));
										i=i+1;
										Log.e("i ", ""+i);
										nm = nm.substring(0, nm.length()-1);
										nm=nm+i;
										Log.e("mImageName", ""+nm);
										nm=nm+".pdf";
										mImageName=nm;
										newFile = new File(todo, mImageName);
									}
								}

								// The database row is updated only when the rename on disk succeeded.
								boolean renamed = file.renameTo(newFile);
								String changedPath = todo+mImageName;
								// update_contact receives the new file name, the new full path and
								// the original path that identifies the row. A failed rename, or a
								// result of zero or less, reports failure.
								int i = renamed ? db.update_contact(mImageName, changedPath, path) : 0;
								if(i > 0){
									Toast.makeText(PDFNameList.this, "File successfully renamed", Toast.LENGTH_LONG).show();
									// The reload rebuilds the list so the renamed entry shows its
									// new path.
									new PerformanceBackground().execute();
								} else {
									Toast.makeText(PDFNameList.this, "Problem in renaming the file", Toast.LENGTH_LONG).show();
								}
								InputMethodManager imm = (InputMethodManager) PDFNameList.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
								rename_dialog.dismiss();
							}
						}
					}
				});
				// Close listener.
				btn_cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						rename_dialog.dismiss();
						InputMethodManager imm = (InputMethodManager) PDFNameList.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					}
				});
				rename_dialog.show();
			}
		});

		// Listener to print the pdf file.
		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();
				// Printing goes through PrintDialogActivity and is offered only with a network
				// connection; the file name after the last slash is passed as the title.
				Connection conn = new Connection(PDFNameList.this);
				if(!conn.isNetworkAvailable()){
					Toast.makeText(PDFNameList.this, "Network connection not available, Please try later", Toast.LENGTH_SHORT).show();
				} else{
					Intent printIntent = new Intent(PDFNameList.this, PrintDialogActivity.class);
					printIntent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
					printIntent.putExtra("title", path.substring(path.lastIndexOf("/") + 1));
					startActivity(printIntent);
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes any open delete or rename dialog when the screen pauses, so the user must start
		// that action again.
		if(delete_alert_dialog != null)
			delete_alert_dialog.dismiss();
		
		if(rename_dialog !=null)
			rename_dialog.dismiss();
	}

	//Adding files to array list.
	class PerformanceBackground extends AsyncTask<String, String, String> {


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs off the main thread and replaces the list field with a fresh query result; the
		 * adapter still points at the old list until onPostExecute swaps it.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			db = new Database(PDFNameList.this);
			contactPathPdfList =  new ArrayList<FilePathModel>();
			contactPathPdfList = db.get_contact();
			System.out.println("new size is     "+ contactPathPdfList.size());

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// Runs on the main thread. A non-empty result gets a new adapter and hides the no-PDF
			// text; a null or empty result shows that text and hides the edit icon.
			if (contactPathPdfList != null && contactPathPdfList.size() > 0) {

				adapter = new PDFNameAdapter(PDFNameList.this,contactPathPdfList);
				pdfNameList.setAdapter(adapter);
				noPdfFoundTxt.setVisibility(View.GONE);
			} else {
				noPdfFoundTxt.setVisibility(View.VISIBLE);
				pdfEdit.setVisibility(View.INVISIBLE);

			}

			try {
				// Both progress dialogs are closed if present; errors from dismissing are only
				// logged, so the list update above is kept.
				if(dialog!=null){
					dialog.dismiss();
				}
				
				if(dialogProgress!=null){
					dialogProgress.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
