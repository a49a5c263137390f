/*
 * Runs one day's workout as a guided sequence of exercises. A background task loads the day's
 * items and skips past those already completed, then play either starts at once or waits for a
 * warm-up dialog to close. Each exercise is driven by a java.util.Timer whose ticks update the
 * shared PlayingExerciseModel and the progress views through runOnUiThread and speak cues. When
 * the timer runs out, the item is marked completed in the database, a calorie entry is added for
 * today and currentIndex moves on. Between exercises a countdown posted on a Handler shows a
 * 15-second rest panel before the next timer starts. Pausing, the info panel and lifecycle pauses
 * stop the timer and the countdown and save the seconds left, so resuming continues from them, and
 * passing the last exercise opens the congratulations screen.
 */
package com.fentavan.cardio.views.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.database.AppDatabase;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AnalyticsTracker;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.managers.SpeechManager;
import com.fentavan.cardio.models.PlayingExerciseModel;
import com.workoutapps.cardio.training.app.R;

import app.cardio.ui.WarmUpDialog;
import app.databinding.PlayBinding;

import viewmodels.ExerciseViewModel;
import viewmodels.WorkoutViewModel;
import base.BaseActivity;
import app.tracker.entities.CaloriesBurn;
import utils.AppConstants;
import utils.AppExecutors;
import utils.AppUtils;
import callbacks.AdCallback;
import listeners.WarmUpListener;
import app.tracker.entities.ExerciseItem;
import app.tracker.entities.PlanExercise;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.work.WorkManager;

/**
 * Implements WarmUpListener so the warm-up dialog can hand control back through onWarmUpClosed.
 * State lives in plain fields that the UI thread, the Timer thread and AsyncTask callbacks all
 * read and write, and exerciseItems stays null until the background step of ExerciseLoadTask
 * assigns it.
 */
public class PlayingActivity extends BaseActivity implements WarmUpListener {

    final String TAG = PlayingActivity.class.getSimpleName();
    PlayBinding binding;
    WorkoutViewModel workoutViewModel;
    ExerciseViewModel exerciseViewModel;
    List<ExerciseItem> exerciseItems;
    TimerTask timerTask;
    Timer timer;
    /**
     * Length of the current timer run in milliseconds. startTimer overwrites the initial value
     * with either the full count or the saved remaining seconds, and cancelTimer zeroes it.
     */
    long exerciseTimeoutMs = 10000;
    /**
     * Full length of the current exercise in milliseconds (count times 1000), used only for the
     * half-time cue.
     */
    long exerciseDurationMs = 0;
    /**
     * Milliseconds ticked on the current exercise across pauses. startTimer leaves it alone and
     * only advanceExercise resets it, so the half-time cue still lands on the right tick after a
     * resume.
     */
    long totalElapsedMs = 0;
    /**
     * Milliseconds ticked since the latest startTimer, compared with exerciseTimeoutMs to end the
     * run. Each tick adds 1000 even when ticks come every two seconds.
     */
    int elapsedMs = 0;
    /**
     * Rest countdown between exercises in milliseconds. It is static, so every instance shares it
     * and it outlives the activity. countdownTask lowers it by 1000 per run and puts it back to
     * 15000 when it reaches zero.
     */
    public static long countdownMs = 15000;
    /**
     * Index in exerciseItems of the exercise being played. ExerciseLoadTask sets it to the number
     * of completed items, markExerciseDone increments it and finishWorkout resets it to 0. Many
     * methods compare it with the list size before indexing.
     */
    private int currentIndex = 0;
    private PlayingExerciseModel exerciseModel;
    /**
     * Ticks shown for the current exercise, copied into the model's completed time and reset in
     * onExerciseCompleted.
     */
    private int completedSeconds = 0;
    private AnimationDrawable backgroundAnimation;
    /**
     * Set when the warm-up dialog closes, so that a press of the resume button refreshes the
     * exercise UI first. bindControls and onResumeClicked clear it.
     */
    private boolean snoozed = false;
    /**
     * Records that the user switched music off with the toggle, so onResumeClicked stops music
     * again after restarting it.
     */
    private boolean musicMuted = false;
    Animation infoAnimation;
    PrefsManager prefs;
    ExerciseLoadTask loadTask;
    private Handler handler;

