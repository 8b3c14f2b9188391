package com.calldorado.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import app.image.ConfigManager;
import app.image.LocalizedStrings2;
import app.image.PermissionDialog;
import app.image.RationaleDialog;

import com.calldorado.SdkRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Date;

import sdkserver.SdkServer;

/**
 * The settings screen's switches go through the PRIORITY broadcast into the stored Setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * One server per test: setUp starts it and tearDown stops it.
     */
    private Application app;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkRun.start();
        app = RuntimeEnvironment.getApplication();
        // These permissions are granted for every test. The refusal test denies location again on
        // top of this grant.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        // As after the first config reply: from then on the chain's handlers take the PRIORITY intent.
        ConfigManager.getInstance(app).getClientConfig().setLastSentDate(new Date(0));
    }

    @After
    public void tearDown() {
        SdkRun.stop(server);
    }

    /**
     * Returns the first view whose text contains the given text, ignoring case. If nothing
     * matches, get(0) throws IndexOutOfBoundsException and the test fails at the lookup.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static Switch missedCallSwitch(SettingsActivity activity) {
        return (Switch) find(activity.getWindow().getDecorView(), LocalizedStrings2.getLocalizedStrings().missedCallDescription);
    }

    @Test
    public void aScreenSwitchedOffIsStoredSentAndShownOffOnReopen() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The switch is turned on first, so turning it off is a real change whatever the stored
        // default was.
        missedCallSwitch(activity).setChecked(true);
        // Idling runs the main-looper work the change posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        missedCallSwitch(activity).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ConfigManager.getInstance(app).getClientConfig().getSetting().isMissed_call());
        // the change goes to the server with the next request
        final JSONObject[] sent = new JSONObject[1];
        // Only the latest request carrying "setting" is kept, since an earlier one may still hold
        // the on state. Position 4 of its "screen" array is the flag that must read false.
        SdkRun.until(() -> {
            for (JSONObject request : server.requests) {
                sent[0] = request.has("setting") ? new JSONObject(request.getString("setting")) : sent[0];
            }
            return sent[0] != null && !sent[0].getJSONArray("screen").getBoolean(4);
        });
        // A new activity has to take the switch state from the stored Setting, not from the first
        // instance's views.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(missedCallSwitch(reopened).isChecked());
    }

    @Test
    public void aPermissionRefusedForGoodTurnsTheSwitchBackOff() {
        // Location is denied here, so switching it on has to ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch location = (Switch) find(activity.getWindow().getDecorView(),
                LocalizedStrings2.getLocalizedStrings().useLocationForSearch);
        // Off, then on, so the on is a change the activity reacts to.
        location.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        location.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain instanceof PermissionDialog);
        find(explain.getWindow().getDecorView(), app.getString(android.R.string.ok)).performClick();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered by hand. The test relies on the activity answering request code
        // 73 with a rationale dialog.
        activity.onRequestPermissionsResult(73, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale instanceof RationaleDialog);
        // Cancel on the rationale is the refused-for-good path. Both the switch and the stored
        // setting must end up off.
        find(rationale.getWindow().getDecorView(), LocalizedStrings2.getLocalizedStrings().cancelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(location.isChecked());
        assertFalse(ConfigManager.getInstance(app).getClientConfig().getSetting().isLocation_enabled());
    }
}
