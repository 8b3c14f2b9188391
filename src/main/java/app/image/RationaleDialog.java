/*
 * Shows a code-built dialog asking whether to go to the app's settings after a permission request,
 * with a title, a scrolling message and a cancel/yes button row. The permission in question is
 * read from the "calldorado" shared preferences under "neverAskAgainTemp". Cancel reports that
 * value back to a SettingsActivity host. Yes sends a stats event for phone, contacts or location
 * and opens app settings through a SettingsActivity or CallerIdActivity host. After setting
 * content, onCreate swaps in a white background and sizes the window to the screen width less a
 * fixed inset.
 */
package app.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.Dialogs.DialogHandler;
import com.calldorado.android.ui.SettingsActivity;

public final class RationaleDialog extends Dialog {

	private Context context;

	/**
	 * The host Activity is stored so the button handlers can cast it to its concrete type.
	 */
	public RationaleDialog(Activity context) {
		super(context);
		this.context = context;

	}

	// Converts dp to pixels, rounding up; 0 when there is no context
	private static int getDp(Context context, float dp) {
		return context != null
				? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics())) : 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature is requested before setContentView, as Window requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This bordered background is later replaced by plain white near the end of onCreate, so
		// the later call is the one that takes effect.
		getWindow().setBackgroundDrawable(BackgroundDrawables.createBorderedBackground(context));

		LinearLayout linearLayoutAll = new LinearLayout(context, null);
		LinearLayout.LayoutParams layoutAllParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutAll.setOrientation(LinearLayout.VERTICAL);
		linearLayoutAll.setLayoutParams(layoutAllParam);
		// The root gets its own background color from XMLAttributes, separate from the window
		// background.
		linearLayoutAll.setBackgroundColor(XMLAttributes.getInstance(context).getBackgroundColor());

		//- Title

		LinearLayout titleLayout = new LinearLayout(context);

		titleLayout.setOrientation(LinearLayout.VERTICAL);
		titleLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		TextView titleText = new TextView(context);
		titleText.setText(LocalizedStrings2.getLocalizedStrings().permissionsExplained);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		titleText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		titleParam.leftMargin = getDp(context, 20);
		titleParam.rightMargin = getDp(context, 20);
		titleParam.topMargin = getDp(context, 20);
		titleParam.bottomMargin = getDp(context, 20);

		titleLayout.addView(titleText, titleParam);

		TextView rulerView = new TextView(context);
		rulerView.setBackgroundColor(XMLAttributes.getInstance(context).getBorderColor());
		titleLayout.setPadding(getDp(context, 2), 0, getDp(context, 2), 0);
		titleLayout.addView(rulerView, new LayoutParams(LayoutParams.MATCH_PARENT, getDp(context, 2)));

		linearLayoutAll.addView(titleLayout);

		// Zero height with weight 2 makes the scroll area take all height left after the title and
		// button row.
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(400);
		LayoutParams layoutParamScroll = new LayoutParams(
				LayoutParams.MATCH_PARENT, 0, 2f);
		scrollView.setFillViewport(true);
		scrollView.setLayoutParams(layoutParamScroll);
		scrollView.setPadding(getDp(context, 20), getDp(context, 20), getDp(context, 20), getDp(context, 20));
		RelativeLayout relativeLayout = new RelativeLayout(context);


		TextView messageText = new TextView(context);
		messageText.setId(500);
		messageText.setText(LocalizedStrings2.getLocalizedStrings().permissionsRequiredMessage);
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		messageText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
		relativeLayout.addView(messageText, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


		scrollView.addView(relativeLayout);
		linearLayoutAll.addView(scrollView);

		// The row and both buttons come from DialogHandler, so their look matches the other
		// dialogs built by that class.
		LinearLayout buttonLayout = DialogHandler.createButtonRow(context);

		Button cancelButton = DialogHandler.createCancelButton(context);
		// The buttons get runtime-generated ids instead of fixed ones like 400 and 500 above.
		AppUtils.generateViewId(cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel always closes the dialog. Only a SettingsActivity host is then told the
				// stored permission, read with an empty-string default, along with the character
				// '2', and then that the dialog closed.
				dismiss();
				if (context instanceof SettingsActivity) {

					((SettingsActivity) context).onPermissionResult((context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getString("neverAskAgainTemp", "")), '2');
					((SettingsActivity) context).onDialogClosed();
				}
			}
		});
		buttonLayout.addView(cancelButton);

		Button okButton = DialogHandler.createButton(context, getContext().getString(android.R.string.yes));
		AppUtils.generateViewId(okButton);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Yes closes the dialog before the host acts, and the stats events go out before
				// settings open.
				dismiss();

				if (context instanceof SettingsActivity) {

					// The stored permission is compared against three manifest permissions. Each
					// match sends its own stats event, and any other value, including the empty
					// default, sends none.
					String permissionOnRationale = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getString("neverAskAgainTemp", "");

					if (permissionOnRationale.equals(android.Manifest.permission.READ_PHONE_STATE)) {
						CalldoradoStatsReceiver.sendStatsEvent(context, StatsEvents.permissionPhoneClickGoToAppSettings);
					}

					if (permissionOnRationale.equals(android.Manifest.permission.WRITE_CONTACTS)) {
						CalldoradoStatsReceiver.sendStatsEvent(context, StatsEvents.permissionContactsClickGoToAppSettings);
					}

					if (permissionOnRationale.equals(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
						CalldoradoStatsReceiver.sendStatsEvent(context, StatsEvents.permissionLocationClickGoToAppSettings);
					}

					((SettingsActivity) context).openAppSettings();
				}

				// This check is separate from the SettingsActivity branch, so a CallerIdActivity
				// host also opens app settings. Other hosts only get the dismissal.
				if (context instanceof CallerIdActivity) {
					((CallerIdActivity) context).openAppSettings();
				}
			}
		});
		buttonLayout.addView(okButton);
		linearLayoutAll.addView(buttonLayout);

		setContentView(linearLayoutAll);

		// Setting the background again after setContentView overrides the bordered drawable chosen
		// at the start of onCreate.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		// The current window attributes are copied first, so only width and height change when
		// they are applied.
		layoutParams.copyFrom(this.getWindow().getAttributes());
		// The width is the screen width reported by AppUtils minus AppUtils.dpToPx(25, context),
		// so the dialog spans nearly the full screen with a small inset.
		layoutParams.width = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(25, context);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.getWindow().setAttributes(layoutParams);
	}
}
