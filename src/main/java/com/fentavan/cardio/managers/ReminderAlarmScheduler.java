/*
 * A singleton front for reminder alarms. Scheduling passes the hour and minute on to
 * AlarmScheduler. Cancelling rebuilds a broadcast pending intent to AlarmReceiver and cancels it
 * through the alarm manager.
 */
package com.fentavan.cardio.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fentavan.cardio.receivers.AlarmReceiver;

import alarm.AlarmScheduler;

public class ReminderAlarmScheduler {

    private ReminderAlarmScheduler(){}

    private static ReminderAlarmScheduler instance;

    public static ReminderAlarmScheduler getInstance(){
        if (instance == null){
            instance = new ReminderAlarmScheduler();
        }
        return instance;
    }

    /**
     * AlarmManager.cancel removes only alarms whose pending intent matches this one under intent
     * equality. So the alarm must have been set for AlarmReceiver with request code 0 and no
     * differing action or data. A missing alarm service makes this do nothing.
     */
    public void cancelReminder(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(am != null){
            Intent intent = new Intent(context, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            am.cancel(pendingIntent);
        }
    }

    public void scheduleAlarm(Context context, int hour, int minute){
        AlarmScheduler.scheduleAlarm(context, hour, minute);
    }
}
