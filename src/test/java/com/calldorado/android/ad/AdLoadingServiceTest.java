package com.calldorado.android.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.image.AdQueue;
import app.image.AdQueueItem;
import app.image.AdZone;
import app.image.BannerPositionParser;
import app.image.BannerPriorityParser;
import app.image.ConfigManager;
import app.image.StatEventStore;

import com.calldorado.SdkRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A call start runs the zone's waterfall over its profiles; the stand-in networks never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingServiceTest {

    @Test
    public void zoneWithThreeProfilesWalksAllThreeAndQueuesTheNoFill() throws Exception {
        SdkRun.reset();
        Context context = RuntimeEnvironment.getApplication();
        // The banner part of the server stand-in's settings: zones with the profiles dfp, flurry, facebook.
        JSONObject banner = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/servers/sdkserver/config.json")),
                StandardCharsets.UTF_8)).getJSONObject("banner-priority");
        // Profiles and zones are parsed from the same banner JSON, and the zone needs both to pick
        // what to load.
        AdZone zone = ConfigManager.getInstance(context).getAdZone();
        zone.setBannerProfiles(BannerPriorityParser.fromJson(banner));
        zone.setBannerZones(BannerPositionParser.fromJson(banner));

        // With the reason START_CALL_INTENT, the queued item's load reason becomes
        // ResultSource.CALL.
        Intent start = new Intent(context, AdLoadingService.class).putExtra("reason", "START_CALL_INTENT").putExtra("callType", 2);
        AdLoadingService service = Robolectric.buildService(AdLoadingService.class, start).create().startCommand(0, 1).get();
        // Runs the main looper's pending work so the waterfall can try all three profiles before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        AdQueue queue = service.getAdQueue();
        // No waterfall is still active, so the walk has ended. Its single unfilled result stays
        // queued.
        assertEquals(0, service.getActiveWaterfalls());
        assertEquals(1, queue.size());
        AdQueueItem item = queue.get(0);
        assertFalse(item.isFilled());
        // The queued item names the last profile tried, p3.
        assertEquals("p3", item.getProfile().getName());
        assertEquals(AdQueueItem.ResultSource.CALL, item.getLoadReason());
        // The flurry profile in the middle was tried and reported its failure.
        boolean flurryFailed = false;
        StatEventStore store = StatEventStore.getInstance(context);
        for (long id : store.getAllIds()) {
            // Every stored event is scanned because flurry's failure can be at any id. The |=
            // keeps the flag true once it is found.
            flurryFailed |= store.getEvent(id).contains("event=ad_failed;") && store.getEvent(id).contains("adunitid=flurry;");
        }
        assertTrue(flurryFailed);
    }
}
