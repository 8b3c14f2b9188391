package app.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calldorado.android.notifications.LocalNotificationReceiver;
import com.calldorado.data.Search;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The alarm set for a number fires LocalNotificationReceiver, which posts the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmTaskTest {

    @Test
    public void reminderAlarmPostsANotificationWithTheNumber() {
        Application app = RuntimeEnvironment.getApplication();
        // Read before scheduling so the trigger time can be compared with a 1 s tolerance.
        long now = System.currentTimeMillis();
        // Runs the task body directly on this thread; 300000 ms is a five-minute delay.
        new NotificationAlarmTask(app, "+4512345678", 300000, new Search()).doInBackground(new Object[0]);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(now + 300000, alarm.getTriggerAtMs(), 1000);
        // Nothing fires alarms here, so the alarm's saved intent is handed to the receiver by
        // hand.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new LocalNotificationReceiver().onReceive(app, fired);

        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("+4512345678", shadowOf(reminder).getContentText());
        // Tapping the reminder opens the dialer with the number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(reminder.contentIntent).getSavedIntent().getAction());
    }
}
