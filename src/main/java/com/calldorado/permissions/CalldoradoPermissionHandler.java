package com.calldorado.permissions;

import android.app.Activity;
import android.content.Intent;

import app.image.AppLog;
import app.image.ConfigManager;
import app.image.PermissionEntry;

import com.calldorado.Calldorado;

import java.util.ArrayList;

/**
 * Runs the SDK's start from a host activity: the opt-in the first time, then the permissions the
 * host asks for, then the INITSDK broadcast that starts the SDK.
 */
public final class CalldoradoPermissionHandler {

    private static final String TAG = CalldoradoPermissionHandler.class.getSimpleName();
    /** The activity the current flow started from (the host, or the settings screen). */
    private static Activity activityContext;

    public static Activity getActivityContext() {
        return activityContext;
    }

    /** Shows the opt-in if it was never shown; otherwise goes on with permissions and setup. */
    public static void initCalldorado(Activity activity, boolean promptForPermissions,
                                      Calldorado.OptInPresentationType type, ArrayList<String> permissions) {
        // Stored before branching so both paths see the starting activity.
        activityContext = activity;
        boolean optInShown = activity.getSharedPreferences("calldorado", Activity.MODE_PRIVATE)
                .getBoolean("optInHasBeenShown", false);
        // The opt-in is skipped when it was shown before or the config already records acceptance.
        if (!optInShown && !ConfigManager.getInstance(activity).getClientConfig().isOptInAccepted()) {
            showStandAloneOptin(activity, promptForPermissions, permissions, type);
        } else {
            handlePermissionsAndSetup(activity, promptForPermissions, permissions, type, TAG);
        }
    }

    /** Opens the full-screen opt-in over the given activity. */
    public static void showStandAloneOptin(Activity activity, boolean promptForPermissions,
                                           ArrayList<String> permissions, Calldorado.OptInPresentationType type) {
        // Set here too because this method can be called without initCalldorado.
        activityContext = activity;
        AppLog.logDebug(TAG, "showing opt-in, presentation " + type);
        Intent intent = new Intent(activity, OptInActivity.class);
        intent.putExtra("promptForPermissions", promptForPermissions);
        intent.putStringArrayListExtra("permissions", permissions);
        activity.startActivity(intent);
    }

    /**
     * After the opt-in: asks for the denied permissions of the list when told to prompt, then sends
     * INITSDK, whose handler starts the server handshake.
     */
    public static void handlePermissionsAndSetup(Activity activity, boolean promptForPermissions, ArrayList permissions,
                                                 Calldorado.OptInPresentationType type, String from) {
        AppLog.logDebug(TAG, "setup from " + from + ", presentation " + type);
        // A null activity stops here, before both the permission check and INITSDK.
        if (activity == null) {
            return;
        }
        if (promptForPermissions && permissions != null) {
            // One denied permission is enough; the whole list goes to PermissionCheckActivity,
            // which picks out the denied ones itself.
            for (Object permission : permissions) {
                if (!PermissionEntry.isPermissionGranted(activity, (String) permission)) {
                    Intent intent = new Intent(activity, PermissionCheckActivity.class);
                    intent.putExtra("permissions", new ArrayList<String>(permissions));
                    activity.startActivity(intent);
                    break;
                }
            }
        }
        // INITSDK goes out straight away, without waiting for the permission screen's answers.
        Intent init = new Intent("com.calldorado.android.intent.INITSDK");
        // Limited to this app's package so only its own receiver gets the broadcast.
        init.setPackage(activity.getPackageName());
        activity.sendBroadcast(init);
    }

    /** Ends the flow with the permission results (empty when the opt-in was left with back). */
    public static void sendCallback(String[] permissions, int[] results) {
        // Stops at the shorter array, so arrays of different lengths do not throw.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            AppLog.logDebug(TAG, permissions[i] + " -> " + results[i]);
        }
        // Clearing marks the flow as finished for getActivityContext.
        activityContext = null;
    }
}
