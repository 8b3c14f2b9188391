/*
 * Decides whether client state needs sending and asks for it by broadcast. sendPending runs the
 * package info launcher when package info exists, constructs an ExtraPackageHandler without
 * keeping it, and then calls checkForSend. checkForSend sends at most one TRIGGER_SEND broadcast:
 * when the sent state id differs from the current one, or else when the change-list ids disagree.
 */
package app.image;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.ClientConfig;

public class SettingsSaver {

    private final static String TAG = SettingsSaver.class.getSimpleName();

    public void sendPending(Context c) {

        PackageInfoParser packageInfoParser = ConfigManager.getInstance(c).getClientConfig().getPackageInfo();

        if (packageInfoParser != null) {
            new PackageInfoLauncher().launch(c, packageInfoParser);
        }

        new ExtraPackageHandler(c);

        checkForSend(c, TAG);

    }


    public void checkForSend(Context c, String caller) {
        ClientConfig cfg = ConfigManager.getInstance(c).getClientConfig();

        AppLog.logDebug(TAG, "checkForSend cfg.getSentStateId(): " + cfg.getSentStateId() + ", cfg.getStateId(): " + cfg.getStateId() + ", cfg.getSclid(): " + cfg.getSclid());

        if (cfg.getSentStateId() != cfg.getStateId()) {
            AppLog.logDebug(TAG, "checkForSend server settings != client settings");
            triggerSend(c, caller);
        } else if (cfg.getPackageConfig() != null && cfg.getSclid() != cfg.getPackageConfig().getCclid()) {
            AppLog.logDebug(TAG, "checkForSend server changelist != client changelist");
            triggerSend(c, caller);
        }
    }

    public void triggerSend(Context c, String callingClass) {

        AppLog.logDebug(TAG, "TRIGGER_SEND called from " + callingClass);
        Intent i = new Intent();
        i.setAction("com.calldorado.android.intent.TRIGGER_SEND");
        // setPackage limits delivery of the broadcast to receivers in that one package.
        i.setPackage(ConfigManager.getInstance(c).getClientConfig().getPackageName());
        c.sendBroadcast(i);
    }
}
