package com.calldorado.analytics;

import android.content.Context;
import android.content.Intent;

import app.image.NetworkHelper;
import app.image.StatEventStore;

/**
 * Takes the SDK's stats events: each one is kept in the {@link StatEventStore} backlog as its
 * tracking line, and {@link #sendStats(Context)} uploads the backlog to the server.
 */
public class CalldoradoStatsReceiver {

    /**
     * Timed with the device clock at the moment of the call.
     */
    public static void sendStatsEvent(Context context, String event) {
        store(context, event, System.currentTimeMillis(), null);
    }

    /**
     * An ad event with the ad network or unit it concerns.
     */
    public static void sendAdStatsEvent(Context context, String event, String adUnitId) {
        store(context, event, System.currentTimeMillis(), adUnitId);
    }

    /**
     * An event that happened at the given time.
     */
    public static void sendStatsEventAt(Context context, String event, long time) {
        store(context, event, time, null);
    }

    /**
     * The four stats flags of an ad, sent with the event logged just before.
     */
    public static void sendAdFlags(Context context, boolean a, boolean b, boolean c, boolean d) {
        // For example, a=true, b=false, c=true, d=false gives "ad_flags_1010".
        sendStatsEvent(context, "ad_flags_" + (a ? 1 : 0) + (b ? 1 : 0) + (c ? 1 : 0) + (d ? 1 : 0));
    }

    public static void reportAllDisabled(Context context) {
        sendStatsEvent(context, "call_all_screens_disabled");
    }

    public static void reportCallStarted(Context context) {
        sendStatsEvent(context, "call_started");
    }

    public static void reportCallIdle(Context context) {
        sendStatsEvent(context, "call_idle");
    }

    public static void reportCallSkipped(Context context) {
        sendStatsEvent(context, "call_skipped");
    }

    public static void reportCallEnded(Context context) {
        sendStatsEvent(context, "call_ended");
    }

    public static void reportActivityStart(Context context) {
        sendStatsEvent(context, "aftercall_activity_start");
    }

    public static void onWicShown(Context context) {
        sendStatsEvent(context, "wic_shown");
    }

    /**
     * Kept with the time the caller gives, not the time of this call.
     */
    public static void reportHiddenNumber(Context context, long time) {
        store(context, "call_hidden_number", time, null);
    }

    public static void reportCallIdleTime(Context context, long time) {
        store(context, "call_idle_time", time, null);
    }

    /**
     * Uploads the backlog through {@link CalldoradoStatsCommunicationService}.
     */
    public static void sendStats(Context context) {
        // Only starts the service; nothing is sent on the calling thread.
        context.startService(new Intent(context, CalldoradoStatsCommunicationService.class));
    }

    private static void store(Context context, String event, long time, String adUnitId) {
        // The application context keeps the store from holding on to an activity or receiver.
        StatEventStore.getInstance(context.getApplicationContext())
                .insertEvent(NetworkHelper.buildTrackingParams(context, event, time, adUnitId));
    }
}
