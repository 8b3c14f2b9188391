package com.calldorado.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import app.image.ConfigManager;
import app.image.LocalizedStrings2;

import com.calldorado.SdkRun;
import com.calldorado.data.Setting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import device.DeviceData;
import sdkserver.SdkServer;

/**
 * A phone call through CallStateHandler ends on the after-call screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerIdActivityTest {
    private SdkServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SdkRun.start();
        app = RuntimeEnvironment.getApplication();
        // Grants the phone-state, call-log and contacts permissions the call handling reads with.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Lets the caller overlay window be added while the phone rings.
        ShadowSettings.setCanDrawOverlays(true);
        SdkRun.nameNetworks(app);
        // As after the first config reply: from then on the chain's handlers take the call states.
        ConfigManager.getInstance(app).getClientConfig().setLastSentDate(new Date(0));
    }

    @After
    public void tearDown() {
        SdkRun.stop(server);
    }

    private void callState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        // Not limited by setPackage, so it reaches every registered receiver as a system broadcast
        // would.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The after-call screen the call ended on, or null. */
    private CallerIdActivity afterCallScreen() {
        Intent started;
        // Drains the started activities. Intents that don't match are consumed, and each later
        // call goes on from where the last one stopped.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent().getClassName().equals(CallerIdActivity.class.getName())) {
                return Robolectric.buildActivity(CallerIdActivity.class, started).setup().get();
            }
        }
        return null;
    }

    /** Waits for the after-call screen: after a missed call it comes from a thread that waits for the search. */
    private CallerIdActivity awaitAfterCallScreen() throws Exception {
        final CallerIdActivity[] screen = new CallerIdActivity[1];
        // The assignment inside the lambda keeps the screen built by the poll that succeeded.
        SdkRun.until(() -> (screen[0] = afterCallScreen()) != null);
        return screen[0];
    }

    private static boolean shows(CallerIdActivity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void anAnsweredCallFromTheDirectoryEndsOnTheScreenWithItsName() throws Exception {
        callState(TelephonyManager.EXTRA_STATE_RINGING, "+4512345678");
        // Ringing triggers a server search, and the overlay shows the found name only after the
        // answer is stored.
        SdkRun.until(() -> ConfigManager.getInstance(app).getClientConfig().getServerSearch() != null);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The overlay is the first window the window manager holds.
        assertTrue(shows(windows.getViews().get(0), "Jens Hansen")); // the caller overlay
        callState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+4512345678");
        // idleFor moves the looper's clock forward, so the answered call counts as 30 s long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the call lasts 30 s
        callState(TelephonyManager.EXTRA_STATE_IDLE, "+4512345678");
        CallerIdActivity screen = awaitAfterCallScreen();
        assertTrue(shows(screen, "Jens Hansen"));
        assertEquals(2, screen.getIntent().getIntExtra("screen_type", 0)); // completed call
    }

    @Test
    public void aMissedCallFromAnUnknownNumberEndsOnTheUnknownCallerScreen() throws Exception {
        callState(TelephonyManager.EXTRA_STATE_RINGING, "+4599999999");
        callState(TelephonyManager.EXTRA_STATE_IDLE, "+4599999999");
        CallerIdActivity screen = awaitAfterCallScreen();
        assertTrue(shows(screen, LocalizedStrings2.getLocalizedStrings().unknownCaller));
        assertEquals(6, screen.getIntent().getIntExtra("screen_type", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the contact's photo stream is null, which native decoding takes
    public void aMissedCallFromAContactEndsOnTheScreenWithTheContactsName() throws Exception {
        System.setProperty("device.data", "stubs/device"); // the phone's contacts
        Robolectric.setupContentProvider(DeviceData.class, "com.android.contacts");
        callState(TelephonyManager.EXTRA_STATE_RINGING, "+4520304050");
        callState(TelephonyManager.EXTRA_STATE_IDLE, "+4520304050");
        assertTrue(shows(awaitAfterCallScreen(), "Anna Berg"));
    }

    @Test
    public void aCompletedOutgoingCallToTheDirectoryEndsOnTheScreenWithItsName() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+12025550143"));
        callState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+12025550143");
        Thread.sleep(6000); // an outgoing call's length is measured on the wall clock: over 5 s completes it
        callState(TelephonyManager.EXTRA_STATE_IDLE, "+12025550143");
        CallerIdActivity screen = awaitAfterCallScreen();
        assertTrue(shows(screen, "Maria Lopez"));
        assertEquals(2, screen.getIntent().getIntExtra("screen_type", 0)); // completed call
        assertNull(afterCallScreen()); // one screen, not two
    }

    /** A number without its country code, on a phone in Danish: the header's time stands where the text's ##1 is. */
    @Test
    @Config(qualifiers = "da")
    public void aMissedCallFromALocalNumberShowsItsTimeInTheHeader() throws Exception {
        callState(TelephonyManager.EXTRA_STATE_RINGING, "88776655");
        callState(TelephonyManager.EXTRA_STATE_IDLE, "88776655");
        CallerIdActivity screen = awaitAfterCallScreen();
        // Formatted from the recorded call start, so the expected text does not depend on the
        // clock when the check runs.
        String time = new SimpleDateFormat("HH:mm").format(new Date(
                ConfigManager.getInstance(app).getPhoneStateData().getTimeWhenCallWasInitiated()));
        // The text is Danish because of the "da" qualifier.
        assertTrue(shows(screen, "Ubesvaret opkald hos: " + time));
    }

    /** A hidden number has nothing to search for or show. */
    @Test
    public void aMissedCallFromAHiddenNumberShowsNothing() throws Exception {
        callState(TelephonyManager.EXTRA_STATE_RINGING, null);
        callState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // A hidden number starts no screen to wait for, so the test waits a fixed 2 s, long enough
        // for a late screen to have been started.
        final long end = System.currentTimeMillis() + 2000;
        SdkRun.until(() -> System.currentTimeMillis() > end);
        assertNull(afterCallScreen());
    }

    @Test
    public void aScreenSwitchedOffIsNotShown() throws Exception {
        // This Setting turns off the screen for a missed call from an unknown number, as the null
        // checked below shows.
        ConfigManager.getInstance(app).getClientConfig().setSetting(
                new Setting(true, true, true, true, false, false, true, true, false, true));
        callState(TelephonyManager.EXTRA_STATE_RINGING, "+4599999999");
        callState(TelephonyManager.EXTRA_STATE_IDLE, "+4599999999");
        final long end = System.currentTimeMillis() + 2000; // the missed-call screen above comes within this
        SdkRun.until(() -> System.currentTimeMillis() > end);
        assertNull(afterCallScreen());
    }
}
