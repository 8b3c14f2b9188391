/*
 * Builds a full-screen opt-in screen for an OptInActivity in code: a title, a caller card, a
 * decline button and a rounded accept button inside a scrollable vertical layout. Both buttons
 * record in the "calldorado" shared preferences that the prompt was shown. They write the choice
 * into the shared ClientConfig, apply it to every setting through applyOptIn, pass the permission
 * list to CalldoradoPermissionHandler.handlePermissionsAndSetup and send a stats event. Pressing
 * back instead finishes the host activity and reports an empty permission result. When the
 * permission handler's current context is the settings screen, that screen is finished or reloaded
 * along with the choice.
 */
package app.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.Calldorado;
import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.android.ui.wic.WICLayout;
import com.calldorado.data.Setting;
import com.calldorado.permissions.CalldoradoPermissionHandler;
import com.calldorado.permissions.OptInActivity;

import java.util.ArrayList;

public class FullScreenOptInDialog extends Dialog {

    /**
     * Tag used in debug logs and passed as the last argument to handlePermissionsAndSetup.
     */
    private static final String logTag = FullScreenOptInDialog.class.getSimpleName();

    /**
     * Set once the ignored stat has been sent, so it is reported only once per dialog even though
     * one back press delivers both a down and an up event to onKey.
     */
    private boolean statsSent = false;

    /**
     * Host activity, finished after a choice or a back press; it is also the context for views,
     * preferences and config.
     */
    private Activity activity;

    /**
     * Permission names handed unchanged to handlePermissionsAndSetup by both buttons.
     */
    private ArrayList<String> permissions;

    /**
     * Whether the permission handler should prompt; on accept it is further limited to apps
     * targeting API 23 or higher, on decline it is passed as is.
     */
    private boolean promptForPermissions;

