/*
 * A singleton that posts a high-priority notification with the default notification sound and a
 * large launcher icon. Tapping it opens StartActivity as the root of a new task. On Android O and
 * later it registers its channel with high importance before each post. Nothing is shown when the
 * notification service is unavailable.
 */
package com.fentavan.cardio.managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fentavan.cardio.views.activities.StartActivity;
import com.workoutapps.cardio.training.app.R;

public class NotificationHelper {
    static final private String CHANNEL_ID="i";
    private  static NotificationHelper instance;

    private NotificationHelper(){

    }

    public  static NotificationHelper getInstance() {
        if(instance==null){
            instance=new NotificationHelper();
        }
        return instance;
    }

    public void showNotification(Context context, String title, String message) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager!=null) {
            Intent myIntent = new Intent(context, StartActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across calls.
            // FLAG_IMMUTABLE is added on Android S and later, where mutability must be declared.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, myIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            // The sound and priority set on the builder apply only before Android O. From O on,
            // the channel's importance decides.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSound(defaultSoundUri)

                            .setAutoCancel(true)
                            .setContentText(message).setContentTitle(title)
                            .setContentIntent(resultPendingIntent).setSmallIcon(R.drawable.ic_notification).setPriority(NotificationCompat.PRIORITY_HIGH).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = context.getString(R.string.channel_name);
                String channelDescription = context.getString(R.string.channel_description);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
                notificationChannel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Fixed id 1 means each new message replaces the previous one instead of adding
            // another. MyWorker's reminder uses the same id, so they also replace each other.
            notificationManager.notify(1 /* ID of notification */, notificationBuilder.build());
        }

    }
}
