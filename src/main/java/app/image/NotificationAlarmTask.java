/*
 * Schedules a reminder notification from a background thread. It builds a broadcast intent for
 * LocalNotificationReceiver carrying a localized header, the phone number and the search as a JSON
 * string, then sets a wake-up alarm to fire it delay milliseconds from now.
 */
package app.image;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.calldorado.android.notifications.LocalNotificationReceiver;
import com.calldorado.data.Search;

import java.util.Calendar;

public class NotificationAlarmTask extends AsyncTask {
    private static final String tag = NotificationAlarmTask.class.getSimpleName();
    private final String phoneNumber;
    private final long delay;
    private final Search search;
    private Context mContext;

    public NotificationAlarmTask(Context context, String phoneNumber, long delay, Search search) {
        super();
        this.mContext = context;
        this.phoneNumber = phoneNumber;
        this.delay = delay;
        this.search = search;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        long timeNow = Calendar.getInstance().getTimeInMillis();
        Intent myIntent = new Intent(mContext, LocalNotificationReceiver.class);

        String header = LocalizedStrings2.getLocalizedStrings().reminder;

        myIntent.putExtra("HEADER", header);
        myIntent.putExtra("PHONENUMBER", phoneNumber);
        myIntent.putExtra("search", Search.toJson(search) != null ? Search.toJson(search).toString() : null);

        // The fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new
        // call overwrites the extras and replaces any reminder alarm still pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 1, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // For example, a delay of 600000 fires ten minutes after this runs.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeNow + delay, pendingIntent);
        return null;
    }
}
