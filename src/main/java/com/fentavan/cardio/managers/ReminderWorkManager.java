/*
 * A worker that snoozes a reminder. It enqueues a one-time MyWorker run after 60 seconds that
 * needs a connected network and a battery that is not low. It then logs a snooze event, sets the
 * "snooze_notification" preference and reports success at once.
 */
package com.fentavan.cardio.managers;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fentavan.cardio.CardioApplication;

import java.util.concurrent.TimeUnit;

public class ReminderWorkManager extends Worker {

    private PrefsManager prefs = PrefsManager.getInstance(CardioApplication.getAppContext());

    public ReminderWorkManager(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Result doWork() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build();
        // The delay is a minimum: while the constraints are unmet, the reminder waits until the
        // device is online and its battery is not low.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorker.class)
                .setInitialDelay(60L, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(CardioApplication.getAppContext()).enqueue(request);
        // snooze
        AnalyticsTracker.getInstance().logEvent("snooze_exercise", "snooze_clicked");
        prefs.setBoolean("snooze_notification", true);
        return Result.success();
    }
}