    /**
     * Stores the raw ArrayList as a list of strings without checking its elements;
     * android.R.style.Theme gives the dialog a full window rather than a floating dialog frame.
     */
    public FullScreenOptInDialog(OptInActivity activity, boolean promptForPermissions, ArrayList permissions) {
        super(activity, android.R.style.Theme);
        this.activity = activity;
        this.permissions = permissions;
        this.promptForPermissions = promptForPermissions;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set, because the window rejects feature requests after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(BackgroundDrawables.createBorderedBackground(activity));
        // onKey fires for both key down and key up, so the back branch runs twice per press.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 4 is the platform value of KeyEvent.KEYCODE_BACK.
                int KEYCODE_BACK = 4;
                if (keyCode == KEYCODE_BACK) {
                    activity.finish();
                    // If the opt-in was opened from the settings screen, that screen is closed too
                    // and no ignored stat is sent; from any other context the ignored stat is sent
                    // instead.
                    if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity) {
                        CalldoradoPermissionHandler.getActivityContext().finish();
                    } else {
                        if (!statsSent) {
                            CalldoradoStatsReceiver.sendStatsEvent(activity, StatsEvents.appStartOptinFullscreenIgnored);
                            statsSent = true;
                        }
                    }
                    // Reports an empty pair of permission and result arrays back through the
                    // permission handler.
                    CalldoradoPermissionHandler.sendCallback(new String[] {}, new int[] {});
                }
                // Returning true consumes every key, not only back, so the dialog's default back
                // handling never runs.
                return true;
            }
        });

        // Screen density scale, such as 1.5 or 3.0, used below to pick smaller spacing on
        // lower-density screens.
        double density = activity.getResources().getDisplayMetrics().density;
        int padding = 0;

        if (activity != null) {
            // 10dp side padding for the scroll area, rounded up; at density 2.0 this is ceil(20.0)
            // = 20px.
            padding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()));
        }
        LinearLayout mainLayout = new LinearLayout(activity);
        LayoutParams mainLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setBackgroundColor(android.graphics.Color.WHITE);
        // Vertical centring keeps the title and scroll area in the middle of the full window when
        // their content is shorter than the screen.
        mainLayout.setGravity(Gravity.CENTER_VERTICAL);

        ScrollView scrollLayout = new ScrollView(activity);
        LayoutParams scrollLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // fillViewport stretches the inner column to the scroll view's height, which gives the
        // weighted accept row spare space to take.
        scrollLayout.setFillViewport(true);
        scrollLayout.setLayoutParams(scrollLayoutParams);
        scrollLayout.setPadding(padding, 0, padding, 0);

        LinearLayout scrollLinLayout = new LinearLayout(activity);
        scrollLinLayout.setOrientation(LinearLayout.VERTICAL);

        // Spacing under the title and beside it: 20dp, reduced to 10dp for densities from 1.5 up
        // to but not including 2. At density 1.5 it is ceil(15.0) = 15px; at 3.0 it is 60px.
        int dp = 0;

        if (activity != null)
            dp = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics()));
        if (density >= 1.5 && density < 2) {
            if (activity != null)
                dp = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()));
        }

        LinearLayout titleLinLayout = new LinearLayout(activity);
        titleLinLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams titleMargin = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleMargin.bottomMargin = dp;

        TextView titleTextView = new TextView(activity);
        titleTextView.setText(LocalizedStrings2.getLocalizedStrings().newFeatureTitle);
        titleTextView.setPadding(dp, 0, dp, 0);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        titleTextView.setTextColor(Color.DKGRAY);
        titleTextView.setGravity(Gravity.CENTER);

        titleLinLayout.addView(titleTextView);

        mainLayout.addView(titleLinLayout, titleMargin);

        // Caller card filled with a fixed name, address and number; its drag and dismiss
        // containers are hidden when they exist, so only the caller information shows.
        WICLayout wicLayout = new WICLayout(activity, true, false, null);
        LayoutParams depositHeaderParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        wicLayout.setCallerName("Sam Sample");
        wicLayout.setCallerAddress("London, United Kingdom");
        wicLayout.setCallerPhoneNumber("(650) 555 555-55555", null);

        if (wicLayout.getDragContainer() != null)
            wicLayout.getDragContainer().setVisibility(View.GONE);
        if (wicLayout.getDismissContainer() != null)
            wicLayout.getDismissContainer().setVisibility(View.GONE);

        scrollLinLayout.addView(wicLayout, depositHeaderParams);


        // Gap above each button: 10dp, or 5dp when density is below 2. Density 1.0 gives 5px and
        // density 2.0 gives 20px; the same value is reused as the accept button's inner padding.
        int optinMargin = 0;
        if (activity != null)
            optinMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()));

        if (density < 2) {
            if (activity != null)
                optinMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics()));
        }


        Button noButton = new Button(activity);
        // Clearing the transformation method stops the theme from rendering the label in all caps.
        noButton.setTransformationMethod(null);
        noButton.setTypeface(Typeface.DEFAULT);
        noButton.setText(LocalizedStrings2.getLocalizedStrings().declineThanks);
        noButton.setPaintFlags(noButton.getPaintFlags());
        noButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        noButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        noButton.setTextColor(android.graphics.Color.GRAY);
        noButton.setGravity(Gravity.CENTER);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Decline path: marks the prompt as shown, stores the refusal and turns every
                // setting off. It still runs permission setup with the Dialog presentation type
                // before closing.
                FabricReporter.sendFabricEvent(activity, "optin_fullscreen_no");

                // commit writes synchronously, so the flag is stored before the activity finishes
                // below.
                activity.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit().putBoolean("optInHasBeenShown", true).commit();
                ConfigManager.getInstance(activity).getClientConfig().setOptInAccepted(false);
                // Leaves the opt-in dialog flagged to show again, whereas the accept path clears
                // this flag.
                ConfigManager.getInstance(activity).getClientConfig().setShowOptInDialog(true);

                applyOptIn(false);
                CalldoradoPermissionHandler.handlePermissionsAndSetup(
                        CalldoradoPermissionHandler.getActivityContext(),
                        promptForPermissions,
                        permissions,
                        Calldorado.OptInPresentationType.Dialog,
                        logTag);
                // Closes the host; the settings screen is also closed when it is the handler's
                // context, and the deny stat differs by which screen started the flow.
                activity.finish();
                if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity) {
                    CalldoradoPermissionHandler.getActivityContext().finish();
                    CalldoradoStatsReceiver.sendStatsEvent(activity, StatsEvents.settingsOptinFullscreenClickDeny);
                } else {
                    CalldoradoStatsReceiver.sendStatsEvent(activity, StatsEvents.appStartOptinFullscreenClickDeny);
                }
            }
        });
        LayoutParams noButtonParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        noButtonParams.topMargin = optinMargin;
        scrollLinLayout.addView(noButton, noButtonParams);


        LinearLayout yesLayout = new LinearLayout(activity);


        // Height 0 with weight 1 lets the accept row take the vertical space left in the stretched
        // scroll content.
        LayoutParams yesLinearParams = new LayoutParams(LayoutParams.FILL_PARENT, 0, 1);
        yesLinearParams.topMargin = optinMargin;

        Button yesButton = new Button(activity);
        yesButton.setText(LocalizedStrings2.getLocalizedStrings().tryCallerId);
        yesButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        yesButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        yesButton.setTextColor(Color.WHITE);
        yesButton.setClickable(true);
        yesButton.setPadding(optinMargin, optinMargin, optinMargin, optinMargin);
        // Minimum accept-button height of 40dp, e.g. 120px at density 3.0.
        int maxHeightValue = 0;
        if (activity != null)
            maxHeightValue = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics()));

        yesButton.setMinHeight(maxHeightValue);
        yesButton.setGravity(Gravity.CENTER);
        yesButton.setTransformationMethod(null);

        // 20dp side margins on the accept button, e.g. 40px at density 2.0.
        int horMarg = 0;
        if (activity != null)
            horMarg = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics()));

        LayoutParams yesButtonParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        yesButtonParams.leftMargin = horMarg;
        yesButtonParams.rightMargin = horMarg;


        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.argb(255, 26, 161, 229)); // Changes this drawabale to use a single color instead of a gradient
        // Fixed 100px corner radius, not scaled by density.
        gd.setCornerRadius(100);


        // setBackground exists only from API 16; older versions use the deprecated
        // setBackgroundDrawable, which the method-level suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            yesButton.setBackground(gd);
        } else {
            yesButton.setBackgroundDrawable(gd);
        }
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accept path: logs, marks the prompt as shown and dismisses the dialog. It then
                // stores acceptance and turns every setting on before running permission setup
                // with the FullScreen presentation type.
                AppLog.logDebug(logTag, "Fullscreen ok");
                FabricReporter.sendFabricEvent(activity, "optin_fullscreen_yes");
                // Set as seen
                activity.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit().putBoolean("optInHasBeenShown", true).commit();

                // Set as opt in
                dismiss();
                ConfigManager.getInstance(activity).getClientConfig().setOptInAccepted(true);
                ConfigManager.getInstance(activity).getClientConfig().setShowOptInDialog(false);

                applyOptIn(true);

                // Runtime permission requests only apply when the app targets API 23 or higher;
                // below that nothing is requested here, but the setup still runs.
                CalldoradoPermissionHandler.handlePermissionsAndSetup(
                        CalldoradoPermissionHandler.getActivityContext(),
                        promptForPermissions && AppUtils.getTargetSdkVersion((Activity) activity) >= Build.VERSION_CODES.M,
                        permissions,
                        Calldorado.OptInPresentationType.FullScreen,
                        logTag);

                // The stat is chosen by whether the settings screen is the handler's current
                // context; unlike decline, that screen is not finished here.
                if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity) {
                    CalldoradoStatsReceiver.sendStatsEvent(activity, StatsEvents.settingsOptinFullscreenClickAccept);
                } else {
                    CalldoradoStatsReceiver.sendStatsEvent(activity, StatsEvents.appStartOptinFullscreenClickAccept);
                }

                // The host is finished only when it is an OptInActivity; the constructor accepts
                // only that type, so this holds for dialogs built through it.
                if (!(activity instanceof OptInActivity))
                    return;
                activity.finish();

            }
        });


        // Final tree: main layout holds the title block, then the scroll view, whose column holds
        // the caller card, the decline button and the accept row.
        yesLayout.addView(yesButton, yesButtonParams);
        scrollLinLayout.addView(yesLayout, yesLinearParams);
        scrollLayout.addView(scrollLinLayout);
        mainLayout.addView(scrollLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setContentView(mainLayout);
    }

    /**
     * Applies one choice to the whole configuration: all ten Setting flags take the value of in,
     * and the state id goes up by one, e.g. 4 to 5. It then triggers a send of the settings. A
     * settings screen that is the handler's current context reloads to show the new values, and
     * the config is saved here only on decline.
     */
    public void applyOptIn(boolean in) {

        ClientConfig cc = ConfigManager.getInstance(activity).getClientConfig();
        cc.setSetting(new Setting(in, in, in, in, in, in, in, in, in, in));
        cc.setStateId(cc.getStateId() + 1);
        SettingsSaver settingsSaver = new SettingsSaver();
        settingsSaver.triggerSend(activity, logTag);


        AppLog.logDebug(logTag, "TRIGGER FROM OPTIN ACTIVITY");
        if (CalldoradoPermissionHandler.getActivityContext() instanceof SettingsActivity) {
            ((SettingsActivity) CalldoradoPermissionHandler.getActivityContext()).reloadSettings();
        }

        if (!in) {
            ConfigManager.getInstance(activity).saveConfig();
        }


    }
}
