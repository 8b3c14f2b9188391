package com.calldorado.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import app.image.Base64Encoder;
import app.image.CalldoradoManager;
import app.image.CipherUtil;
import app.image.ConfigManager;
import app.image.EventsDbHelper;
import app.image.SkuParser;
import app.image.UserProfile;

import com.android.vending.billing.PlayBilling;
import com.calldorado.Calldorado;
import com.calldorado.SdkRun;
import com.calldorado.data.Search;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

import sdkserver.SdkServer;

/**
 * The SDK's intents reach their handlers through the manifest receiver's chain.
 */
@RunWith(RobolectricTestRunner.class)
public class CalldoradoIntentReceiverTest {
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
        PlayBilling.setPurchases(PlayBilling.INAPP, Collections.<String>emptyList());
    }

    private void send(Intent intent) {
        // setPackage limits the broadcast to this app's own receivers. The idle then runs the
        // receiver's main-looper work before anything is checked.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject request(final String command) throws Exception {
        // A one-element array, because the lambda can only assign through an effectively final
        // reference.
        final JSONObject[] found = new JSONObject[1];
        SdkRun.until(() -> {
            // This matches on "path", while callers assert on the returned request's "command". If
            // several requests match, the last one wins.
            for (JSONObject request : server.requests) {
                if (command.equals(request.getString("path"))) {
                    found[0] = request;
                }
            }
            // The wait ends as soon as any request with that path has arrived.
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void makeCallDialsThePhoneExtra() {
        send(new Intent("com.calldorado.android.intent.MAKE_CALL").putExtra("phone", "+4512345678"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+4512345678", dial.getDataString());
    }

    @Test
    public void searchGoesToTheServerAndItsAnswerIsStored() throws Exception {
        final ClientConfig cfg = ConfigManager.getInstance(app).getClientConfig();
        // The number travels encrypted under a fresh IV that goes along as its own extra. The
        // receiver needs both extras to read it.
        byte[] iv = CipherUtil.randomBytes();
        send(new Intent("com.calldorado.android.intent.SEARCH").putExtra("iv", iv)
                .putExtra("phone", Base64Encoder.encode(CipherUtil.encrypt("+4588776655".getBytes(), iv)))
                .putExtra("isAb", false).putExtra("manualSearch", false));
        SdkRun.until(() -> cfg.getServerSearch() != null);
        // Index 0 assumes the search is the first request the server received in this test.
        assertEquals("search", server.requests.get(0).getString("command"));
        assertEquals("Pizza Roma", Search.getFirstItem(cfg.getServerSearch()).getName());
    }

    @Test
    public void ratingRequestSendsTheReviewCommand() throws Exception {
        send(new Intent("com.calldorado.android.intent.SEND_RATING_REQ"));
        assertEquals("review", request("review").getString("command"));
    }

    @Test
    public void triggerSendSendsThePendingConfig() throws Exception {
        send(new Intent("com.calldorado.android.intent.TRIGGER_SEND"));
        assertEquals("config", request("config").getString("command"));
    }

    @Test
    public void initSdkTakesTheAccountIdAndStartsTheHandshake() throws Exception {
        send(new Intent("com.calldorado.android.intent.INITSDK"));
        // Waiting for the config request shows the handshake started before the account id is
        // read.
        request("config");
        assertEquals("a1-talmelia-pdf", ConfigManager.getInstance(app).getClientConfig().getAccountId());
    }

    @Test
    public void premiumUpdateSyncsTheBillingWhichAnswersUnpaid() throws Exception {
        ClientConfig cfg = ConfigManager.getInstance(app).getClientConfig();
        send(new Intent("com.calldorado.android.intent.PREMIUMUPDATE"));
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(GoogleSyncService.class.getName(), sync.getComponent().getClassName());
        // The first run has no SKU settings and no purchases, so premium stays off.
        Robolectric.buildService(GoogleSyncService.class, sync).create().startCommand(0, 1);
        assertFalse(cfg.isPremium());

        // Premium needs both the SKU settings listing "pro" and a matching in-app purchase.
        // tearDown clears the purchases so other tests start unpaid.
        cfg.setSkuSettings(SkuParser.fromJson(new JSONObject("{\"suid\": \"s1\", \"sku\": [\"pro\"]}")));
        PlayBilling.setPurchases(PlayBilling.INAPP, Collections.singletonList("pro"));
        // A second run of the same sync intent, with start id 2, after the purchase exists.
        Robolectric.buildService(GoogleSyncService.class, sync).create().startCommand(0, 2);
        assertTrue(cfg.isPremium());
    }

    @Test
    public void ownPackageReplacedSchedulesTheJobService() throws Exception {
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        // A system broadcast: handed to the receiver as the system would.
        new CalldoradoIntentReceiver().onReceive(app, replaced);
        // The job's service must be the SDK's job service, and the job must be persisted so it
        // survives a reboot.
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(CalldoradoJobSchedulerService.class.getName(),
                scheduler.getAllPendingJobs().get(0).getService().getClassName());
        assertTrue(scheduler.getAllPendingJobs().get(0).isPersisted());
    }

    @Test
    public void targetingStoresTheHostsUserProfile() {
        send(new Intent("com.calldorado.android.intent.TARGETING").putExtra("targeting_type", 0)
                .putExtra("targeting_info", "{\"age\": \"34\", \"gender\": \"female\"}"));
        // targeting_type 0 carries the profile JSON, which is stored under the "developer" key.
        UserProfile profile = ConfigManager.getInstance(app).getTargetingManager().loadTargeting("developer");
        assertEquals("female", profile.gender);
    }

    @Test
    public void dynamicReEngagementStoresThePromo() {
        // This path uses no broadcast. The promo is written on the main looper, hence the idle
        // before the table is read.
        CalldoradoManager.sendDynamicReEngagement(app, new Calldorado.ReEngagementField("spring", "talmelia://offer",
                "Try the PDF tools", 0, null, 1000L, 2000L));
        shadowOf(Looper.getMainLooper()).idle();
        EventsDbHelper db = new EventsDbHelper(app);
        Cursor row = db.getReadableDatabase().rawQuery(
                "select deep_link, message from re_engagement_client where _id = ?", new String[]{"spring"});
        assertTrue(row.moveToFirst());
        assertEquals("talmelia://offer", row.getString(0));
        assertEquals("Try the PDF tools", row.getString(1));
        // Closes the cursor and the helper so the database is not left open for the next test.
        row.close();
        db.close();
    }
}
