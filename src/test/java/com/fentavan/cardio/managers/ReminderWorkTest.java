/*
 * Runs the reminder workers through WorkManager built for this test's Robolectric application and
 * checks what they leave behind: a posted notification, a queued follow-up work spec and
 * preference flags. setUp resets the app singletons, including WorkManager's default instance,
 * before WorkManager.getInstance is called. This makes the manager and its database belong to the
 * current application. runToEnd enqueues a request and polls its WorkInfo while idling the main
 * looper until the work finishes, then returns the final state.
 */
package com.fentavan.cardio.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.views.activities.PlayingActivity;
import com.workoutapps.cardio.training.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The reminder worker and the snooze that queues it, run by the app's own WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class ReminderWorkTest {
    private WorkManager workManager;

    @Before
    public void setUp() throws Exception {
        // The reset has to come first: otherwise getInstance returns the default instance kept
        // from an earlier test's application.
        TestSupport.resetAppSingletons();
        workManager = WorkManager.getInstance(app());
    }

    @Test
    public void reminderWorkerPostsTheNotificationOpeningThePlayerAndSetsSnoozeReminder() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(OneTimeWorkRequest.from(MyWorker.class)));

        // MyWorker posts its notification under id 1.
        Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals(app().getString(R.string.six_pack_time), notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent carries a back stack of intents, and the last one, PlayingActivity,
        // is the screen opened on top.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(PlayingActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        assertTrue(PrefsManager.getInstance().isEnabled("snooze_reminder"));
    }

    @Test
    public void snoozeQueuesTheReminderWorkerAMinuteLaterWhenOnline() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(OneTimeWorkRequest.from(ReminderWorkManager.class)));

        // WorkRequest builders tag each request with its worker class name, so this finds the
        // MyWorker request that the snooze queued.
        List<WorkInfo> queued = workManager.getWorkInfosByTag(MyWorker.class.getName()).get(10, TimeUnit.SECONDS);
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        // The initial delay and constraints are read from WorkManager's own WorkSpec table, on the
        // background thread because Room refuses main-thread queries.
        WorkSpec spec = TestSupport.inBackground(() -> WorkManagerImpl.getInstance(app()).getWorkDatabase()
                .workSpecDao().getWorkSpec(queued.get(0).getId().toString()));
        // The snooze delay is 60 s, stored as 60000 ms.
        assertEquals(TimeUnit.SECONDS.toMillis(60), spec.initialDelay);
        assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
        assertTrue(PrefsManager.getInstance().isEnabled("snooze_notification"));
    }

    private WorkInfo.State runToEnd(OneTimeWorkRequest request) throws Exception {
        // Waits up to 10 s for WorkManager to accept the request before polling its state.
        workManager.enqueue(request).getResult().get(10, TimeUnit.SECONDS);
        // A one-element array lets the polling lambda hand the last state back.
        WorkInfo.State[] state = new WorkInfo.State[1];
        TestSupport.idleUntil(() -> {
            try {
                state[0] = workManager.getWorkInfoById(request.getId()).get(10, TimeUnit.SECONDS).getState();
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed or timed-out lookup
                // is rethrown as an AssertionError.
                throw new AssertionError(e);
            }
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so a failed run also ends
            // the wait and is reported by the caller's assertion.
            return state[0].isFinished();
        });
        return state[0];
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
