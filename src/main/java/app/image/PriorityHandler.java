package app.image;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import com.calldorado.android.ClientConfig;
import com.calldorado.data.Setting;

/**
 * Handler for the priority intent
 */
public class PriorityHandler extends BaseIntentHandler {

    private static final String TAG = PriorityHandler.class.getSimpleName();

    public PriorityHandler(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {

        // process intent
        if (intent.getAction().equals("com.calldorado.android.intent.PRIORITY") && ready) {
            AppLog.logDebug(TAG, " processing intent ...");
            currentIntent = intent;

            if (intent == null
                    || !(intent.getStringExtra("clid") != null
                    && intent.getStringExtra("spid") != null)) {

                String from = intent.getPackage();
                ClientConfig cc = AppContainer.getConfig();
                if (from != null && cc != null && from.equals(cc.getPackageName())) {
                    Setting setting = cc.getSetting();

                    Setting startupSetting =
                            new Setting(intent.getBooleanExtra("wic", setting.isWic()),
                                    intent.getBooleanExtra("wic_in_contacts",
                                            setting.isWic_in_contacts()),
                                    intent.getBooleanExtra("redial", setting.isRedial()),
                                    intent.getBooleanExtra("redial_in_contacts",
                                            setting.isRedial_in_contacts()),
                                    intent.getBooleanExtra("missed_call",
                                            setting.isMissed_call()),
                                    intent.getBooleanExtra("missed_call_in_contacts",
                                            setting.isMissed_call_in_contacts()),
                                    intent.getBooleanExtra("completed_call",
                                            setting.isCompleted_call()),
                                    intent.getBooleanExtra("completed_call_in_contacts",
                                            setting.isCompleted_call_in_contacts()),
                                    intent.getBooleanExtra("unknown_caller",
                                            setting.isShow_unknown_caller()),
                                    intent.getBooleanExtra("location_enabled",
                                            setting.isLocation_enabled()));

                    cc.setSetting(startupSetting);
                    cc.setLoadingState(cc.getLoadingState() + 1);

                    WindowManager wm =
                            (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    int width = display.getWidth();
                    int height = display.getHeight();
                    SettingsSaver settingsSaver = new SettingsSaver();
                    settingsSaver.saveSettings(context, TAG);

                }
            } else {

                final String spid = intent.getStringExtra("spid");
                if (spid != null) {
                    final String prevSpid =
                            AppContainer.getPrefs().getSpid();
                    final String previousSpid =
                            AppContainer.getPrefs().getPreviousSpid();
                    if (!prevSpid.equals(spid) && !spid.equals(previousSpid)) {
                        AppContainer.getPrefs().setSpid(prevSpid);
                        SettingsSaver settingsSaver = new SettingsSaver();
                        settingsSaver.saveSettings(context, TAG);

                    }
                }

            }
        } else {
            if (nextHandler != null) {
                nextHandler.handleIntent(intent);
            }
        }
    }
}
