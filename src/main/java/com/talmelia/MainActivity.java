/*
 * Shows a full-screen splash of five images, each sized to half the screen's width and height,
 * then hands over to the dashboard. onCreate sets the window flags, inflates the layout, starts
 * crash reporting and sizes and fills the images. It then posts a delayed task on a new Handler
 * that opens DashBoardScreen and finishes the splash.
 */
package com.talmelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.crittercism.app.Crittercism;
import com.talmelia.util.LiveSdkSampleApplication;

public class MainActivity extends Activity {
	ImageView circleImg, messageImg, paperImg, notePadImg, centerImage;

	Handler handler;
	LiveSdkSampleApplication globals;

	protected void onCreate(Bundle savedInstanceState) {
		// The title feature has to be requested before setContentView; requesting it afterwards
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);

		// The cast throws ClassCastException unless the manifest declares LiveSdkSampleApplication
		// as the application class.
		globals = (LiveSdkSampleApplication) getApplicationContext();

		Crittercism.initialize(
				getApplicationContext(),
				"YOUR_CRITTERCISM_APP_ID");

		circleImg = (ImageView) findViewById(R.id.circleImage);
		paperImg = (ImageView) findViewById(R.id.copyImage);
		messageImg = (ImageView) findViewById(R.id.messageImage);
		notePadImg = (ImageView) findViewById(R.id.notepadImage);
		centerImage = (ImageView) findViewById(R.id.centerImage);

		Display display = getWindowManager().getDefaultDisplay(); // Get the
																	// Current
																	// screen
																	// Sizes
		int device_width = display.getWidth();
		int device_height = display.getHeight();

		// On a 720×1280 screen each image becomes 360 pixels wide and 640 tall.
		double percentageImageHeight = (0.5 * device_height);
		double percentageImageWidth = (0.5 * device_width);

		centerImage.getLayoutParams().height = (int) (percentageImageHeight);
		centerImage.getLayoutParams().width = (int) (percentageImageWidth);

		circleImg.getLayoutParams().height = (int) (percentageImageHeight);
		circleImg.getLayoutParams().width = (int) (percentageImageWidth);
		circleImg.setBackgroundResource(R.drawable.one);

		paperImg.getLayoutParams().height = (int) (percentageImageHeight);
		paperImg.getLayoutParams().width = (int) (percentageImageWidth);
		paperImg.setBackgroundResource(R.drawable.two);

		messageImg.getLayoutParams().height = (int) (percentageImageHeight);
		messageImg.getLayoutParams().width = (int) (percentageImageWidth);
		messageImg.setBackgroundResource(R.drawable.three);

		notePadImg.getLayoutParams().height = (int) (percentageImageHeight);
		notePadImg.getLayoutParams().width = (int) (percentageImageWidth);
		notePadImg.setBackgroundResource(R.drawable.four);

		// Delay in milliseconds before the dashboard opens.
		final int SPLASH_DISPLAY_LENGTH = 2000;

		/* New Handler to start the Menu-Activity and close this Splash-Screen after some seconds. */

		handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				/* Create an Intent that will start the Menu-Activity. */
				Intent mainIntent = new Intent(MainActivity.this,
						DashBoardScreen.class);
				// Finishing right after starting the dashboard keeps the splash off the back
				// stack, so Back never shows it again.
				MainActivity.this.startActivity(mainIntent);
				MainActivity.this.finish();
			}
		}, SPLASH_DISPLAY_LENGTH);

	}

}
