/*
 * Starts ad loading for one screen and reports the outcome. The constructor logs a start event,
 * turns the screen type into a zone id, and starts an observed loader with priorities taken from
 * the configured ad zone. Each result a loader publishes arrives in update, which logs a positive,
 * negative or null end event and passes the item on to the listener.
 */
package app.image;

import android.content.Context;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ad.AdLoadingService;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Class that loops through the waterfall and returns the ad from the different zones in it.
 */
public class WaterfallLoader implements Observer {
    private static final String tag = WaterfallLoader.class.getSimpleName();

    private final Context context;

    private ArrayList<String> zoneIds = new ArrayList<>();
    private WaterfallListener listener;

    private AdZone zone = null;
    private TargetingManager zoneStore = null;

    public WaterfallLoader(AdLoadingService context, AdLoadingService listener, int screenType, AdQueueItem.ResultSource screen) {
        this.context = context;
        this.listener = listener;

        // The event name is waterfall_start_ plus the lowercased screen, or null when no screen is
        // given.
        CalldoradoStatsReceiver.sendStatsEventAt(context, (screen != null ? "waterfall_start_" + screen.toString().toLowerCase() : null), System.currentTimeMillis());

        ConfigManager configManager = ConfigManager.getInstance(context.getApplicationContext());
        zone = configManager.getAdZone();
        zoneStore = configManager.getTargetingManager();
        String zoneId = null;

        // getScreenName maps type 2 to the completed zone and every other type to the missed zone,
        // so the list holds exactly one id here.
        zoneId = LocationHelper.getScreenName(screenType);
        zoneIds.add(zoneId);

        if (!zoneIds.isEmpty()) {
           AppLog.logDebug(tag, "Zone list not empty=" + zoneIds.toString());

            for (String zoneIdTemp : zoneIds) {
                // get priorities for zone
                BannerPriorityParser priorityParser = zone.getProfilesForIds(zone.getProviderIdsForZone(zoneIdTemp));

                // Registered before loading starts, so a result published during loadProfiles
                // still reaches update.
                AdLoadingObserver zoneLoader = new AdLoadingObserver();
                zoneLoader.addObserver(this);
                zoneLoader.loadProfiles(context, priorityParser, screen);
            }
        } else {

            AppLog.logDebug(tag, "Zone list is empty!");

            listener.onWaterfallResult(null);
        }
    }

    /**
     * Synchronized so that overlapping notifications are handled one at a time. Each call logs one
     * end event and forwards the item.
     */
    @Override
    public synchronized void update(final Observable observable1, final Object result) {

        if (result != null) {
            AppLog.logDebug(tag, "update result: " + result.toString());
        } else {
            AppLog.logDebug(tag, "REsult is null");
        }
        // handle the result
        AdQueueItem adQueueItem = (AdQueueItem) result;

        String suffix = null;

        if (adQueueItem != null) {
            if (adQueueItem.isFilled()) {
                // A filled item gives waterfall_end_positive_ plus its lowercased load reason, and
                // an unfilled one gives the negative form. Without a load reason, the event name
                // stays null.
                if (adQueueItem.getLoadReason() != null) {
                    suffix = "waterfall_end_positive_" + adQueueItem.getLoadReason().toString().toLowerCase();
                }
            } else {
                if (adQueueItem.getLoadReason() != null) {
                    suffix = "waterfall_end_negative_" + adQueueItem.getLoadReason().toString().toLowerCase();
                }
            }
        } else {
            suffix = "waterfall_end_null";
        }

        CalldoradoStatsReceiver.sendStatsEventAt(context, suffix, System.currentTimeMillis());

        listener.onWaterfallResult(adQueueItem);
    }
}
