/*
 * Builds a debug dialog that shows ad-loading state from AdLoadingService and lets a tester change
 * two client settings. onCreate lays out every view in code and then binds to the service. When
 * that bind completes, the connection callback stores the service, rebuilds the ad queue list,
 * fills in the counters and registers the dialog as an AdInfoListener, so later onFinished calls
 * rebuild the list again. The force-nofill checkbox writes straight to ClientConfig, and the
 * timeout button saves its value there and pushes it to the service through a second bind. dismiss
 * unbinds the main connection only while the bound flag is set.
 */
package com.calldorado.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.image.BackgroundDrawables;
import app.image.AdInfoListener;
import app.image.AdQueue;
import app.image.ConfigManager;
import app.image.AppLog;
import app.image.AdQueueItem;
import app.image.BackgroundStyler;

import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;

public class DebugDialog extends Dialog implements AdInfoListener {
	private static final String TAG = DebugDialog.class.getSimpleName();

	/**
	 * The Activity passed to the constructor, used to build most views and for dp conversions;
	 * bindService, unbindService and Toasts go through getContext() instead.
	 */
	private final Context context;
	/**
	 * Root of the scrollable content. updateAdQueueView removes and appends its queue section
	 * here, so onCreate must have run before the service connects.
	 */
	private LinearLayout contentLayout;

	/**
	 * This is set by the connection callbacks and cleared on unbind. dismiss() checks it because unbindService
	 * throws IllegalArgumentException for a connection that is not bound.
	 */
	private boolean boundToAdLoadingService = false;

	/**
	 * Counter views that show placeholder text until either service connection completes and
	 * writes real values into them.
	 */
	private TextView startCmdView;
	private TextView activeWaterfallsView;
	private TextView bufferSizeView;
	/**
	 * The current ad queue section, replaced as a whole on each rebuild and null before the first
	 * one.
	 */
	private LinearLayout adQueueLayout;
	private LinearLayout displayedAdLayout;
	private TextView displayedAdView;

	/**
	 * Assigned only by the main connection's onServiceConnected and null until then, which makes
	 * updateAdQueueView return early; neither disconnect nor dismiss clears it.
	 */
	private AdLoadingService adLoadingService;

	public DebugDialog(@NonNull Activity context) {
		super(context);
		this.context = context;
	}

