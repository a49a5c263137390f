/*
 * Sets the reminder alarm again when this broadcast arrives. If the alarm preference is on, it
 * reads the stored hour and minute under their resource-named keys and passes them to the shared
 * scheduler. When the preference is off, nothing is scheduled.
 */
package com.fentavan.cardio.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.managers.ReminderAlarmScheduler;
import com.workoutapps.cardio.training.app.R;

public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A NullPointerException thrown anywhere in the lookup or scheduling is caught and logged.
        // The receiver then returns without scheduling instead of crashing.
        try {
            if (PrefsManager.getInstance().isEnabled(context.getString(R.string.alarm))) {
                int hourOfDay = PrefsManager.getInstance().getInt(context.getString(R.string.hour));
                int minute = PrefsManager.getInstance().getInt(context.getString(R.string.minute));
                ReminderAlarmScheduler.getInstance().scheduleAlarm(context, hourOfDay, minute);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.d("RebootReceiver", String.valueOf(e.fillInStackTrace()));
        }

    }

}
