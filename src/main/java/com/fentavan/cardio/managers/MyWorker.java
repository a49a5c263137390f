/*
 * Background work that posts the reminder notification. startWork reads the reminder name from
 * preferences and sets the "snooze_reminder" flag. It then builds a pending intent that opens
 * PlayingActivity over its parent stack and posts the notification. On Android O and later it
 * first creates the "default" channel and uses buildNotification. Earlier versions build the
 * notification inline, with the reminder title and a large launcher icon. It returns an already
 * completed future holding success, so WorkManager sees the work done as soon as the notification
 * is posted.
 */
package com.fentavan.cardio.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.TaskStackBuilder;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.views.activities.PlayingActivity;
import com.workoutapps.cardio.training.app.R;

import utils.AppUtils;

public class MyWorker extends ListenableWorker {
    PrefsManager prefs;
    Intent playIntent;
    PendingIntent pendingIntent;
    private NotificationManager notificationManager;

    public MyWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
    }

    /**
     * The manager is looked up on the application context once and then cached.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) CardioApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Relies on the "default" channel and on pendingIntent, both of which startWork sets up first.
     * Called earlier, the content intent would be null.
     */
    public Notification.Builder buildNotification(String title, String text) {
        return new Notification.Builder(getApplicationContext(), "default")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification_status_bar)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

    }

    @Override
    public ListenableFuture<Result> startWork() {

        prefs = PrefsManager.getInstance(CardioApplication.getAppContext());
        String title = AppUtils.getReminderName(prefs.getSeparator());

        playIntent = new Intent(CardioApplication.getAppContext(), PlayingActivity.class);
        prefs.setBoolean("snooze_reminder", true);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(CardioApplication.getAppContext());
        taskStackBuilder.addNextIntentWithParentStack(playIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates one pending intent across
        // runs. On Android S and later FLAG_IMMUTABLE is added, because mutability must be
        // declared there.
        pendingIntent = taskStackBuilder.getPendingIntent(0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists updates its name and does not add a
            // second channel, so this can run on every reminder.
            NotificationChannel mChannel = new NotificationChannel("default", CardioApplication.getAppContext().getString(R.string.reminder_title), NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getNotificationManager().createNotificationChannel(mChannel);
            // Notification id 1 replaces an earlier reminder that is still shown instead of
            // stacking a second one. NotificationHelper uses the same id, so the two replace each
            // other.
            getNotificationManager().notify(1, buildNotification(getApplicationContext().getString(R.string.six_pack_time), getApplicationContext().getString(R.string.reminder_detail, AppUtils.formatReminderName(title))).build());

        } else {
            Notification.Builder notification = new Notification.Builder(getApplicationContext());
            notification.setSmallIcon(R.drawable.ic_notification_status_bar)
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher_round))
                    .setContentTitle(getApplicationContext().getString(R.string.reminder_title))
                    .setContentText(getApplicationContext().getString(R.string.reminder_detail, AppUtils.formatReminderName(title)))
                    .setAutoCancel(true).setContentIntent(pendingIntent);
            getNotificationManager().notify(1, notification.build());
        }
        SettableFuture<Result> future = SettableFuture.create();
        future.set(Result.success());
        return future;
    }


}
