/*
 * Builds the app's home grid. onCreate inflates the dashboard layout, colours the action bar and
 * starts the call SDK. It then sizes each of ten tappable views as a fixed percentage of the
 * screen and registers the activity as their single click listener. onClick maps the clicked
 * view's id to the feature activity it opens, plays the same slide animation for every tile and,
 * for most tiles, finishes the dashboard so it is not left in the back stack. The options menu
 * opens the SDK's settings screen or an external terms page, and onResume refreshes the SDK's
 * search badge each time the screen comes to the front.
 */
package com.talmelia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.CalldoradoManager;
import com.calldorado.Calldorado;
import com.calldorado.android.ui.SettingsActivity;
import com.talmelia.browser.BrowserActivity;
import com.talmelia.clipboard.ClipboardActivity;
import com.talmelia.cloud.CloudList;
import com.talmelia.contacts.TextShareActivity;
import com.talmelia.files.FilesActivity;
import com.talmelia.images.ImagesFetch;
import com.talmelia.mail.MailAccess;
import com.talmelia.messages.New_Get_Messages;
import com.talmelia.notes.Notepad;
import com.talmelia.pdf.PDFNameList;

public class DashBoardScreen extends Activity implements View.OnClickListener{
	/**
	 * pdfImg through contactImg are looked up in onCreate, sized there and routed to onClick;
	 * notesImag is only sized, because taps for notes are handled by its container relFour.
	 */
	ImageView pdfImg ,browserImg,ImagesImg,clipBoardImg,filesImg,cloudImg,messgeImg,mailImg,contactImg,notesImag,setting_icon, add_icon;
	/**
	 * Container for the notes tile: only its height is set, and it is the click target that opens
	 * the notepad.
	 */
	FrameLayout relFour;
	RelativeLayout relHeader;
	TextView  menutext;
	LinearLayout  first,second,third,forth;
	GridView gridview;
	

	/** initialize calldorado */
	private void initializeCalldorado() {
		Calldorado.startCalldorado(this);
	}

