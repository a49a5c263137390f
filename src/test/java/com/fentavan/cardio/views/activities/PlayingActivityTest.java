/*
 * Tests of the exercise player for a day that startDay builds in plan 1: it resets and seeds the
 * database, inserts the given rows, selects the day, and presses Start so that the player is built
 * from the queued intent under the shared controller. The warm-up and the 15 s panel between
 * exercises advance only through idleFor on the main looper. Exercise counting runs on a real-time
 * timer, so tests poll with waitFor. After each test, leave() takes the player through pause, stop
 * and destroy. settledCalories waits out the pending calorie saves before it reads today's row.
 */
package com.fentavan.cardio.views.activities;

import static com.fentavan.cardio.TestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.database.AppDatabase;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.cardio.ui.WarmUpDialog;
import app.tracker.entities.CaloriesBurn;
import app.tracker.entities.ExerciseItem;
import app.tracker.entities.PlanExercise;
import utils.AppExecutors;

/**
 * The player runs a short day of plan 1 put into the database here. Warm-up and the 15 s panel
 * between exercises run on the main looper (idleFor); the exercises count on a java.util.Timer,
 * in real time, so their counts are kept small.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingActivityTest {
    /**
     * The day's exercises are exactly the rows that startDay inserts, as the two-item check in the
     * first test relies on.
     */
    private static final int DAY = 29;
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase database;
    /**
     * Set by startDay for leave() to tear down, and left null by a test that builds its own
     * controller.
     */
    private ActivityController<PlayingActivity> controller;

    @After
    public void leave() {
        // As Android does after finish or when the screen is left: onPause stops the exercise timer.
        if (controller != null) {
            // Runs the lifecycle in Android's order, so onPause stops the timer before the
            // activity is destroyed.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void shortDayPlaysToTheEndStoresItAndOpensCongratulations() throws Exception {
        // Two undone exercises of one count each keep the real-time run short.
        PlayingActivity player = startDay(false, 122, "jumping_jacks", 1, false, 101, "squat", 1);
        warmUp();
        assertEquals("Jumping Jacks", player.binding.exeTitlePlay.getText().toString());

        nextExerciseAfterTheCountdownPanel(player);
        assertEquals("Squat", player.binding.exeTitlePlay.getText().toString());

        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it polled. Waiting ends when the
        // Congratulations start is queued.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(CongratulationsActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(player.isFinishing());
        List<ExerciseItem> items = dayItems();
        assertEquals(2, items.size());
        for (ExerciseItem item : items) {
            assertTrue(item.planExercise.isCompleted());
        }
        // 5% of a weight of 70 is 3, added once for each of the two exercises.
        assertEquals(6, settledCalories().getCaloriesBurn());
    }

    @Test
    public void skippedWarmUpStartsTheExerciseOnceAndSixSecondsBeforeItsEndNamesTheNextOne() throws Exception {
        // An 8 s exercise followed by squats of 3, so the next exercise is announced 2 s after the
        // exercise starts.
        PlayingActivity player = startDay(false, 122, "jumping_jacks", 8, false, 101, "squat", 3);
        // Two seconds into the warm-up countdown, the dialog's skip is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag(WarmUpDialog.TAG))
                .getDialog().findViewById(R.id.tv_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        waitFor(() -> voice.getSpokenTextList().contains("Next exercise Squat x3"));
        // Skipping starts the exercise once, so its start line is spoken exactly once.
        assertEquals(1, voice.getSpokenTextList().stream().filter("Start Jumping Jacks 8 seconds"::equals).count());
    }

    @Test
    public void leavingBeforeTheDayHasLoadedPausesNothing() throws Exception {
        TestSupport.resetAppSingletons();
        database = AppDatabase.getInstance(app);
        CountDownLatch loading = new CountDownLatch(1);
        // This first task blocks on the latch and holds the executor while the player is built and
        // torn down before its day can load.
        AppExecutors.getExecutor().execute(() -> {
            try {
                loading.await();
            } catch (InterruptedException ignored) {
            }
        });
        ActivityController<PlayingActivity> early = Robolectric.buildActivity(PlayingActivity.class).setup();
        early.pause().stop().destroy();
        // Releasing the latch lets queued work run. No calorie row for today shows that leaving
        // early saved nothing.
        loading.countDown();
        assertNull(settledCalories());
    }

    @Test
    public void reopenedDayStartsAtTheFirstUndoneExerciseWithoutAddingCalories() throws Exception {
        // The first row is already done, so the player opens on Squat with one exercise counted
        // done.
        PlayingActivity player = startDay(false, 122, "jumping_jacks", 1, true, 101, "squat", 30);
        warmUp();
        assertEquals("Squat", player.binding.exeTitlePlay.getText().toString());
        assertEquals(1, player.binding.exerciseProgressBar.getProgress());
        assertNull(settledCalories());
    }

    @Test
    public void pauseKeepsTheRemainingSecondsAndResumesFromThem() throws Exception {
        // One 6 s exercise. The test waits until 4 s remain on the progress bar.
        PlayingActivity player = startDay(false, 122, "jumping_jacks", 6);
        warmUp();
        waitFor(() -> player.binding.completedProgressbar.getProgress() == 4);

        player.binding.ivPause.performClick();
        assertEquals(View.VISIBLE, player.binding.layoutPause.getVisibility());
        // A real 1.5 s pause would have moved a running count, so the unchanged 4 shows the timer
        // stopped.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, player.binding.completedProgressbar.getProgress());

        player.binding.fbPauseDialogPlay.performClick();
        assertEquals(View.VISIBLE, player.binding.layoutPlay.getVisibility());
        waitFor(() -> player.binding.completedProgressbar.getProgress() != 4);
        // The first change after resuming is to 3, so counting went on from the kept 4 and did not
        // restart.
        assertEquals(3, player.binding.completedProgressbar.getProgress());
    }

    @Test
    public void exerciseIdsFrom122CountSecondsAndTheOthersRepetitions() throws Exception {
        // The rows added here have row ids far above 122: only the exercise id tells them apart.
        PlayingActivity player = startDay(false, 122, "jumping_jacks", 2, false, 101, "squat", 3);
        warmUp();
        // Id 122 counts in seconds and shows its value as seconds. Id 101 shows reps as x3, yet
        // its bar still counts down, from 3 to 2.
        assertEquals(2, player.binding.completedProgressbar.getProgress());
        assertEquals("2 seconds", player.binding.tvPlayCounter.getText().toString());

        nextExerciseAfterTheCountdownPanel(player);
        assertEquals("x3", player.binding.tvPlayCounter.getText().toString());
        assertEquals(3, player.binding.completedProgressbar.getProgress());
        waitFor(() -> player.binding.completedProgressbar.getProgress() == 2);
    }

    @Test
    public void backClosesInfoThenAsksAndQuitReturnsToMainActivity() throws Exception {
        // A 30 s exercise does not end while the back presses are tested.
        PlayingActivity player = startDay(false, 122, "jumping_jacks", 30);
        warmUp();
        player.binding.playExerciseInfo.performClick();
        assertEquals(View.VISIBLE, player.binding.layoutExeDetail.getVisibility());
        // The first back press only closes the info panel and brings back the play layout, without
        // any dialog.
        player.onBackPressed();
        assertEquals(View.GONE, player.binding.layoutExeDetail.getVisibility());
        assertEquals(View.VISIBLE, player.binding.layoutPlay.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        player.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button continues, so the dialog closes and the player keeps running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(player.isFinishing());

        player.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Quitting returns to MainActivity with home_fragment set, with the flags clearing the
        // stack above it.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("home_fragment", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(player.isFinishing());
    }

    /**
     * Puts exercises (each as done flag, exercise id, name, count) into plan 1's day 29, selects
     * that day and presses Start on its exercise list, which opens the player.
     */
    private PlayingActivity startDay(Object... rows) throws Exception {
        // Seeds a new database the same way PlanJobTest.seeded does, before the day's rows are
        // added.
        TestSupport.resetAppSingletons();
        database = AppDatabase.getInstance(app);
        inBackground(() -> database.planExerciseDao().getStatistics(1, 1));
        PrefsManager prefs = PrefsManager.getInstance(app);
        waitFor(() -> prefs.getBoolean("is_app_first_run"));
        // The rows come in groups of four: done flag, exercise id, name, count. They go to the
        // PlanExercise constructor as plan 1 and DAY, then id, name, count and done.
        for (int i = 0; i < rows.length; i += 4) {
            PlanExercise exercise = new PlanExercise(1, DAY, (Integer) rows[i + 1], (String) rows[i + 2],
                    (Integer) rows[i + 3], (Boolean) rows[i]);
            inBackground(() -> {
                database.planExerciseDao().insert(exercise);
                return null;
            });
        }
        // Selects plan 1 and the inserted day. The weight of 70 is what the calorie check in the
        // first test is based on.
        prefs.setPlanNumber(1);
        prefs.setSelectedDay(DAY);
        prefs.setFloat("weight", 70f);

        PlanExerciseListActivity list = Robolectric.buildActivity(PlanExerciseListActivity.class).setup().get();
        list.findViewById(R.id.btn_start).performClick();
        // The Start click queued the player's intent, which is built into the shared controller.
        controller = Robolectric.buildActivity(PlayingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PlayingActivity player = controller.get();
        // The player is returned once its warm-up dialog is attached.
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag(WarmUpDialog.TAG) != null);
        return player;
    }

    /** The 15 s panel shows once an exercise ends; the next one starts after it, once the index moved on. */
    private void nextExerciseAfterTheCountdownPanel(PlayingActivity player) throws InterruptedException {
        waitFor(() -> player.binding.layoutWarmUp.getVisibility() == View.VISIBLE);
        waitFor(() -> player.binding.exerciseProgressBar.getProgress() == 1);
        // Sixteen seconds of looper time run past the 15 s panel, after which the panel is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(View.GONE, player.binding.layoutWarmUp.getVisibility());
    }

    /** The warm-up dialog counts down the default ready time of 10 s, then the exercise starts. */
    private void warmUp() {
        // Eleven seconds pass the 10 s ready time, after which the dialog must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(WarmUpDialog.TAG));
    }

    /** TestSupport.idleUntil with room for a loaded machine, since the exercises count in real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time. Each round idles the main looper so that posted UI work
        // runs, then sleeps to let the timer thread tick.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 60 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private List<ExerciseItem> dayItems() throws Exception {
        return inBackground(() -> database.planExerciseDao().getStatistics(1, DAY));
    }

    /** Today's row once the saves under way have run: read (AsyncTask), then written (AppExecutors). */
    private CaloriesBurn settledCalories() throws Exception {
        // The sleep gives the AsyncTask read time to finish, and idling delivers its result on the
        // main thread, which queues the write.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch written = new CountDownLatch(1);
        // The latch task is queued after that write on AppExecutors, so its countdown shows that
        // the executor has reached it.
        AppExecutors.getExecutor().execute(written::countDown);
        assertTrue(written.await(10, TimeUnit.SECONDS));
        Calendar today = Calendar.getInstance();
        // Today's row is looked up by the Calendar fields as they stand, with MONTH counted from
        // 0.
        return inBackground(() -> database.dailyExerciseProgressDao().getCaloriesBurnByDate(
                today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), today.get(Calendar.YEAR)));
    }
}
