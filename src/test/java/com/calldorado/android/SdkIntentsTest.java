package com.calldorado.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.image.CalldoradoManager;
import app.image.ConfigManager;
import app.image.FollowUpItem;
import app.image.StatsEvents;

import com.calldorado.Calldorado;
import com.calldorado.SdkRun;
import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.db.dao.Bo;
import com.calldorado.android.service.DataUtilityService;
import com.calldorado.android.ui.CallerIdActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import sdkserver.SdkServer;

/**
 * The SDK intents beside CalldoradoIntentReceiverTest's, through the manifest receiver's chain.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkIntentsTest {
    private SdkServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SdkRun.start();
        app = RuntimeEnvironment.getApplication();
        // The handlers that wait for the SDK's send date act once it has passed.
        ConfigManager.getInstance(app).getClientConfig().setLastSentDate(new Date(0));
    }

    @After
    public void tearDown() {
        SdkRun.stop(server);
        // Only the scrape test sets this property. Clearing it keeps it from reaching other tests
        // in the same JVM.
        System.clearProperty("calldorado.scrape.url");
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean requested(String command) throws Exception {
        for (JSONObject request : server.requests) {
            // Matches on "path", like the request helper in CalldoradoIntentReceiverTest.
            if (request.getString("path").equals(command)) {
                return true;
            }
        }
        return false;
    }

    private int count(String action) {
        int n = 0;
        // getBroadcastIntents holds every broadcast sent in this test, including the ones the test
        // sent itself.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            n += action.equals(intent.getAction()) ? 1 : 0;
        }
        return n;
    }

    private Intent broadcast(String action) {
        // Returns the first match in send order, or null if there is none.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void wicPositionAndTargetedNumbersAreStored() {
        send(new Intent("com.calldorado.android.intent.WIC_POSITION").putExtra("wicPosition", 240));
        send(new Intent("com.calldorado.android.intent.TARGETING").putExtra("targeting_type", 1)
                .putExtra("targeting_phone_numbers", "[\"+4512345678\"]"));
        // The default of 0 makes an absent preference fail the check.
        assertEquals(240, app.getSharedPreferences(ClientConfig.PREFS_NAME, 0).getInt("wicPosition", 0));
        assertEquals("[\"+4512345678\"]", app.getSharedPreferences("calldorado.targeting", 0).getString("phoneNumbers", null));
    }

    @Test
    public void promoOfAServerReEngagementShowsInTheAfterCallList() throws Exception {
        long now = System.currentTimeMillis();
        // The promo window runs from one minute ago to an hour ahead, so it is active when the
        // after-call screen is built. The name "spring" matches the client promo sent below.
        server.settings.put("reengage", new JSONObject().put("status", "1").put("reid", "re-1").put("items", new JSONArray()
                .put(new JSONObject().put("id", "r1").put("name", "spring").put("type", "DYNAMIC_TEXT")
                        .put("message", "server text").put("start", now - 60000).put("end", now + 3600000))));
        send(new Intent("com.calldorado.android.intent.TRIGGER_SEND"));
        // Waits until the server's reengage answer is stored, with list id re-1, before the client
        // promo is sent.
        SdkRun.until(() -> "re-1".equals(Bo.getInstance(app).getReEngagementListID()));

        CalldoradoManager.sendDynamicReEngagement(app, new Calldorado.ReEngagementField("spring", "talmelia://offer",
                "Try the PDF tools", 0, null, 0L, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        CallerIdActivity screen = Robolectric.buildActivity(CallerIdActivity.class).setup().get();
        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        // Asserts on the adapter's last item. An empty adapter would give index -1.
        FollowUpItem last = (FollowUpItem) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals(210, last.getType());
        assertEquals("Try the PDF tools", last.getTitle());
    }

    /**
     * Depth-first search that returns the first view of the type in child order, or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void powerConnectedSendsTheStatsAndTellsTheOtherApps() throws Exception {
        SdkRun.nameNetworks(app);
        CalldoradoStatsReceiver.sendStatsEvent(app, StatsEvents.firstTimeDialogueClickOk);
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Waits for both the config request and at least one stats entry, since the power event
        // triggers both.
        SdkRun.until(() -> requested("config") && !server.stats.isEmpty());
        assertTrue(server.stats.get(0).contains("event=first_time_dialogue_click_ok;"));
        // broadcast returns null if PACEMAKER was never sent, and this line then throws a
        // NullPointerException.
        assertTrue(broadcast("com.calldorado.android.intent.PACEMAKER").hasExtra("CALLDORADO_PACKAGES_EXTRA"));
    }

    @Test
    public void ownUpgradeRedoesTheSetupAndSendsInit() throws Exception {
        // Seeded so the upgrade's removal of deviceIdHash can be observed.
        app.getSharedPreferences("FBAdPrefs", 0).edit().putString("deviceIdHash", "h").commit();
        // A system broadcast, handed straight to the receiver as the system would deliver it.
        new CalldoradoIntentReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        SdkRun.until(() -> requested("config"));
        assertFalse(app.getSharedPreferences("FBAdPrefs", 0).contains("deviceIdHash"));
        SharedPreferences calldorado = app.getSharedPreferences("calldorado", 0);
        assertTrue(calldorado.getBoolean("optInHasBeenShown", false));
        assertTrue(ConfigManager.getInstance(app).getClientConfig().isOptInAccepted());
    }

    @Test
    public void cdoidOfAnotherAppIsAnsweredWhileTheJobServiceRuns() {
        // The job service is created first, because the CDOID answer is expected only while it
        // runs.
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
        // No setPackage here, so the request reaches the receivers as another app's broadcast
        // would.
        app.sendBroadcast(new Intent("com.calldorado.android.intent.CDOID").putExtra("CALLDORADO_PACKAGES_EXTRA_5", "cdo-42")
                .putExtra("CALLDORADO_PACKAGES_EXTRA_6", "com.other.app"));
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the request this test sent. The answer is the next broadcast.
        Intent answer = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals("com.calldorado.android.intent.CDOID", answer.getAction());
        assertEquals("cdo-42", answer.getStringExtra("CALLDORADO_PACKAGES_EXTRA_5"));
        assertEquals(ConfigManager.getInstance(app).getClientConfig().getClid(), answer.getStringExtra("CALLDORADO_PACKAGES_EXTRA_4"));
        // The answer carries this app's package and client id, and keeps the request's extra 5.
        assertEquals(app.getPackageName(), answer.getStringExtra("CALLDORADO_PACKAGES_EXTRA_6"));
    }

    @Test
    public void screenPriorityIdOfAnotherAppIsKeptAndSentOnce() {
        Intent priority = new Intent("com.calldorado.android.intent.PRIORITY").putExtra("clid", "cl-other").putExtra("spid", "7");
        send(priority);
        assertEquals("7", ConfigManager.getInstance(app).getScreenPrioManager().getLegacySpid());
        // The first PRIORITY with a new spid sends one TRIGGER_SEND. Sending the same spid again
        // sends none.
        assertEquals(1, count("com.calldorado.android.intent.TRIGGER_SEND"));
        send(priority);
        assertEquals(1, count("com.calldorado.android.intent.TRIGGER_SEND"));
    }

    @Test
    public void unnamedCallerIsScrapedFromTheDirectoryPage() throws Exception {
        // The template's three %s fill in order with country, prefix and number.
        System.setProperty("calldorado.scrape.url", "http://" + server.host() + "/page?country=%s&prefix=%s&number=%s");
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE,
                TelephonyManager.EXTRA_STATE_RINGING).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+4522334455"));
        // The scrape report is broadcast once DataUtilityService has finished.
        SdkRun.until(() -> broadcast("com.cdo.rapporting.scrap") != null);
        Intent scrape = null;
        // The last matching start wins. If the service was never started, scrape stays null and
        // the next line throws.
        for (Intent started : SdkRun.started) {
            if (started.getComponent().getClassName().equals(DataUtilityService.class.getName())) {
                scrape = started;
            }
        }
        // Country and prefix are derived from the incoming number's +45: "DK" and "+45".
        assertEquals("DK", scrape.getStringExtra("country"));
        assertEquals("+45", scrape.getStringExtra("prefix"));
        assertEquals("+4522334455", scrape.getStringExtra("number"));
        // An empty error list means the directory page for the number was found.
        assertTrue(broadcast("com.cdo.rapporting.scrap").getStringArrayListExtra("error").isEmpty());
    }
}
