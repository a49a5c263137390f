/*
 * Checks the daily reminder through Robolectric's alarm and notification shadows. The first test
 * launches the app, takes the next scheduled alarm, checks its type, time and interval, fires it,
 * and reads the notification it posts. The second stores a reminder time and on/off flag in
 * PrefsManager the way the Me tab does, broadcasts BOOT_COMPLETED, and looks for a scheduled
 * alarm. nextAt gives the expected trigger time in both tests: the next moment the wall clock in
 * the default zone shows the given hour and minute.
 */
package com.fentavan.cardio.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.views.activities.StartActivity;
import com.fentavan.cardio.views.activities.StartAppTest;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.LocalTime;
import java.time.ZonedDateTime;

/** The daily reminder: its alarm, the notification the alarm posts, and the alarm after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    @Test
    public void firstStartSetsTheDailyReminderWhoseAlarmPostsTheNotificationOpeningTheApp() throws Exception {
        StartAppTest.launch();
        // The first scheduled alarm is taken to be the reminder set on first start.
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // With nothing stored yet, the reminder defaults to 8:00.
        assertEquals(nextAt(8, 0), alarm.getTriggerAtMs());
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Firing sends the alarm's pending intent; idling lets the receiver run and post the
        // notification.
        alarms().fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications().getNotification(1);
        assertEquals(app().getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app().getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification opens StartActivity, read from the single intent saved in its pending
        // intent.
        assertEquals(StartActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void rebootSchedulesAgainFromTheStoredTimeOnlyWhileTheReminderIsOn() throws Exception {
        TestSupport.resetAppSingletons();
        // stored as the Me tab's time picker stores them
        PrefsManager.getInstance().putInt(app().getString(R.string.hour), 21);
        PrefsManager.getInstance().putInt(app().getString(R.string.minute), 45);
        // The reminder is switched off first.
        PrefsManager.getInstance().putBoolean(app().getString(R.string.alarm), false);
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // While the reminder is off, the reboot broadcast schedules nothing, so no alarm is
        // pending.
        assertNull(alarms().peekNextScheduledAlarm());

        PrefsManager.getInstance().putBoolean(app().getString(R.string.alarm), true);
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the flag is on, the same broadcast schedules the stored 21:45.
        assertEquals(nextAt(21, 45), alarms().peekNextScheduledAlarm().getTriggerAtMs());
    }

    private static long nextAt(int hour, int minute) {
        // Example: at 22:00, 21:45 today is already past, so tomorrow at 21:45 is expected; at
        // 08:00 it is today at 21:45.
        ZonedDateTime now = ZonedDateTime.now();
        ZonedDateTime next = now.with(LocalTime.of(hour, minute));
        // with(LocalTime.of(...)) zeroes seconds and nanoseconds; a time exactly equal to now is
        // not after it, so it moves to the next day.
        return (next.isAfter(now) ? next : next.plusDays(1)).toInstant().toEpochMilli();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
