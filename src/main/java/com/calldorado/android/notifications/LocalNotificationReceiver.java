package com.calldorado.android.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Fired by the reminder alarm of NotificationAlarmTask: posts the reminder notification with the
 * number, which dials it when tapped.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra("PHONENUMBER");
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.sym_action_call)
                .setContentTitle(intent.getStringExtra("HEADER"))
                .setContentText(number)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 1, dial, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
    }
}