	/**
	 * Rebuilds the queue section from scratch. It removes the previous adQueueLayout, creates a
	 * new one holding a header with the queue size plus one TextView per item, and appends it as
	 * the last child of contentLayout. For example, a queue of 3 items gives 4 TextViews, and
	 * because the old section is removed first, repeated calls never stack copies.
	 */
	private void updateAdQueueView() {
		if (adLoadingService == null) {
			return;
		}
		if (adQueueLayout != null) {
			contentLayout.removeView(adQueueLayout);
			contentLayout.invalidate();
		}
		adQueueLayout = new LinearLayout(getContext());
		adQueueLayout.setOrientation(LinearLayout.VERTICAL);
		AdQueue realBuffer = adLoadingService.getAdQueue();
		TextView tv = new TextView(getContext());
		tv.setTextColor(Color.BLACK);
		tv.setText("\n\r---------------------------------------\n\r" +
				"\nAd queue buffer length is = " + realBuffer.size() + "\n");
		AppLog.logDebug(TAG, "Ad queue buffer length is = " + realBuffer.size());
		adQueueLayout.addView(tv);
		// Each item's describe text is both shown and logged, so describe is called twice per
		// item.
		for (AdQueueItem adObject : realBuffer) {
			tv = new TextView(getContext());
			tv.setText("Ad buffer item = " + adObject.describe(getContext()) + "\n\n\r---------------------------------------\n\r\n");
			AppLog.logDebug(TAG, "Ad buffer item = " + adObject.describe(getContext()));

			tv.setTextColor(Color.BLACK);
			adQueueLayout.addView(tv);
		}
		// Appended after displayedAdLayout, so the queue section always sits at the bottom of the
		// content.
		contentLayout.addView(adQueueLayout);
		contentLayout.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		final LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		final LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Must come before setContentView at the end of onCreate, because window features cannot
		// be requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow()
				.setBackgroundDrawable(BackgroundDrawables.createBorderedBackground(context));

		// Base, surrounds everything
		final LinearLayout baseLayout = new LinearLayout(context);
		final LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		baseLayout.setOrientation(LinearLayout.VERTICAL);
		baseLayout.setLayoutParams(baseParams);
		baseLayout.setBackgroundColor(XMLAttributes.getInstance(context)
				.getBackgroundColor());

		// Title layout
		final LinearLayout titleLayout = new LinearLayout(context);
		titleLayout.setOrientation(LinearLayout.VERTICAL);

		final TextView titleTextView = new TextView(context);
		titleTextView.setText("Debug Dialog");
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		titleTextView.setTextColor(XMLAttributes.getInstance(context)
				.getTextColor());
		titleTextView.setBackgroundColor(XMLAttributes.getInstance(context)
				.getBackgroundColor());
		// Converts dp to pixels and rounds up: at a density of 2.0 the 20 dp padding becomes 40
		// px, and at 1.5 it becomes 30 px. Falls back to 0 when there is no context.
		final int padding20InPX = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
				.getDisplayMetrics())) : 0;

		titleTextView.setPadding(
				padding20InPX,
				padding20InPX,
				0,
				context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources()
						.getDisplayMetrics())) : 0);
		titleLayout.addView(titleTextView);

		baseLayout.addView(titleLayout, titleLayoutParams);

		final ScrollView contentScrollView = new ScrollView(context);
		final LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2.0f);
		scrollViewParams.topMargin = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context
				.getResources()
				.getDisplayMetrics())) : 0;
		scrollViewParams.bottomMargin = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context
				.getResources()
				.getDisplayMetrics())) : 0;

		// Stretches contentLayout to the scroll view's height when the content is shorter than the
		// viewport.
		contentScrollView.setFillViewport(true);

		contentScrollView.setLayoutParams(scrollViewParams);
		contentScrollView.setPadding(
				context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
						.getDisplayMetrics())) : 0,
				0,
				context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
						.getDisplayMetrics())) : 0,
				0);

		// Shared config object. The checkbox and the timeout button write to it directly, while
		// the values read below are snapshots shown once, at creation.
		final ClientConfig clientConfig = ConfigManager.getInstance(context).getClientConfig();

		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv = new TextView(context);
		tv.setText("Force nofill");
		tv.setTextColor(Color.BLACK);

		startCmdView = new TextView(context);
		// Placeholder 0 until a service connection replaces it with the service's real id.
		startCmdView.setText("Start cmd id = " + 0);
		startCmdView.setTextColor(Color.BLACK);

		CheckBox checkbox = new CheckBox(context);
		// The initial state mirrors the stored flag, and each toggle writes through at once, with
		// no OK press needed.
		checkbox.setChecked(clientConfig.isForceNofill());
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				clientConfig.setForceNofill(isChecked);
			}
		});

		ll.addView(tv);
		ll.addView(checkbox);
		ll.addView(startCmdView);

		activeWaterfallsView = new TextView(context);
		activeWaterfallsView.setText("Active wazerfalls");
		activeWaterfallsView.setTextColor(Color.BLACK);

		bufferSizeView = new TextView(context);
		bufferSizeView.setText("Buffersize");
		bufferSizeView.setTextColor(Color.BLACK);

		TextView aftercallTextView = new TextView(context);
		aftercallTextView.setText("Aftercall created at = " + clientConfig.getAftercallCreatedAt() + "\n" +
				"Load type = " + clientConfig.getLoadType());
		aftercallTextView.setTextColor(Color.BLACK);

		LinearLayout debugTimeLayout = new LinearLayout(context);
		debugTimeLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Width 0 with weight 1 splits the row into three equal columns for the label, the field
		// and the button; all three share this one params object.
		LinearLayout.LayoutParams weightedParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

		tv = new TextView(context);
		tv.setText("Set timeout in seconds: ");
		tv.setTextColor(Color.BLACK);

		final EditText et = new EditText(getContext());
		et.setHint("(0=default)");
		et.setTextColor(Color.BLACK);
		// Numeric keyboard with a sign allowed; the typed text is parsed with Long.valueOf when OK
		// is pressed.
		et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

		final Button setTimeButton = new Button(getContext());
		setTimeButton.setText("Ok");
		setTimeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Empty input does nothing. Any other text is stored in ClientConfig as the debug
				// timeout in seconds (the hint marks 0 as the default) before binding.
				final String s = et.getText().toString();
				if (!TextUtils.isEmpty(s)) {
					clientConfig.setDebugAdTimeout(Long.valueOf(s));
					AppLog.logDebug(TAG, "time = " + s);

					final Intent intent = new Intent(getContext(), AdLoadingService.class);
					// Binds a separate one-off connection whose callback pushes the stored timeout
					// to the service and refreshes the three counters. It does not assign
					// adLoadingService, so the queue list is not rebuilt here, but it sets the
					// same bound flag as the main connection.
					getContext().bindService(intent, new ServiceConnection() {

						@Override
						public void onServiceDisconnected(ComponentName arg0) {
							boundToAdLoadingService = false;
							AppLog.logDebug(TAG, "unbinding from AdLoadingService");
						}

						@Override
						public void onServiceConnected(ComponentName className, IBinder service) {
							AppLog.logDebug(TAG, "binding to AdLoadingService to set debug time");
							AppLog.logDebug(TAG, "clientConfig.getDebugAdTimeout() = " + clientConfig.getDebugAdTimeout());
							boundToAdLoadingService = true;
							// The cast relies on the service returning its LocalBinder from
							// onBind.
							final AdLoadingService adLoadingService = ((AdLoadingService.LocalBinder) service).getService();
							// Reads the value back from ClientConfig, so the service gets whatever
							// ClientConfig holds at connect time.
							adLoadingService.setDebugAdTimeout(clientConfig.getDebugAdTimeout());
							Toast.makeText(getContext(), "Debug time updated = " + s, Toast.LENGTH_SHORT).show();

							int startCmdId = adLoadingService.getStartCmdId();
							int activeWaterfalls = adLoadingService.getActiveWaterfalls();
							int bufferSize = adLoadingService.getBufferSize();

							startCmdView.setText("start cmd id = " + startCmdId);
							activeWaterfallsView.setText("Active waterfalls = " + activeWaterfalls);
							bufferSizeView.setText("Buffersize = " + bufferSize);

							activeWaterfallsView.invalidate();
							bufferSizeView.invalidate();
							startCmdView.invalidate();
						}
					}, Context.BIND_AUTO_CREATE);

				}
			}
		});

		debugTimeLayout.addView(tv, weightedParams);
		debugTimeLayout.addView(et, weightedParams);
		debugTimeLayout.addView(setTimeButton, weightedParams);

		// Holds a fixed label followed by displayedAdView, which setDisplayedAd fills in later.
		displayedAdLayout = new LinearLayout(context);
		displayedAdLayout.setOrientation(LinearLayout.HORIZONTAL);
		tv = new TextView(context);
		tv.setText("Displayed ad info = ");
		tv.setTextColor(Color.BLACK);
		displayedAdLayout.addView(tv);

		TextView referrerTextView = new TextView(getContext());
		referrerTextView.setTextColor(Color.BLACK);
		referrerTextView.setText("Referrer = " + clientConfig.getGoogleReferral());

		TextView premiumTextView = new TextView(context);
		premiumTextView.setTextColor(Color.BLACK);
		premiumTextView.setText("Is premium = " + !clientConfig.isPremium() + "\n" +
				"Owned itens = " + clientConfig.getOwnedItems() + "\n" +
				"Active subs = " + clientConfig.getActiveSubs() + "\n" +
				"Sku from app = " + clientConfig.getSkuFromApp() + "\n" +
				"Sku from sdk = " + clientConfig.getSkuFromSdk());

		String outdatedLibsString = "dfp:9.4.0,facebook:4.23.0,mopub:4.15.0,smaato:5.0.8,flurry:7.1.1";
		TextView libsTextView = new TextView(context);
		libsTextView.setTextColor(Color.BLACK);
		// Commas become line breaks, so each name:version pair shows on its own line.
		libsTextView.setText(outdatedLibsString.replace(",", "\n"));

		displayedAdView = new TextView(context);
		displayedAdView.setTextColor(Color.BLACK);
		displayedAdLayout.addView(displayedAdView);

		// The order of these addView calls sets the on-screen order; updateAdQueueView later
		// appends the queue section after all of them.
		contentLayout.addView(ll);
		contentLayout.addView(makeSeparator(context));
		contentLayout.addView(referrerTextView);
		contentLayout.addView(makeSeparator(context));
		contentLayout.addView(activeWaterfallsView);
		contentLayout.addView(bufferSizeView);
		contentLayout.addView(makeSeparator(context));
		contentLayout.addView(aftercallTextView);
		contentLayout.addView(makeSeparator(context));
		contentLayout.addView(debugTimeLayout);
		contentLayout.addView(makeSeparator(context));
		contentLayout.addView(premiumTextView);
		contentLayout.addView(makeSeparator(context));
		contentLayout.addView(libsTextView);
		contentLayout.addView(makeSeparator(context));
		contentLayout.addView(displayedAdLayout);

		contentScrollView.addView(contentLayout);
		baseLayout.addView(contentScrollView, contentParams);

		final LinearLayout buttonLayout = new LinearLayout(context);
		final LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				1.0f);

		final Button okButton = new Button(context);
		okButton.setText(android.R.string.ok);
		okButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		okButton.setTextColor(XMLAttributes.getInstance(context)
				.getButtonTextColor());
		okButton.setBackgroundColor(XMLAttributes.getInstance(context)
				.getButtonFillColor());
		okButton.setClickable(true);
		// Tint the button background while it is pressed
		okButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The filter set on press is cleared on both release and cancel, so dragging off
				// the button does not leave it tinted.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						final Button view = (Button) v;
						view.getBackground()
								.setColorFilter(0xAAFFFFFF, PorterDuff.Mode.SRC_ATOP);
						view.invalidate();
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						final Button view1 = (Button) v;
						view1.getBackground()
								.clearColorFilter();
						view1.invalidate();
						break;
					default:
						break;
				}

				return false;
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		final LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				1.0f);
		okButton.setPadding(
				0,
				context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
						.getDisplayMetrics())) : 0,
				0,
				context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
						.getDisplayMetrics())) : 0);
		okButton.setMinHeight(context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources()
				.getDisplayMetrics())) : 0);
		// From API 21 the button is wrapped in a FrameLayout filled with the button color and then
		// styled by BackgroundStyler. Older versions get a drawable from BackgroundDrawables and
		// no wrapper.
		if (Build.VERSION.SDK_INT >= 21) {
			final FrameLayout buttonOutline = new FrameLayout(context);
			buttonOutline.setBackgroundColor(XMLAttributes.getInstance(context)
					.getButtonFillColor());
			buttonOutline.addView(okButton);
			buttonLayout.addView(buttonOutline, okButtonParams);

			new BackgroundStyler().applyButtonBackground(context, okButton, XMLAttributes.getInstance(context)
					.getButtonStyle());
		} else {
			okButton.setBackgroundDrawable(BackgroundDrawables.createEdgedBackground(context));
			buttonLayout.addView(okButton, okButtonParams);
		}

		baseLayout.addView(buttonLayout, buttonLayoutParams);

		// Bound once all the views the callback touches have been created. The connection callback
		// arrives later on the main thread, not during this call.
		Intent intent = new Intent(getContext(), AdLoadingService.class);
		getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

		setContentView(baseLayout);
	}

	/**
	 * Shows the describe text of the given item, or "No ad" for null. It needs onCreate to have
	 * run first, because displayedAdView is created there.
	 */
	public void setDisplayedAd(AdQueueItem adObject) {
		if (adObject == null) {
			displayedAdView.setText("No ad");
		} else {
			displayedAdView.setText(adObject.describe(getContext()));
		}
		displayedAdLayout.invalidate();
	}

	/**
	 * Main connection. On connect it stores the service, rebuilds the queue list, refreshes the
	 * counters and registers this dialog for onFinished callbacks. On disconnect it only clears
	 * the bound flag.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			boundToAdLoadingService = false;
			AppLog.logDebug(TAG, "unbinding from AdLoadingService");
		}

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			AppLog.logDebug(TAG, "binding to AdLoadingService to set debug ad info");
			boundToAdLoadingService = true;
			adLoadingService = ((AdLoadingService.LocalBinder) service).getService();

			// Runs after adLoadingService is assigned, because updateAdQueueView returns early
			// while that field is null.
			updateAdQueueView();

			int startCmdId = adLoadingService.getStartCmdId();
			int activeWaterfalls = adLoadingService.getActiveWaterfalls();
			int bufferSize = adLoadingService.getBufferSize();

			startCmdView.setText("start cmd id = " + startCmdId);
			activeWaterfallsView.setText("Active waterfalls = " + activeWaterfalls);
			bufferSizeView.setText("Buffersize = " + bufferSize);

			activeWaterfallsView.invalidate();
			bufferSizeView.invalidate();
			startCmdView.invalidate();

			// Registered last, so any onFinished callback finds the service field set and the
			// counters already filled.
			adLoadingService.registerAdInfoListener(DebugDialog.this);
		}
	};

	/**
	 * Returns a new TextView on each call, because one view cannot be added to two parents and
	 * contentLayout uses several separators.
	 */
	private TextView makeSeparator(Context context){
		TextView tv = new TextView(context);
		tv.setText("\n\r---------------------------------------\n\r");
		tv.setTextColor(Color.BLACK);
		return tv;
	}

	@Override
	public void dismiss() {
		AppLog.logDebug(TAG, "dismiss, boundToAdLoadingService = " + boundToAdLoadingService);
		if (boundToAdLoadingService) {
			getContext().unbindService(serviceConnection);
			boundToAdLoadingService = false;
		}
		super.dismiss();
	}

	@Override
	public void onFinished() {
		if (boundToAdLoadingService) {
			updateAdQueueView();
		}
	}
}