    /**
     * Called on the Timer thread when a run ends. It hops to the UI thread because
     * onExerciseCompleted changes views.
     */
    private void onTimerElapsed() {
        runOnUiThread(this::onExerciseCompleted);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds the amount shown and spoken for the current exercise: the count formatted as seconds
     * for timed exercises and as repetitions otherwise.
     */
    private String getExerciseLabel() {
        if (isTimedExercise()) {
            return getString(R.string.seconds_format, exerciseItems.get(currentIndex).planExercise.getCount());
        } else {
            return getString(R.string.reps_format, exerciseItems.get(currentIndex).planExercise.getCount());
        }
    }

    // Timed exercises are shown in seconds, the others in repetitions
    private boolean isTimedExercise() {
        // An out-of-range index counts as not timed, so callers past the last exercise fall to the
        // repetitions branch. Ids of 122 and above are timed; resumeExercise and the next-exercise
        // cue test the same threshold directly.
        if (currentIndex >= exerciseItems.size()) {
            return false;
        }
        return exerciseItems.get(currentIndex).planExercise.getExeId() >= 122;
    }

    /**
     * Handles the end of an exercise's timer: it stops the background animation, clears the paused
     * time and the tick counter, then advances or finishes. advanceExercise only starts an
     * asynchronous update, so updateExerciseUi here still sees the old index, and markExerciseDone
     * refreshes the UI again once the index moves. The rest panel is then shown and countdownTask
     * begins.
     */
    private void onExerciseCompleted() {
        AppUtils.playSound(R.raw.ding);

        stopBackgroundAnimation();
        exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.FINISHED);
        exerciseModel.setmPausedTime(0);
        completedSeconds = 0;

        if (currentIndex >= exerciseItems.size()) {
            finishWorkout();
        } else {
            advanceExercise();
        }

        updateExerciseUi();
        binding.layoutWarmUp.setVisibility(View.VISIBLE);
        handler.post(countdownTask);
    }

    /**
     * Pause button: pauses with the pause panel shown, stops music and fills the pause panel's
     * controls for the current exercise.
     */
    private void onPauseClicked(View view) {
        pauseExercise(false);
        AppUtils.stopMusic();
        bindControls();
    }

    /**
     * Info button during play: pauses without the pause panel, so closing the info panel through
     * hideInfo or back resumes play directly.
     */
    private void onInfoClicked(View view) {
        pauseExercise(true);
        AnalyticsTracker.getInstance().logEvent("PLAYING_ACTIVITY_EXERCISE_INFO", "PLAYING_ACTIVITY_EXERCISE_INFO");
        binding.layoutExeDetail.setVisibility(View.VISIBLE);
        binding.layoutPause.setVisibility(View.GONE);
        populateInfoPanel();
    }

    /**
     * Flips music between playing and stopped, swaps the button icon and keeps the choice in
     * musicMuted for onResumeClicked.
     */
    private void toggleMusic(View view) {
        if (AppUtils.isMusicPlaying()) {
            AppUtils.stopMusic();
            binding.playExerciseVideo.setImageResource(R.drawable.ic_no_music);
            musicMuted = true;
        } else {
            AppUtils.playMusic(R.raw.sikdope);
            binding.playExerciseVideo.setImageResource(R.drawable.ic_music);
            musicMuted = false;
        }
    }

    /**
     * Runs on the UI thread for each tick, given the milliseconds left. The whole seconds left
     * become the model's time to finish, which savePausedTime keeps on pause. Timed exercises show
     * this as a formatted time, and repetition exercises as left over total; a 10-rep exercise
     * shows 9/10 after its first tick.
     */
    private void updateProgress(long timeoutMs) {
        exerciseModel.setmTimeToFinish((int) (timeoutMs / 1000));
        binding.completedProgressbar.setProgress(exerciseModel.getmTimeToFinish());

        if (isTimedExercise()) {
            binding.completedProgressbar.setText(AppUtils.formatTime(exerciseModel.getmTimeToFinish()));
        } else {
            binding.completedProgressbar.setText(exerciseModel.getmTimeToFinish() + "/" + exerciseModel.getmTotalTime());
        }

        completedSeconds++;
        exerciseModel.setmCompletedTime(completedSeconds);

        Log.d(TAG, "Total Time" + exerciseModel.getmTotalTime() + "\tTime to Finish:" + exerciseModel.getmTimeToFinish() + "\t progress:" + binding.completedProgressbar.getProgress());
    }

