/*
 * Applies priority broadcasts to the shared client config while the inherited needsSend flag is
 * set, and otherwise hands the intent to the next handler. An intent lacking either the clid or
 * the spid extra is treated as a settings update. That update is accepted only from the host's own
 * package and is merged flag by flag into the stored Setting. An intent carrying both extras
 * instead updates the legacy screen priority id when the value is new. Each accepted change
 * triggers a send through SettingsSaver.
 */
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
    public void handle(Intent intent) {

        // process intent
        if (intent.getAction().equals("com.calldorado.android.intent.PRIORITY") && needsSend) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;

            if (intent == null
                    || !(intent.getStringExtra("clid") != null
                    && intent.getStringExtra("spid") != null)) {

                String from = intent.getPackage();
                ClientConfig cc = config.getClientConfig();
                // Settings apply only when the intent was explicitly addressed to the package name
                // stored by the init handler, so an intent with no package set is ignored.
                if (from != null && cc != null && from.equals(cc.getPackageName())) {
                    Setting setting = cc.getSetting();

                    // Each flag takes the extra when present and otherwise keeps the stored value,
                    // so an intent carrying only redial=false turns off redial and leaves the
                    // other nine flags as they were.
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
                    // Counts accepted settings intents, and the init handler resets this counter
                    // to 0 when no handshake is recorded.
                    cc.setLoadingState(cc.getLoadingState() + 1);

                    WindowManager wm =
                            (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    int width = display.getWidth();
                    int height = display.getHeight();
                    SettingsSaver settingsSaver = new SettingsSaver();
                    settingsSaver.triggerSend(context, TAG);

                }
            } else {

                final String spid = intent.getStringExtra("spid");
                if (spid != null) {
                    final String prevSpid =
                            config.getScreenPrioManager().getScreenPrioValue();
                    final String previousSpid =
                            config.getScreenPrioManager().getLegacySpid();
                    // A send happens only for an id that matches neither the current screen
                    // priority value nor the stored legacy id: with current "a" and legacy "b", an
                    // incoming "b" is ignored, while "c" is stored as the legacy id and sent.
                    if (!prevSpid.equals(spid) && !spid.equals(previousSpid)) {
                        config.getScreenPrioManager().setLegacySpid(spid);
                        SettingsSaver settingsSaver = new SettingsSaver();
                        settingsSaver.triggerSend(context, TAG);

                    }
                }

            }
        } else {
            if (next != null) {
                next.handle(intent);
            }
        }
    }
}
