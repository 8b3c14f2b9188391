package com.calldorado.android.actionreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.image.ExtraPackageHandler;
import app.image.AppLog;

/**
 * Receives the CDOID broadcast sent by other apps.
 */
public class CalldoradoCdoidReceiver extends BroadcastReceiver
{
    /**
     * Reads the CDOID broadcast extras and hands the second package list to ExtraPackageHandler
     * when another app sent it.
     */
    private static final String logTag = CalldoradoCdoidReceiver.class.getSimpleName();
    /**
     *
     * Is used in order to generally handle the
     * broadcast that we receive from other apps
     *
     * @param context the context of the calling class.
     * @param intent the status intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the CDOID action is handled; any other action is ignored.
        if (intent.getAction().equals("com.calldorado.android.intent.CDOID"))
        {
            String logTagLocal = " ";
            AppLog.logDebug(logTag, logTagLocal + "processing intent ...");
            // Each extra is read under its prefixed key first, and the unprefixed key is only a
            // fallback, so senders using either naming are accepted.
            String packageListExtra1 = intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_4");
            if (packageListExtra1 == null) {
                packageListExtra1 = intent.getStringExtra("PACKAGES_EXTRA_4");
            }
            String packageListExtra2 = intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_5");
            if (packageListExtra2 == null) {
                packageListExtra2 = intent.getStringExtra("PACKAGES_EXTRA_5");
            }
            String senderApplicationId = intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_6");
            if (senderApplicationId == null) {
                senderApplicationId = intent.getStringExtra("PACKAGES_EXTRA_6");
            }
            // Nothing happens without a sender id, and broadcasts whose sender id equals this
            // app's own package name are ignored.
            if (senderApplicationId != null) {
                if (!senderApplicationId.equals(context.getPackageName())) {
                    AppLog.logInfo(logTag, "Broadcast received from other app...");
                    // handle the second package list only when no first list was sent
                    if (packageListExtra1 == null) {
                        // The handler is built only for its side effects; the instance is not
                        // kept.
                        new ExtraPackageHandler(
                                        context, packageListExtra2);
                    }
                }
            }
        }
    }
}