    /**
     * Quit choice of the quit dialog: stops music, cancels all work queued with WorkManager, and
     * returns to MainActivity with the activities above it cleared and the home_fragment extra set
     * to true.
     */
    private void quitToHome(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.stopMusic();
        WorkManager.getInstance(this).cancelAllWork();

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("home_fragment", true);
        startActivity(intent);
        finish();
    }

    /**
     * Closes the info panel. If it was opened from the info button the pause panel is hidden and
     * play resumes; if it was opened from the pause panel the user stays paused.
     */
    private void hideInfo(View view) {
        binding.layoutExeDetail.setVisibility(View.GONE);
        if (binding.layoutPause.getVisibility() != View.VISIBLE) {
            resumeExercise();
        }
    }

    /**
     * Info button on the pause panel; the pause panel stays as it is underneath.
     */
    private void showInfo(View view) {
        populateInfoPanel();
        binding.layoutExeDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the link of the current exercise's first detail entry through an intent built by
     * AppUtils.
     */
    private void openExerciseHelp(View view) {
        startActivity(AppUtils.createLinkIntent(exerciseItems.get(currentIndex).exerciseDetails.get(0).getLink()));
    }

    /**
     * Resume button on the pause panel. After a warm-up the UI is refreshed first. Music is
     * restarted if silent and then stopped again if the user muted it, so the mute choice wins.
     */
    private void onResumeClicked(View view) {
        if (snoozed) {
            updateExerciseUi();
        }
        resumeExercise();
        snoozed = false;

        if (!AppUtils.isMusicPlaying()) {
            AppUtils.playMusic(R.raw.sikdope);
            binding.playExerciseVideo.setImageResource(R.drawable.ic_music);
        }
        if (musicMuted) {
            AppUtils.stopMusic();
            binding.playExerciseVideo.setImageResource(R.drawable.ic_no_music);
        }
    }

    /**
     * Skip button on the pause panel. It marks the current exercise done and moves on without
     * restarting the timer, so the user stays paused. Because the pause panel is visible,
     * updateExerciseUi then refills it for the new exercise.
     */
    private void onNextClicked(View view) {
        advanceExercise();
    }

    /**
     * Starts the play image's background as a looping frame animation. updateExerciseUi clears
     * that background before loading the image with Glide, and when the background is null nothing
     * starts.
     */
    private void startBackgroundAnimation() {
        backgroundAnimation = (AnimationDrawable) binding.ivPlay.getBackground();
        if (backgroundAnimation != null) {
            backgroundAnimation.setOneShot(false);
            backgroundAnimation.start();
        }
    }

    /**
     * Shared pause path: hides the play and rest panels and shows the pause panel unless the info
     * panel takes over. It then stops speech, saves the seconds left, and stops both the exercise
     * timer and the rest countdown. countdownMs keeps its value when the countdown is removed.
     */
    private void pauseExercise(boolean showInfo) {
        binding.layoutPlay.setVisibility(View.GONE);
        binding.layoutWarmUp.setVisibility(View.GONE);

        if (!showInfo) {
            binding.layoutPause.setVisibility(View.VISIBLE);
        }

        bindControls();
        exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.PAUSED);
        SpeechManager.getInstance(getApplication()).stop();

        savePausedTime();
        stopBackgroundAnimation();
        stopTimerHandler();
    }

    /**
     * Cancels the timer and keeps the seconds left at the last tick as the paused time, which
     * startTimer turns back into the timeout. A saved value of 0 makes startTimer run the full
     * count again.
     */
    private void savePausedTime() {
        cancelTimer();
        exerciseModel.setmPausedTime(exerciseModel.getmTimeToFinish());
        binding.completedProgressbar.setProgress(exerciseModel.getmTimeToFinish());
    }

    /**
     * Restarts play for the current exercise, or ends the workout if the index is outside the
     * list. Repetition exercises (ids below 122) also start the background animation, then the
     * timer starts from the saved paused time or from the full count.
     */
    private void resumeExercise() {
        if (currentIndex >= exerciseItems.size() || currentIndex < 0) {
            finishWorkout();
            return;
        }

        binding.layoutPlay.setVisibility(View.VISIBLE);
        binding.layoutPause.setVisibility(View.GONE);
        exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.PLAYING);

