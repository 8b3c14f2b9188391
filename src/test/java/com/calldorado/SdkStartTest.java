package com.calldorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.image.ConfigManager;
import app.image.LocalizedStrings2;
import app.image.StatEventStore;
import app.image.StatsEvents;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.service.ConnectivityService;
import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ClientConfig;
import com.calldorado.permissions.OptInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import sdkserver.SdkServer;

/**
 * The SDK's start (opt-in, handshake with the server stand-in) and its stats to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, stopped in tearDown. The requests and stats lists below
        // are read by index, so they must hold only this test's traffic.
        server = SdkRun.start();
    }

    @After
    public void tearDown() {
        SdkRun.stop(server);
    }

    @Test
    public void acceptedOptInSendsInitAndAppliesTheServerConfig() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Calldorado.startCalldorado(host);
        // startCalldorado does not show the opt-in itself. It starts OptInActivity, and the test
        // builds that activity from the same intent.
        Intent optIn = shadowOf(host).getNextStartedActivity();
        assertEquals(OptInActivity.class.getName(), optIn.getComponent().getClassName());
        Robolectric.buildActivity(OptInActivity.class, optIn).setup();
        // Runs the main looper's pending work so the opt-in dialog exists before getLatestDialog
        // is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> yes = new ArrayList<>();
        // The accept button is found by its localized text, so changing that string changes which
        // view is clicked. get(0) throws if nothing matches.
        dialog.getWindow().getDecorView().findViewsWithText(yes, LocalizedStrings2.getLocalizedStrings().tryCallerId,
                View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();

        final ClientConfig cfg = ConfigManager.getInstance(host).getClientConfig();
        // The handshake finishes off the test thread. The assertions after this hold only once the
        // handshake flag is set.
        SdkRun.until(() -> cfg.getCfgSrvHandshake());
        assertTrue(cfg.isOptInAccepted());
        // Index 0: the config command is the first request the server sees after the opt-in is
        // accepted.
        assertEquals("config", server.requests.get(0).getString("command"));
        assertEquals("ap-talmelia-1", cfg.getApid());
        assertEquals(1, cfg.getSclid());
        assertEquals(3, ConfigManager.getInstance(host).getAdZone().getBannerProfiles().size());
        // The config's p3-enable starts the insight SDK and its connectivity test.
        assertTrue(InsightCore.isInitialized());
        assertTrue(InsightCore.getConnectivityTestEnabled());
        assertTrue(SdkRun.started.stream().anyMatch(
                i -> i.getComponent().getClassName().equals(ConnectivityService.class.getName())));
    }

    @Test
    public void reportedStatsAreKeptThenSentToTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkRun.nameNetworks(context);
        CalldoradoStatsReceiver.sendStatsEvent(context, StatsEvents.firstTimeDialogueClickOk);
        CalldoradoStatsReceiver.reportCallStarted(context);
        final StatEventStore store = StatEventStore.getInstance(context);
        assertEquals(2, store.getAllIds().length);

        CalldoradoStatsReceiver.sendStats(context);
        // A successful send empties the store, and getAllIds then returns null rather than an
        // empty array.
        SdkRun.until(() -> store.getAllIds() == null);
        // The two reported events arrive as two separate stats entries, in the order they were
        // reported.
        assertEquals(2, server.stats.size());
        assertTrue(server.stats.get(0).contains("event=first_time_dialogue_click_ok;"));
        assertTrue(server.stats.get(1).contains("event=call_started;"));
    }
}
