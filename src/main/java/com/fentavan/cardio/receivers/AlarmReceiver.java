/*
 * Posts a reminder notification whenever this broadcast arrives, as long as the alarm preference
 * is switched on. The title comes from the app name resource and the body from the notification
 * text resource. The shared helper builds and posts the notification.
 */
package com.fentavan.cardio.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentavan.cardio.managers.NotificationHelper;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.views.activities.MainActivity;
import com.workoutapps.cardio.training.app.R;

public final class AlarmReceiver extends BroadcastReceiver {

    private Context          context;
    private Intent           alarmIntent;
    private final String channelId = "default";

    public AlarmReceiver(){

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        alarmIntent = new Intent(context, MainActivity.class);
        this.context = context;
        // The preference key is itself a string resource, so this is the same key that
        // RebootReceiver checks.
        if (PrefsManager.getInstance().isEnabled(context.getString(R.string.alarm))) {
            String title = context.getString(R.string.app_name);
            String message = context.getString(R.string.notification_text);
            NotificationHelper.getInstance().showNotification(context, title, message);
        }
    }
}
