package com.calldorado.permissions;

import android.app.Activity;
import android.os.Bundle;

import app.image.PermissionDialog;
import app.image.PermissionDialog2;
import app.image.PermissionEntry;

import java.util.ArrayList;

/**
 * Asks for the permissions given in the extra "permissions" that are still denied: PermissionDialog
 * explains them, the system asks, and PermissionDialog2 leads to the overlay setting when that one is
 * still missing. The dialogs call back the obfuscated members.
 */
public class PermissionCheckActivity extends Activity {

    private static final String OVERLAY = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
    /**
     * Any other request code is ignored in onRequestPermissionsResult.
     */
    private static final int REQUEST = 74;
    private final PermissionEntry entries = new PermissionEntry();
    private ArrayList<String> denied = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra("permissions");
        // Only the still-denied ones are asked for; an empty list ends the flow at once with empty
        // results.
        denied = entries.getDeniedPermissions(this, permissions);
        if (denied.isEmpty()) {
            done(new String[0], new int[0]);
        } else {
            new PermissionDialog(this).show();
        }
    }

    private void done(String[] permissions, int[] results) {
        CalldoradoPermissionHandler.sendCallback(permissions, results);
        finish();
    }

    /** PermissionDialog's back: nothing is asked. */
    public void onPermissionDialogBack() {
        // One zero result per denied permission, since nothing was asked.
        done(denied.toArray(new String[0]), new int[denied.size()]);
    }

    /** PermissionDialog's OK: the system asks for the denied runtime permissions. */
    public void onPermissionDialogOk() {
        ArrayList<String> runtime = new ArrayList<>(denied);
        // The overlay permission is not a runtime one; PermissionDialog2 handles it instead.
        runtime.remove(OVERLAY);
        if (runtime.isEmpty()) {
            // With only the overlay left, the result path runs directly so the overlay dialog
            // still shows.
            onRequestPermissionsResult(REQUEST, new String[0], new int[0]);
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST);
        }
    }

    /** PermissionDialog2's OK: the system's overlay setting for this app. */
    public void onOverlayDialogOk() {
        entries.requestPermission(this, OVERLAY, REQUEST);
        // The overlay result is reported as -1 at once, before the user comes back from the
        // setting.
        done(new String[]{OVERLAY}, new int[]{-1});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST) {
            return;
        }
        // The overlay dialog takes precedence; the runtime results are then not passed on.
        if (denied.contains(OVERLAY) && !PermissionEntry.isPermissionGranted(this, OVERLAY)) {
            new PermissionDialog2(this).show();
        } else {
            done(permissions, grantResults);
        }
    }
}