        if (exerciseItems.get(currentIndex).planExercise.getExeId() < 122) {
            startBackgroundAnimationAsync();
        }
        startTimer();
    }

    /**
     * Removes pending runs of the rest countdown. The handler is null only before onCreate creates
     * it.
     */
    private void stopTimerHandler() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    /**
     * Shows the current exercise in its fresh state. completedProgressbar gets the count as max
     * and progress, the workout bar spans indexes 0 to size minus 1, and the model's completed and
     * paused times go back to 0 so the next startTimer runs the full count. Past the last exercise
     * nothing changes.
     */
    private void updateExerciseUi() {
        if (currentIndex >= exerciseItems.size()) {
            return;
        }

        binding.completedProgressbar.setMax(exerciseItems.get(currentIndex).planExercise.getCount());
        binding.completedProgressbar.setProgress(exerciseItems.get(currentIndex).planExercise.getCount());
        binding.exerciseProgressBar.setMax(exerciseItems.size() - 1);
        binding.exerciseProgressBar.setProgress(currentIndex);

        exerciseModel.setmTotalTime(exerciseItems.get(currentIndex).planExercise.getCount());
        exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.FINISHED);
        exerciseModel.setmCompletedTime(0);
        exerciseModel.setmPausedTime(0);

        binding.exeTitlePlay.setText(AppUtils.formatName(exerciseItems.get(currentIndex).planExercise.getName()));
        binding.nextExerciseLayout.setVisibility(View.INVISIBLE);

        RequestBuilder<Drawable> requestBuilder;

        if (isTimedExercise()) {
            binding.completedProgressbar.setText(AppUtils.formatTime(exerciseItems.get(currentIndex).planExercise.getCount()));
            binding.tvPlayCounter.setText(getString(R.string.seconds_format, exerciseItems.get(currentIndex).planExercise.getCount()));

            binding.ivPlay.setBackground(null);
            // Exercise images are gif assets named after the exercise name.
            Glide.with(this)
                    .load("file:///android_asset/images/" + exerciseItems.get(currentIndex).planExercise.getName() + ".gif")
                    .into(binding.ivPlay);

            if (currentIndex + 1 >= exerciseItems.size()) {
                binding.nextExeName.setText("Exercises Done!");
                requestBuilder = Glide.with(this).load(R.drawable.big_trophy);
            } else {
                // Names are shown with underscores as spaces and in upper case, so jumping_jacks
                // appears as JUMPING JACKS.
                binding.nextExeName.setText(exerciseItems.get(currentIndex + 1).planExercise.getName().replace("_", " ").toUpperCase());
                requestBuilder = Glide.with(this)
                        .load("file:///android_asset/images/" + exerciseItems.get(currentIndex + 1).planExercise.getName() + ".gif");
            }
        } else {
            // A repetition exercise starts at count over count, for example 10/10.
            binding.completedProgressbar.setText(exerciseModel.getmTotalTime() + "/" + exerciseModel.getmTotalTime());
            binding.tvPlayCounter.setText(getString(R.string.reps_format, exerciseItems.get(currentIndex).planExercise.getCount()));

            binding.ivPlay.setBackground(null);
            Glide.with(this)
                    .load("file:///android_asset/images/" + exerciseItems.get(currentIndex).planExercise.getName() + ".gif")
                    .into(binding.ivPlay);

            if (currentIndex + 1 >= exerciseItems.size()) {
                binding.nextExeName.setText("Exercises Done!");
                requestBuilder = Glide.with(this).load(R.drawable.big_trophy);
            } else {
                binding.nextExeName.setText(exerciseItems.get(currentIndex + 1).planExercise.getName().replace("_", " ").toUpperCase());
                requestBuilder = Glide.with(this)
                        .load("file:///android_asset/images/" + exerciseItems.get(currentIndex + 1).planExercise.getName() + ".gif");
            }
        }

        requestBuilder.into(binding.nextExe);

        // While paused, the pause panel is refilled so it shows the new current exercise.
        if (binding.layoutPause.getVisibility() == View.VISIBLE) {
            bindControls();
        }
    }

    /**
     * Marks the item at the given index completed and saves it on the executor. Back on the UI
     * thread it moves currentIndex forward, adds today's calorie entry, and shows the next
     * exercise or ends the workout after the last one. The index is captured when called, so the
     * update targets the exercise that was current then. An IllegalStateException from the UI
     * steps is dropped.
     */
    @SuppressLint("StaticFieldLeak")
    private void markExerciseDone(int index) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Log.d(TAG, "doInBackground: COUNTER=" + index);
                exerciseItems.get(index).planExercise.setCompleted(true);
                exerciseViewModel.update(exerciseItems.get(index).planExercise);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    currentIndex++;
                    saveWorkoutRecord();

                    if (currentIndex < exerciseItems.size()) {
                        updateExerciseUi();
                    } else {
                        finishWorkout();
                    }
                } catch (IllegalStateException ignored) {
                }
            }
        }.executeOnExecutor(AppExecutors.getExecutor(), new Void[0]);
    }

    /**
     * Rest countdown, posted on the handler by onExerciseCompleted. While time is left, each run
     * shows the whole seconds, speaks 3, 2 and 1, reposts itself a second later and subtracts
     * 1000. From 15000 it shows 15 down to 1 and reaches 0 on the sixteenth run. At 0 it hides the
     * rest panel, starts the current exercise's timer and restores 15000 for the next rest.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownMs == 0) {
                AppUtils.playSound(R.raw.ding);
                binding.pbNexExe.setText(String.valueOf(0));
                binding.pbNexExe.setValue(0);
                handler.removeCallbacks(countdownTask);
                binding.layoutWarmUp.setVisibility(View.GONE);
                binding.layoutPlay.setVisibility(View.VISIBLE);
                SpeechManager.getInstance(getApplication()).stop();
                updateExerciseUi();
                resumeExercise();
                countdownMs = 15000;
            } else {
                if (countdownMs <= 3000) {
                    SpeechManager.getInstance(getApplication()).speak(String.valueOf(countdownMs / 1000));
                }
                binding.pbNexExe.setText(String.valueOf(countdownMs / 1000));
                binding.pbNexExe.setValue(countdownMs / 1000);
                handler.postDelayed(this, 1000);
                countdownMs -= 1000;
            }
        }
    };

    /**
     * Called on the Timer thread for each tick; views may only be changed on the UI thread.
     */
    private void updateTimerUi(long timeoutMs) {
        runOnUiThread(() -> updateProgress(timeoutMs));
    }

    /**
     * Fills the info panel for the current exercise. The close listener is set first, so the panel
     * can be closed even when the index is out of range and the rest is skipped. The description
     * is HTML from the first detail entry.
     */
    private void populateInfoPanel() {
        binding.detailIvCancel.setOnClickListener(this::hideInfo);

        if (exerciseItems.size() <= 0 || currentIndex < 0 || currentIndex >= exerciseItems.size()) {
            return;
        }

        binding.detailExeDescription.setText(Html.fromHtml(exerciseItems.get(currentIndex).exerciseDetails.get(0).getDescription()));
        binding.detailExeTitle.setText(AppUtils.formatName(exerciseItems.get(currentIndex).planExercise.getName()));
        Glide.with(this)
                .load("file:///android_asset/images/" + exerciseItems.get(currentIndex).planExercise.getName() + ".gif")
                .into(binding.detailExeImage);
    }

    /**
     * Prepares the pause panel for the current exercise: listeners for info, help link, resume and
     * skip, plus the image, title and amount. It clears snoozed, so a later resume does not
     * refresh the UI again. On the last exercise the skip arrow is hidden.
     */
    private void bindControls() {
        snoozed = false;
        binding.fbPauseDialogInfo.setOnClickListener(this::showInfo);
        binding.fbPauseDialogVideo.setOnClickListener(this::openExerciseHelp);
        binding.fbPauseDialogPlay.setOnClickListener(this::onResumeClicked);

        Glide.with(this)
                .load("file:///android_asset/images/" + exerciseItems.get(currentIndex).planExercise.getName() + ".gif")
                .into(binding.ivDialogPauseExe);
        binding.tvDialogPauseExeTitle.setText(AppUtils.formatName(exerciseItems.get(currentIndex).planExercise.getName()));

        if (isTimedExercise()) {
            binding.tvPauseDialogCounter.setText(getString(R.string.seconds_format, exerciseItems.get(currentIndex).planExercise.getCount()));
        } else {
            binding.tvPauseDialogCounter.setText(getString(R.string.reps_format, exerciseItems.get(currentIndex).planExercise.getCount()));
        }

        if (currentIndex + 1 == exerciseItems.size()) {
            binding.ivPauseDialogNext.setVisibility(View.INVISIBLE);
        }
        binding.ivPauseDialogNext.setOnClickListener(this::onNextClicked);
    }

    /**
     * Runs when loading finishes without a pending snooze reminder. An IllegalStateException from
     * committing the dialog's fragment transaction after the activity state is saved is caught and
     * ignored.
     */
    private void playWarmUp() {
        try {
            // The warm-up dialog opens only when the launching intent asks for it. Otherwise
            // nothing starts until onWarmUpClosed is called.
            if (getIntent().getBooleanExtra("warm_up", false)) {
                WarmUpDialog warmUpDialog = WarmUpDialog.newInstance(exerciseItems.get(currentIndex).planExercise.getName(), getExerciseLabel());
                warmUpDialog.setListener(this);
                warmUpDialog.show(getSupportFragmentManager().beginTransaction(), WarmUpDialog.TAG);
            }
        } catch (IllegalStateException e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Starts marking the current exercise done, if there is one, and stops speech. totalElapsedMs
     * resets at once, but currentIndex moves only after markExerciseDone's background update has
     * finished.
     */
    private void advanceExercise() {
        if (currentIndex < exerciseItems.size()) {
            markExerciseDone(currentIndex);
            SpeechManager.getInstance(getApplication()).stop();
        }
        totalElapsedMs = 0;
    }

    /**
     * Ends the session: stops the rest countdown and music, resets the index and replaces this
     * activity with CongratulationsActivity using a slide-left transition.
     */
    private void finishWorkout() {
        stopTimerHandler();
        AppUtils.stopMusic();
        currentIndex = 0;

        startActivity(new Intent(this, CongratulationsActivity.class));
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    /**
     * Starts one timer run. The timeout is the saved paused seconds times 1000 when non-zero,
     * otherwise the full count times 1000, and only a full start announces the exercise by name
     * and amount. Timed exercises tick every second. Repetition exercises tick every two seconds,
     * but each tick still counts one unit, so 10 reps take about 20 seconds while the display
     * counts reps down.
     */
    private void startTimer() {
        cancelTimer();
        exerciseDurationMs = exerciseItems.get(currentIndex).planExercise.getCount() * 1000;
        long pausedMs = exerciseModel.getmPausedTime() * 1000L;

        if (pausedMs > 0) {
            exerciseTimeoutMs = pausedMs;
        } else {
            exerciseTimeoutMs = exerciseItems.get(currentIndex).planExercise.getCount() * 1000;
            SpeechManager.getInstance(getApplication()).speak(getString(R.string.to_the_exercise_text).concat(AppUtils.formatName(exerciseItems.get(currentIndex).planExercise.getName()).concat(" ").concat(getExerciseLabel())));
        }

        Log.d(TAG, "startTimer:TIMEOUT= " + exerciseTimeoutMs);
        elapsedMs = 0;

        // Runs on the Timer's own thread; UI work goes through runOnUiThread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                elapsedMs += 1000;
                totalElapsedMs += 1000;
                Log.d(TAG, "run: elapse=" + elapsedMs + "\t\ttotal=" + exerciseTimeoutMs);

                // The run ends when the ticks reach the timeout; for a fresh 30-second exercise
                // that is the 30th tick.
                if (elapsedMs >= exerciseTimeoutMs) {
                    cancelTimer();
                    PlayingActivity.this.onTimerElapsed();
                } else {
                    // Half-time cue, measured over the whole exercise across pauses. For a
                    // 30-second exercise the duration is 30000 and half is 15000, so it is spoken
                    // on the tick where totalElapsedMs reaches 15000.
                    double remaining = exerciseDurationMs - totalElapsedMs;
                    double half = Math.ceil(exerciseDurationMs / 2);

                    if (remaining == half) {
                        SpeechManager.getInstance(getApplication()).speak("half the time");
                    } else if ((exerciseTimeoutMs - elapsedMs) <= 3000) {
                        SpeechManager.getInstance(getApplication()).speak(String.valueOf((exerciseTimeoutMs - elapsedMs) / 1000));
                    }

                    // With 6 units left, the next-exercise panel slides in from 100 pixels to the
                    // left over one second. Unless this is the last exercise, the next one is
                    // announced, using the rest wording when the current name contains rest.
                    if (exerciseTimeoutMs - elapsedMs == 6000) {
                        infoAnimation = new TranslateAnimation(-100, 0, 0, 0);
                        infoAnimation.setDuration(1000);

                        runOnUiThread(() -> {
                            if (currentIndex < exerciseItems.size() && (currentIndex + 1) != exerciseItems.size()) {
                                // The following exercise is named with its own count.
                                PlanExercise next = exerciseItems.get(currentIndex + 1).planExercise;
                                String nextLabel = getString(next.getExeId() >= 122 ? R.string.seconds_format : R.string.reps_format, next.getCount());
                                if (exerciseItems.get(currentIndex).planExercise.getName().contains("rest")) {
                                    SpeechManager.getInstance(getApplication()).speak(getString(R.string.next_exercise_rest).concat(" ").concat(AppUtils.formatName(next.getName())).concat(" ").concat(nextLabel));
                                } else {
                                    SpeechManager.getInstance(getApplication()).speak(getString(R.string.next_exercise_text).concat(" ").concat(AppUtils.formatName(next.getName())).concat(" ").concat(nextLabel));
                                }
                            }

                            binding.nextExerciseLayout.startAnimation(infoAnimation);
                            binding.nextExerciseLayout.setVisibility(View.VISIBLE);
                        });
                    }
                    // Ticks that do not end the run, including cue ticks, refresh the display with
                    // the time left.
                    PlayingActivity.this.updateTimerUi(exerciseTimeoutMs - elapsedMs);
                }
            }
        };

        // A new Timer is made for each run, because cancelTimer cancels the old one and a
        // cancelled java.util.Timer cannot schedule again.
        timer = new Timer();

        if (isTimedExercise()) {
            timer.schedule(timerTask, 1000, 1000);
        } else {
            timer.schedule(timerTask, 1000, 2000);
        }
    }

    private void stopBackgroundAnimation() {
        if (backgroundAnimation != null && backgroundAnimation.isRunning()) {
            backgroundAnimation.stop();
        }
    }

    /**
     * Cancels the current Timer and zeroes the run counters. It returns true whenever a Timer has
     * ever been created, even one already cancelled, since the field is never cleared.
     */
    public boolean cancelTimer() {
        if (timer != null) {
            Log.d(TAG, "cancelTimer: ");
            timer.cancel();
            elapsedMs = 0;
            exerciseTimeoutMs = 0;
            return true;
        }
        return false;
    }

    /**
     * Adds one exercise's calories to today's record. Calories are the stored weight times 0.05
     * cut to an int, so 70 gives 3, and the month comes from Calendar, which counts from 0. The
     * lookup by date runs in the background. If a record exists, its calories are added to the new
     * entry, which takes its id and is saved as an update; otherwise a new record is inserted.
     */
    public void saveWorkoutRecord() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        int burntCalories = (int) (PrefsManager.getInstance().getValue("weight") * 0.05);
        CaloriesBurn dailyExerciseProgress = new CaloriesBurn(day, month, year, burntCalories);

        new AsyncTask<Void, Void, CaloriesBurn>() {
            @Override
            protected CaloriesBurn doInBackground(Void... voids) {
                return AppDatabase.getInstance(CardioApplication.getAppContext())
                        .dailyExerciseProgressDao()
                        .getCaloriesBurnByDate(day, month, year);
            }

            @Override
            protected void onPostExecute(CaloriesBurn existingRecord) {
                if (existingRecord != null) {
                    dailyExerciseProgress.addCalories(existingRecord.getCalories());
                    dailyExerciseProgress.setId(existingRecord.getId());
                    workoutViewModel.update(dailyExerciseProgress);
                } else {
                    workoutViewModel.insert(dailyExerciseProgress);
                }
            }
        }.execute();
    }

    /**
     * Confirms leaving the workout: the positive button only closes the dialog, and the negative
     * button runs quitToHome.
     */
    public void showQuitDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.cancel_timer))
                .setMessage(getString(R.string.cancel_timer_detail))
                .setPositiveButton("Cancel", PlayingActivity::dismissDialog)
                .setNegativeButton(getString(R.string.text_quit), this::quitToHome)
                .create().show();
    }

    /**
     * Posts the animation start to the UI thread so callers on other threads can start it.
     */
    public void startBackgroundAnimationAsync() {
        runOnUiThread(this::startBackgroundAnimation);
    }

    /**
     * Back first closes the info panel, resuming unless the pause panel is up, the same as
     * hideInfo; only otherwise does it ask whether to quit.
     */
    @Override
    public void onBackPressed() {
        if (binding.layoutExeDetail.getVisibility() == View.VISIBLE) {
            binding.layoutExeDetail.setVisibility(View.GONE);
            if (binding.layoutPause.getVisibility() != View.VISIBLE) {
                resumeExercise();
            }
        } else {
            showQuitDialog();
        }
    }

    /**
     * Sets up a window with no title that keeps the screen on. It hides the ad area when the
     * purchase flag is set, loads the banner and the native ads for the pause and rest panels, and
     * starts ExerciseLoadTask on the shared executor. The handler is created here on the main
     * thread, so countdownTask runs there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_playing);
        prefs = PrefsManager.getInstance(this);

        AnalyticsTracker.getInstance().logEvent("PLAYING_ACTIVITY", "PLAYING_ACTIVITY");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (PrefsManager.getInstance().isEnabled(AppConstants.PURCHASED_KEY)) {
            binding.clAd.setVisibility(View.GONE);
        }

        // The shimmer placeholder is hidden once the banner loads.
        AdManager.getInstance().loadBannerAd(this, binding.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerLayout.setVisibility(View.GONE);
            }
        });

        AdManager.getInstance().loadNativeAd(binding.adContainerPause, getLayoutInflater(), R.layout.ad_app_install_media);
        AdManager.getInstance().loadNativeAd(binding.adContainerWarmUp, getLayoutInflater(), R.layout.ad_app_install_media);

        workoutViewModel = ViewModelProviders.of(this).get(WorkoutViewModel.class);
        exerciseModel = new PlayingExerciseModel();
        exerciseViewModel = ViewModelProviders.of(this).get(ExerciseViewModel.class);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        handler = new Handler();
        loadTask = new ExerciseLoadTask();
        loadTask.executeOnExecutor(AppExecutors.getExecutor(), new Void[0]);

        binding.ivPause.setOnClickListener(this::onPauseClicked);
        binding.playExerciseInfo.setOnClickListener(this::onInfoClicked);
        binding.playExerciseVideo.setOnClickListener(this::toggleMusic);
    }

    @Override
    protected void onDestroy() {
        AppUtils.stopMusic();
        super.onDestroy();
    }

    /**
     * The toolbar up arrow behaves like back, so it can close the info panel or ask to quit.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppUtils.isMusicPlaying()) {
            AppUtils.stopMusic();
        }
        // The exercise is paused only while the index points at a real exercise of a loaded list.
        if (exerciseItems != null && currentIndex > -1 && currentIndex < exerciseItems.size()) {
            pauseExercise(false);
        }
    }

    /**
     * Applies the settings each time the screen returns. Speech is muted only when unmute_tts is
     * false, and music plays unless exercise_music is false; both default to on. The exercise
     * paused in onPause stays paused until the user resumes it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!prefs.getBoolean("unmute_tts", true)) {
            SpeechManager.getInstance(getApplication()).mute();
        } else {
            SpeechManager.getInstance(getApplication()).unmute();
        }

        if (PrefsManager.getInstance().getBoolean("exercise_music", true)) {
            if (!AppUtils.isMusicPlaying()) {
                AppUtils.playMusic(R.raw.sikdope);
            }
            binding.playExerciseVideo.setImageResource(R.drawable.ic_music);
        } else {
            AppUtils.stopMusic();
            binding.playExerciseVideo.setImageResource(R.drawable.ic_no_music);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same guard as in onPause, so stopping after the workout ends does nothing
        // here.
        if (exerciseItems != null && currentIndex > -1 && currentIndex < exerciseItems.size()) {
            pauseExercise(false);
        }
    }

    /**
     * Warm-up closed: shows the current exercise and starts it at once, marking snoozed for the
     * next resume button press.
     */
    @Override
    public void onWarmUpClosed(boolean isSnoozed) {
        snoozed = true;
        updateExerciseUi();
        resumeExercise();
    }

    /**
     * Loads the selected workout day's items off the main thread and decides where to start.
     */
    public class ExerciseLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * currentIndex becomes the number of completed items. With 5 items and the first 2 done
         * that is 2, the first unfinished one. When all 5 are done it goes back to 0, and the
         * completed flags are left as they are.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            exerciseItems = exerciseViewModel.getExercises(prefs.getSelectedWorkout(), prefs.getSelectedDay());
            for (ExerciseItem item : exerciseItems) {
                if (item.planExercise.isCompleted()) {
                    currentIndex++;
                }
            }
            if (exerciseItems.size() == currentIndex) {
                currentIndex = 0;
            }
            return null;
        }

        /**
         * If the snooze_reminder flag is set, the exercise starts at once and the flag is cleared,
         * so this happens once; otherwise playWarmUp runs.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            if (prefs.isEnabled("snooze_reminder")) {
                updateExerciseUi();
                resumeExercise();
                prefs.putBoolean("snooze_reminder", false);
            } else {
                playWarmUp();
            }
        }
    }
}
