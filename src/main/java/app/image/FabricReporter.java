/*
 * Sends an event name as a broadcast with action fabricReportEvents and extra event; a null event
 * fails in the log call.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;

public final class FabricReporter {

    public static void sendFabricEvent(Activity activity, String event)
    {
        AppLog.logDebug("FabricReporter", "casting event for app! " + event.toString());
        Intent intent = new Intent();
        intent.setAction("fabricReportEvents");
        intent.putExtra("event",event);
        activity.sendBroadcast(intent);
    }
}
