package app.image;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.DataUtilityService;
import com.calldorado.android.ui.CallerIdActivity;

import java.util.ArrayList;

/**
 * The purpose of this is to broadcast events of impressions
 * and such.
 */
public class ImpressionBroadcaster {
    /**
     * Used as the log tag for every broadcast this class logs at info level.
     */
    private static final String tag = ImpressionBroadcaster.class.getSimpleName();

    /**
     * Broadcast a scrap report
     *
     * @param context   the DataUtility service to send the broadcast from
     * @param errors    The array list containing the scrap logs
     * @param timeSpent The total time elapsed scrapping
     */
    public static void broadcastScrapReport(DataUtilityService context,
                                            ArrayList errors,
                                            long timeSpent, long sourceTimeSpent, long completeScrapTime) {
        // The intent has no component or package set, so it goes to every receiver registered for
        // this action.
        Intent intent = new Intent();
        intent.setAction("com.cdo.rapporting.scrap");
        // Extras use fixed key names that receivers must match exactly: error, sourcetime,
        // scraptime and completetime.
        intent.putStringArrayListExtra("error", errors);
        intent.putExtra("sourcetime", sourceTimeSpent);
        intent.putExtra("scraptime", timeSpent);
        intent.putExtra("completetime", completeScrapTime);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast an ad fill
     *
     * @param context the callerId activity to send the broadcast from
     * @param item    the ad queue item to read info from
     */
    public static void broadcastAdFill(CallerIdActivity context,
                                       AdQueueItem item, boolean isRebornAd) {
        Intent intent = new Intent();
        intent.setAction("com.cdo.ad.impression");
        // A null item, or an item whose provider is null, throws here before any broadcast is
        // sent.
        intent.putExtra("fill", item.isFilled());
        intent.putExtra("provider", item.getLoader().getName());
        intent.putExtra("reborn", isRebornAd);
        // Written to the log file as well when file logging is enabled, because logInfo writes to
        // file.
        AppLog.logInfo(tag, "broadCastAdFill fill=" + item.isFilled() + ", provider=" + item.getLoader().getName() + ", reborn=" + isRebornAd);
        context.sendBroadcast(intent);
    }


    /**
     * Broadcast a page impression
     *
     * @param context the CallerIdActivity
     */
    public static void broadcastPageImpression(CallerIdActivity context) {
        Intent intent = new Intent();
        // Carries no extras; receivers only see that the action happened.
        intent.setAction("com.cdo.page.impression");
        AppLog.logInfo(tag, "broadcastPageImpression");
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast the ad impression time
     *
     * @param context the CallerIdActivity
     */
    public static void broadcastAdImpressionTime(CallerIdActivity context, String time) {
        Intent intent = new Intent();
        intent.setAction("com.cdo.ad.impression_time");
        // The time is passed as a string, so receivers must parse it themselves.
        intent.putExtra("time", time);
        AppLog.logInfo(tag, "broadCastAdImpressionTime time=" + time);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast a waterfall chain status for DFP
     * <p/>
     * classTag - The classTag for the message
     * methodTag - The methodTag for the message
     * message - The message to log
     *
     * @param context the Context
     * @param classTag - The classTag for the message
     * @param methodTag - The methodTag for the message
     * @param message - The message to log
     */
    public static void broadcastWaterfallDfpLog(Context context, String classTag, String methodTag, String message) {
        // The DFP, Facebook and exception broadcasts share the classTag and methodTag keys and
        // differ only in action and the last key.
        Intent intent = new Intent();
        intent.setAction("com.cdo.rapporting.waterfall_dfp_logs");
        intent.putExtra("classTag", classTag);
        intent.putExtra("methodTag", methodTag);
        intent.putExtra("message", message);
        AppLog.logInfo(tag, "broadCastWaterfallChainStatus classTag=" + classTag + ", methodTag=" + methodTag + ", message=" + message);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast a waterfall chain status for Facebook
     * <p/>
     * classTag - the classTag of calling method
     * methodTag - method tag of calling method
     * message - The message to log
     *
     * @param context the Context
     * @param classTag - the classTag of calling method
     * @param methodTag - method tag of calling method
     * @param message - The message to log
     */
    public static void broadcastWaterfallFacebookLog(Context context, String classTag, String methodTag, String message) {
        Intent intent = new Intent();
        intent.setAction("com.cdo.rapporting.waterfall_facebook_logs");
        intent.putExtra("classTag", classTag);
        intent.putExtra("methodTag", methodTag);
        intent.putExtra("message", message);
        AppLog.logInfo(tag, "broadCastWaterfallChainStatus classTag=" + classTag + ", methodTag=" + methodTag + ", message=" + message);
        context.sendBroadcast(intent);
    }


    /**
     * Broadcast a waterfall chain status for exceptions
     * <p/>
     * classTag - the classTag of the calling method
     * methodTag - method tag of the calling method
     * exception - The exception message to log
     *
     * @param context the Context
     * @param classTag - the classTag of the calling method
     * @param methodTag - method tag of the calling method
     * @param exception - The exception message to log
     */
    public static void broadcastWaterfallException(Context context, String classTag, String methodTag, String exception) {
        Intent intent = new Intent();
        intent.setAction("com.cdo.rapporting.waterfall_exceptions");
        intent.putExtra("classTag", classTag);
        intent.putExtra("methodTag", methodTag);
        // The key here is exception, not message, so receivers for this action must read a
        // different extra.
        intent.putExtra("exception", exception);
        AppLog.logInfo(tag, "broadCastWaterfallChainStatus classTag=" + classTag + ", methodTag=" + methodTag + ", exception=" + exception);
        context.sendBroadcast(intent);
    }


}