	/** the SDK's search badge, once its server has turned it on */
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every return to the foreground, not only at first launch, so the badge
		// follows later changes.
		CalldoradoManager.refreshSearchBadge(this);
	}

	/**
	 * The annotation only silences the API-level lint check for this method; it guards no call at
	 * run time.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or those lookups return null
		// and the size assignments throw.
		setContentView(R.layout.dashboard_new_inflator);
		// getActionBar() returns null when the theme has no action bar, so this line relies on the
		// activity's theme providing one.
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0097dc")));
		// initialize calldorado
		initializeCalldorado();

		pdfImg=(ImageView)findViewById(R.id.pdfImg);
		browserImg=(ImageView)findViewById(R.id.browserImg);
		ImagesImg=(ImageView)findViewById(R.id.ImageImg);
		clipBoardImg=(ImageView)findViewById(R.id.clipBoardImag);
		filesImg=(ImageView)findViewById(R.id.filesImg);
		cloudImg=(ImageView)findViewById(R.id.cloudServiceImg);
		messgeImg=(ImageView)findViewById(R.id.messageImag);
		mailImg=(ImageView)findViewById(R.id.mailImg);
		contactImg=(ImageView)findViewById(R.id.contactImg);	
		relHeader=(RelativeLayout) findViewById(R.id.dashboard_header);
		 
		
		notesImag=(ImageView)findViewById(R.id.notesImg);
		relFour=(FrameLayout)findViewById(R.id.relFour);
		
		
		// The raw display size is in pixels; every tile dimension below is a percentage of these
		// two numbers, truncated by an int cast.
		Display display = getWindowManager().getDefaultDisplay(); //Get the Current screen Sizes
		int device_width = display.getWidth();
		int device_height = display.getHeight();
		
		float percentageHeaderWidth = 33.5F;
		float percentageHeaderHeight = 23.0F;
		
		
		// Example: on a 1080×1920 screen this gives 0.335×1080 = 361.8 and 0.23×1920 = 441.6,
		// which the casts below turn into 361 and 441 pixels.
		float calculateHeaderWidth = (percentageHeaderWidth/100)*device_width;
		float calculateHeight = (percentageHeaderHeight/100)*device_height;
		
		// Editing the existing layout params in place works here because the first layout pass has
		// not run yet; the same change after layout would also need requestLayout.
		pdfImg.getLayoutParams().width=(int) calculateHeaderWidth;
		pdfImg.getLayoutParams().height=(int) calculateHeight;
		
		// A background drawable is stretched to the view's bounds, so the image fills the computed
		// box whatever its own size.
		pdfImg.setBackgroundResource(R.drawable.pdfnew);
		pdfImg.setOnClickListener(this);
		float percentageFourHeight = 10.0F;
		float calculateFourHeight = (percentageFourHeight/100)*device_height;
		
		float percentageNotesHeight = 23.7F;
		// At 1920 pixels high this is 455.04, so the notes container becomes 455 pixels tall and
		// the icon inside it becomes 227 by 227 (227.52 truncated).
		float calculateFourNotesHeight = (percentageNotesHeight/100)*device_height;
		relFour.getLayoutParams().height=(int) (calculateFourNotesHeight);
		relFour.setBackgroundResource(R.drawable.notesback);
		relFour.setOnClickListener(this);
		// The notes icon is a square taken from the container height alone, so it does not follow
		// the screen width.
		notesImag.getLayoutParams().width=(int) (calculateFourNotesHeight/2);
		notesImag.getLayoutParams().height=(int) (calculateFourNotesHeight/2);
		
		// Widths cycle through 33.5, 33 and 33.7 percent across each run of three tiles in the
		// order set here, adding up to 100.2 percent; all nine image tiles keep a height of 23
		// percent.
		float percentagebrowserWidth = 33F;
		float percentagebrowserHeight = 23.0F;
		
		
		float calculatebrowserWidth = (percentagebrowserWidth/100)*device_width;
		float calculatebrowserHeight = (percentagebrowserHeight/100)*device_height;
		
		
		browserImg.getLayoutParams().width=(int) calculatebrowserWidth;
		browserImg.getLayoutParams().height=(int) calculatebrowserHeight;
		browserImg.setBackgroundResource(R.drawable.browsernew);
		browserImg.setOnClickListener(this);
		
		//image -----------------------------
		
		float percentageImagerWidth = 33.7F;
		float percentageImageHeight = 23.0F;
		
		
		float calculateImageWidth = (percentageImagerWidth/100)*device_width;
		float calculateImageHeight = (percentageImageHeight/100)*device_height;
		
		
		ImagesImg.getLayoutParams().width=(int) calculateImageWidth;
		ImagesImg.getLayoutParams().height=(int) calculateImageHeight;
		ImagesImg.setBackgroundResource(R.drawable.imagesnew);
		ImagesImg.setOnClickListener(this);
		
		//clip Board-------------------------------------
		float percentageClipBoardWidth = 33.5F;
		float percentageClipBoardHeight = 23.0F;
		
		
		float calculateClipBoardWidth = (percentageClipBoardWidth/100)*device_width;
		float calculateClipBoardHeight = (percentageClipBoardHeight/100)*device_height;
		
		
		clipBoardImg.getLayoutParams().width=(int) calculateClipBoardWidth;
		clipBoardImg.getLayoutParams().height=(int) calculateClipBoardHeight;
		clipBoardImg.setBackgroundResource(R.drawable.clipnew);
		clipBoardImg.setOnClickListener(this);
		
		//Files-------------------------------------
		
		float percentageFilesWidth = 33F;
		float percentageFilesHeight = 23.0F;
		
		
		float calculateFilesWidth = (percentageFilesWidth/100)*device_width;
		float calculateFilesHeight = (percentageFilesHeight/100)*device_height;
		
		filesImg.getLayoutParams().width=(int) calculateFilesWidth;
		filesImg.getLayoutParams().height=(int) calculateFilesHeight;
		filesImg.setBackgroundResource(R.drawable.filesnew);
		filesImg.setOnClickListener(this);
		
		
		//cloud Service-------------------------------------
		
		float percentageCloudWidth = 33.7F;
		float percentageCloudHeight = 23.0F;
		
		
		float calculatCloudWidth = (percentageCloudWidth/100)*device_width;
		float calculateCloudHeight = (percentageCloudHeight/100)*device_height;
		
		
		cloudImg.getLayoutParams().width=(int) calculatCloudWidth;
		cloudImg.getLayoutParams().height=(int) calculateCloudHeight;
		cloudImg.setBackgroundResource(R.drawable.cloudnew);
		cloudImg.setOnClickListener(this);
		
		
		
		//message-------------------------------------------
		float percentageMessageWidth = 33.5F;
		float percentageMessageHeight = 23.0F;
		
		
		float calculatMessageWidth = (percentageMessageWidth/100)*device_width;
		float calculateMessageHeight = (percentageMessageHeight/100)*device_height;
		
		
		messgeImg.getLayoutParams().width=(int) calculatMessageWidth;
		messgeImg.getLayoutParams().height=(int) calculateMessageHeight;
		messgeImg.setBackgroundResource(R.drawable.messagenew);
		messgeImg.setOnClickListener(this);
		
		//mail ---------------------------------------------
		
		float percentageMailWidth = 33F;
		float percentageMailHeight = 23.0F;
		
		
		float calculatMailWidth = (percentageMailWidth/100)*device_width;
		float calculateMailHeight = (percentageMailHeight/100)*device_height;
		
		
		mailImg.getLayoutParams().width=(int) calculatMailWidth;
		mailImg.getLayoutParams().height=(int) calculateMailHeight;
		mailImg.setBackgroundResource(R.drawable.mailnew);
		mailImg.setOnClickListener(this);
		

		//contact-----------------------------------------------
		
		float percentageContactWidth = 33.7F;
		float percentageContactHeight = 23.0F;
		
		
		float calculatContactWidth = (percentageContactWidth/100)*device_width;
		float calculateContactHeight = (percentageContactHeight/100)*device_height;
		
		contactImg.getLayoutParams().width=(int) calculatContactWidth;
		contactImg.getLayoutParams().height=(int) calculateContactHeight;
		contactImg.setBackgroundResource(R.drawable.contactnew);
		contactImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case starts one feature screen; any other id falls to default and does nothing.
		switch (v.getId()) {
    	case R.id.pdfImg:
    			Intent inn=new Intent(DashBoardScreen.this,PDFNameList.class);
    			startActivity(inn);
    			// The transition override has to follow startActivity because it applies to the
    			// launch just requested.
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			// Finishing removes the dashboard, so it is not in the back stack under the PDF
    			// list.
    			finish();
			break;
			case R.id.browserImg:
				Intent browse=new Intent(DashBoardScreen.this,BrowserActivity.class);
    			startActivity(browse);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			finish();
				break;
			case R.id.ImageImg:
				Intent innImages=new Intent(DashBoardScreen.this,ImagesFetch.class);
    			startActivity(innImages);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			finish();
				break;
			case R.id.clipBoardImag:
				Intent clip=new Intent(DashBoardScreen.this,ClipboardActivity.class);
    			startActivity(clip);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			finish();
				break;
			case R.id.filesImg:
				Intent file=new Intent(DashBoardScreen.this,FilesActivity.class);
    			startActivity(file);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			finish();
				break;
			case R.id.cloudServiceImg:
				Intent cloud=new Intent(DashBoardScreen.this,CloudList.class);
    			startActivity(cloud);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			finish();
				break;
			case R.id.messageImag:
				Intent msg=new Intent(DashBoardScreen.this,New_Get_Messages.class);
    			startActivity(msg);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
				// There is no finish() here, so the dashboard stays under the messages screen and
				// Back returns to it; the mail case below does the same.
				break;
			case R.id.mailImg:
				Intent maill=new Intent(DashBoardScreen.this,MailAccess.class);
    			startActivity(maill);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
				break;
			case R.id.contactImg:
				Intent in=new Intent(DashBoardScreen.this,TextShareActivity.class);
    			startActivity(in);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			finish();
				break;
			// Taps on the notes container, not on notesImag itself, open the notepad.
			case R.id.relFour:
				Intent note=new Intent(DashBoardScreen.this,Notepad.class);
    			startActivity(note);
    			overridePendingTransition(R.anim.left,
    					R.anim.right);
    			finish();
				break;
			default:
				break;
		}
		
	}
	
	@Override
	   public void onBackPressed() {
	       super.onBackPressed();
	       finish();
	}
	
	 
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back is consumed at key-down: the activity finishes and returning true marks the key
	        // as handled; all other keys get the default handling.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	             finish();
	              return true;
	        }
	        return super.onKeyDown(keyCode, event);
	 }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main_cdo, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_settings1:
				Intent i = new Intent(this, SettingsActivity.class);
				// NEW_TASK with CLEAR_TOP starts the SDK settings screen in a task of its own and
				// clears anything stacked above an existing instance; EXCLUDE_FROM_RECENTS keeps
				// that task out of the recents list.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				startActivity(i);
				break;
			case R.id.action_settings2:
				Intent intent = new Intent();
				// An implicit VIEW intent with the browsable category lets an installed browser
				// open the terms page; startActivity throws ActivityNotFoundException if no app
				// can handle it.
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse("http://ciamedia.com/general-terms-conditions/"));
				startActivity(intent);
				break;
			default:
				// Unknown items go to the framework, and its result is returned directly instead
				// of the true below.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
