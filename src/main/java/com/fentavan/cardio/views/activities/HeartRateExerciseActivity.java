/*
 * Runs a single timed or repetition exercise screen: an optional warm-up dialog, a spoken "ready"
 * countdown driven by a main-thread Handler, then a java.util.Timer that counts the exercise down
 * and reports each tick back to the UI thread. The pause, info and warm-up layouts are switched by
 * visibility, and several methods decide what to do by checking which layout is currently visible.
 * The counters exerciseTimeoutMs, elapsedMs and totalElapsedMs are written by the timer thread and
 * reset from the UI thread through cancelTimer and resetElapsed. updateExerciseUi must run before
 * resumeExercise so the model's paused time is cleared and the timer starts from the full amount.
 */
package com.fentavan.cardio.views.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.managers.SpeechManager;
import com.fentavan.cardio.models.PlayingExerciseModel;
import com.workoutapps.cardio.training.app.R;

import base.BaseActivity;

import app.cardio.ui.WarmUpDialog;
import app.cardio.ui.WarmUpDialogFragment;

import java.util.Timer;
import java.util.TimerTask;

import androidx.work.WorkManager;

import app.databinding.PlayBinding;

import app.tracker.entities.ExerciseDetail;
import app.tracker.entities.PlanExercise;
import app.tracker.entities.ExerciseItem;
import listeners.WarmUpListener;
import viewmodels.ExerciseViewModel;
import utils.AppUtils;

/**
 * Implements WarmUpListener so the warm-up dialog shown by playWarmUp reports back through
 * onWarmUpClosed.
 */
public class HeartRateExerciseActivity extends BaseActivity implements WarmUpListener {

    final String TAG = PlayingActivity.class.getSimpleName();
    ExerciseItem exerciseItem;
    PlayBinding binding;
    TimerTask timerTask;
    Timer timer;
    PrefsManager preferences;
    /**
     * Length in ms of the current timer run: the full amount, or the seconds left when a paused
     * exercise resumes; cancelTimer zeroes it.
     */
    long exerciseTimeoutMs = 10 * 1000;
    /**
     * Full exercise length in ms, kept apart from exerciseTimeoutMs so the half-time check still
     * measures the whole exercise after a pause.
     */
    long exerciseDurationMs = 0;
    /**
     * Counts ticks across pauses of the same exercise; only the half-time announcement reads it,
     * and resetElapsed or previousExercise clear it.
     */
    long totalElapsedMs = 0;
    /**
     * Ms counted in the current timer run; restarts at 0 on every startTimer, so after a resume it
     * is measured against the remaining time.
     */
    int elapsedMs = 0;
    ExerciseViewModel exerciseViewModel;
    private PlayingExerciseModel exerciseModel;
    private Handler handler;
    /**
     * Position in the exercise list; it starts at 0 and previousExercise refuses to let it go
     * below 0.
     */
    private int currentIndex = 0;
    /**
     * Ticks handed to the model as completed time; reset only when the workout finishes.
     */
    private int completedSeconds = 0;
    /**
     * Set by startCountdown and onWarmUpClosed, cleared by bindControls and onResumeClicked; when
     * it is true, resuming reloads the exercise UI first.
     */
    private boolean snoozed = false;
    /**
     * Posted on the Handler once per second; each run either shows and decrements the remaining
     * ready time or, at 0, switches to the play layout and starts the exercise.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            // The 0 case is reached on the run after the display has shown 1, so a 10 s ready time
            // shows 10 down to 1 over ten runs and finishes on the eleventh.
            if (countdownMillis == 0) {
                AppUtils.playSound(R.raw.ding);

                binding.pbNexExe.setText(String.valueOf(0));
                binding.pbNexExe.setValue(0);
                handler.removeCallbacks(countdownTask);
                // The warm-up layout must be hidden before updateExerciseUi, otherwise that method
                // would see it visible and call startCountdown again.
                binding.layoutWarmUp.setVisibility(View.GONE);
                binding.layoutPlay.setVisibility(View.VISIBLE);
                SpeechManager.getInstance(getApplication()).stop();
                updateExerciseUi();
                resumeExercise();
                // Restores the static default for the next countdown; startCountdown overwrites it
                // from the "ready_time" preference before it is used.
                countdownMillis = 15 * 1000;
            } else {
                // Only the last three seconds are spoken aloud; earlier values are shown on the
                // progress view only.
                if (countdownMillis <= 3 * 1000) {
                    SpeechManager.getInstance(getApplication()).speak(String.valueOf(countdownMillis / 1000));
                }
                binding.pbNexExe.setText(String.valueOf(countdownMillis / 1000));
                binding.pbNexExe.setValue(countdownMillis / 1000);
                countdownMillis -= 1000;
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Static, so every instance of this activity shares one countdown value.
     */
    public static long countdownMillis = 15 * 1000;

    private void notifyFinished() {
        runOnUiThread(this::onWorkoutFinished);
    }

    private String getRepsOrTimeLabel() {
        return isTimedExercise() ? getString(R.string.seconds_format, exerciseItem.planExercise.getAmount()) : getString(R.string.reps_format, exerciseItem.planExercise.getAmount());
    }

    private boolean isTimedExercise() {
        // Type values at or above 122 count as timed (seconds); lower values are shown as
        // repetitions and tick every 2 s instead of 1 s.
        return exerciseItem.planExercise.getType() >= 122;
    }

    /**
     * Runs on the UI thread via notifyFinished; clears the paused time and tick count so a later
     * start begins from the full amount, then opens the store page.
     */
    private void onWorkoutFinished() {
        AppUtils.playSound(R.raw.ding);
        exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.FINISHED);
        exerciseModel.setmPausedTime(0);
        completedSeconds = 0;
        openStoreListing();
    }

    private void onPauseClicked(final View v) {
        pauseExercise(false);
        bindControls();
    }

    /**
     * Pauses with showInfo=true, so only the detail panel is visible and closing it through
     * hideInfo resumes the timer.
     */
    private void onInfoClicked(final View v) {
        pauseExercise(true);
        binding.layoutExeDetail.setVisibility(View.VISIBLE);
        binding.layoutPause.setVisibility(View.GONE);
        populateInfoPanel();
    }

    /**
     * Only swaps the icon according to AppUtils.isMusicOn(); no music setting is changed here.
     */
    private void toggleMusic(final View v) {
        if (AppUtils.isMusicOn()) {
            binding.playExerciseVideo.setImageResource(R.drawable.ic_no_music);
        } else {
            binding.playExerciseVideo.setImageResource(R.drawable.ic_music);
        }
    }

    private void updateProgress(long progress) {
        // The progress argument is ms left, so 39000 becomes 39 seconds left on the bar and label.
        exerciseModel.setmTimeToFinish((int) (progress / 1000));
        binding.completedProgressbar.setProgress(exerciseModel.getmTimeToFinish());
        // Timed exercises show a formatted clock; repetition exercises show "left/total", for
        // example 39/40.
        binding.completedProgressbar.setText(isTimedExercise() ? AppUtils.formatTime(exerciseModel.getmTimeToFinish()) : exerciseModel.getmTimeToFinish() + "/" + exerciseModel.getmTotalTime());
        exerciseModel.setmCompletedTime(++completedSeconds);
        Log.d(TAG, "Total Time" + exerciseModel.getmTotalTime() + "\tTime to Finish:" + exerciseModel.getmTimeToFinish() + "\t progress:" + binding.completedProgressbar.getProgress());
    }


    private static void dismissDialog(final DialogInterface dialog, final int buttonIndex) {
        dialog.dismiss();
    }

    /**
     * Cancels all scheduled work. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity
     * instead of stacking a new one.
     */
    private void quitToHome(final DialogInterface dialog, final int buttonIndex) {
        dialog.dismiss();
        WorkManager.getInstance(this).cancelAllWork();
        final Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("home_fragment", true);
        startActivity(intent);
        finish();
    }

    private void hideInfo(final View v) {
        binding.layoutExeDetail.setVisibility(View.GONE);
        // When the panel was opened from the pause layout, that layout is still visible and the
        // exercise stays paused; otherwise the panel came from play, so play resumes.
        if (binding.layoutPause.getVisibility() != View.VISIBLE) {
            resumeExercise();
        }
    }

    private void showInfo(final View v) {
        populateInfoPanel();
        binding.layoutExeDetail.setVisibility(View.VISIBLE);
    }

    private void openExerciseHelp(final View v) {
        startActivity(AppUtils.createVideoIntent(exerciseItem.exerciseDetails.get(0).getVideoUrl()));
    }

    private void onResumeClicked(final View v) {
        // When snoozed is set, the UI is reloaded first; updateExerciseUi zeroes the paused time,
        // so the timer restarts from the full amount instead of the saved remainder.
        if (snoozed) {
            updateExerciseUi();
        }
        resumeExercise();
        snoozed = false;
    }

    /**
     * Clears only totalElapsedMs, which affects nothing but the half-time announcement; the
     * running timer continues.
     */
    private void onSkipClicked(final View v) {

        resetElapsed();
    }

    private void onRestartClicked(final View v) {
        resetElapsed();
    }

    private void onPreviousClicked(final View v) {
        previousExercise();
    }

    /**
     * Cuts the ready countdown short: pending countdownTask runs are removed and the play layout
     * is shown before updateExerciseUi, so no new countdown is posted.
     */
    private void onStopClicked(final View v) {
        binding.layoutWarmUp.setVisibility(View.GONE);
        binding.layoutPlay.setVisibility(View.VISIBLE);
        handler.removeCallbacks(countdownTask);
        updateExerciseUi();
        resumeExercise();
    }

    /**
     * showInfo=true hides every layout without showing the paused controls. The info panel then covers
     * the screen, and closing it resumes.
     */
    private void pauseExercise(boolean showInfo) {
        // Hiding the warm-up layout and calling stopTimerHandler below abandon any running ready
        // countdown as well as the exercise timer.
        binding.layoutPlay.setVisibility(View.GONE);
        binding.layoutWarmUp.setVisibility(View.GONE);
        if (!showInfo) {
            binding.layoutPause.setVisibility(View.VISIBLE);
        }
        bindControls();
        exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.PAUSED);
        SpeechManager.getInstance(getApplication()).stop();
        // savePausedTime cancels the timer before it stores the seconds left, so no further tick
        // can change that value after it is saved.
        savePausedTime();
        stopTimerHandler();
    }

    private void savePausedTime() {
        cancelTimer();
        // Stores whole seconds left; startTimer multiplies this by 1000 and uses it as the next
        // run's timeout.
        exerciseModel.setmPausedTime(exerciseModel.getmTimeToFinish());
        binding.completedProgressbar.setProgress(exerciseModel.getmTimeToFinish());

    }

    private void resumeExercise() {
        binding.layoutPlay.setVisibility(View.VISIBLE);
        binding.layoutPause.setVisibility(View.GONE);
        exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.PLAYING);
        // startTimer reads the paused time, so a resume after a pause continues from the stored
        // seconds, while a fresh exercise starts from the full amount.
        startTimer();
    }

    private void stopTimerHandler() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    private void updateExerciseUi() {
        if (exerciseItem != null) {
            // The bar counts down from the full amount, so its max and starting progress are both
            // the exercise amount.
            binding.completedProgressbar.setMax(exerciseItem.planExercise.getAmount());
            binding.completedProgressbar.setProgress(exerciseItem.planExercise.getAmount());
            binding.exerciseProgressBar.setMax(1);
            binding.exerciseProgressBar.setProgress(currentIndex);
            exerciseModel.setmTotalTime(exerciseItem.planExercise.getAmount());
            // Resetting the status and the completed and paused times makes the next startTimer
            // treat the exercise as fresh and announce it.
            exerciseModel.setmPlayingStatus(PlayingExerciseModel.Status.FINISHED);
            exerciseModel.setmCompletedTime(0);
            exerciseModel.setmPausedTime(0);
            binding.exeTitlePlay.setText(AppUtils.formatLabel(exerciseItem.planExercise.getImageName()));
            if (isTimedExercise()) {
                binding.completedProgressbar.setText(AppUtils.formatTime(exerciseItem.planExercise.getAmount()));
                binding.tvPauseDialogCounter.setText(getString(R.string.seconds_format, exerciseItem.planExercise.getAmount()));
                Glide.with(this).load("file:///android_asset/images/" + exerciseItem.planExercise.getImageName() + ".gif").into(binding.ivPlay);
            } else {
                binding.completedProgressbar.setText(exerciseModel.getmTotalTime() + "/" + exerciseModel.getmTotalTime());
                binding.tvPauseDialogCounter.setText(getString(R.string.reps_format, exerciseItem.planExercise.getAmount()));
                Glide.with(this).load("file:///android_asset/images/" + exerciseItem.planExercise.getImageName() + ".gif").into(binding.ivPlay);
            }
            // Refreshes whichever overlay is visible: the pause controls, or the warm-up labels.
            // startCountdown is reached only while warm-up is already visible, so here it
            // refreshes the labels and does not post a new countdown.
            if (binding.layoutPause.getVisibility() == View.VISIBLE) {
                bindControls();
            } else if (binding.layoutWarmUp.getVisibility() == View.VISIBLE) {
                startCountdown();
            }
        }
    }

    private void updateTimerUi(final long progress) {
        runOnUiThread(() -> updateProgress(progress));
    }

    private void populateInfoPanel() {

        binding.detailIvCancel.setOnClickListener(this::hideInfo);
        binding.detailExeDescription.setText(Html.fromHtml(exerciseItem.exerciseDetails.get(0).getDescription()));
        binding.detailExeTitle.setText(AppUtils.formatLabel(exerciseItem.planExercise.getImageName()));
        Glide.with(this).load("file:///android_asset/images/" + exerciseItem.planExercise.getImageName() + ".gif").into(binding.detailExeImage);

    }

    private void bindControls() {
        snoozed = false;
        binding.fbPauseDialogInfo.setOnClickListener(this::showInfo);
        binding.fbPauseDialogVideo.setOnClickListener(this::openExerciseHelp);

        binding.fbPauseDialogPlay.setOnClickListener(this::onResumeClicked);
        Glide.with(this).load("file:///android_asset/images/" + exerciseItem.planExercise.getImageName() + ".gif").into(binding.ivDialogPauseExe);

        binding.tvDialogPauseExeTitle.setText(AppUtils.formatLabel(exerciseItem.planExercise.getImageName()));
        binding.tvNextExeTitle.setText(isTimedExercise() ? getString(R.string.seconds_format, exerciseItem.planExercise.getAmount()) : getString(R.string.reps_format, exerciseItem.planExercise.getAmount()));
        // Replaces the onPauseClicked listener set in onCreate, so once the pause controls have
        // been bound, ivPause runs onSkipClicked.
        binding.ivPause.setOnClickListener(v -> onSkipClicked(v));
    }


    private void playWarmUp() {

        // The dialog appears only when the starting intent carries warm_up=true; the timer then
        // waits for onWarmUpClosed.
        if (getIntent().getBooleanExtra("warm_up", false)) {
            SpeechManager.getInstance(getApplication()).speak("Ready to Go");
            WarmUpDialogFragment warmUpDialogFragment = WarmUpDialogFragment.newInstance("For Squat", getString(R.string.reps_format,20));
            warmUpDialogFragment.setListener(this);
            warmUpDialogFragment.show(getSupportFragmentManager().beginTransaction(), WarmUpDialog.TAG);
        }
    }

    private void startCountdown() {
        // Marks the UI as prepared for the next exercise, so onResumeClicked reloads it before
        // resuming.
        snoozed = true;
        binding.ivWarmUpDialogNext.setOnClickListener(this::onRestartClicked);
        binding.ivWarmUpDialogPrevious.setOnClickListener(this::onPreviousClicked);
        binding.tvNextExeSkip.setOnClickListener(this::onStopClicked);
        SpeechManager.getInstance(getApplication()).speak(getString(R.string.next_exercise_text).concat(" ").concat(AppUtils.formatLabel(exerciseItem.planExercise.getImageName())).concat(" ")
                .concat(getRepsOrTimeLabel()));

        binding.tvNextExeReps.setText(AppUtils.formatLabel(exerciseItem.planExercise.getImageName()));
        binding.tvPlayCounter.setText(getRepsOrTimeLabel());
        Glide.with(this).load("file:///android_asset/images/" + exerciseItem.planExercise.getImageName() + ".gif").into(binding.ivNextExe);
        // A countdown is created only when the warm-up layout is hidden, so repeated calls refresh
        // text and audio without stacking Handler callbacks.
        if (binding.layoutWarmUp.getVisibility() != View.VISIBLE) {
            binding.layoutWarmUp.setVisibility(View.VISIBLE);

            // A stored "ready_time" of 1 or less falls back to 10 s; any larger value is used
            // directly as milliseconds.
            countdownMillis = preferences.getLong("ready_time") <= 1 ? 10 * 1000 : preferences.getLong("ready_time");
            handler = new Handler();

            binding.pbNexExe.setMaxValue(countdownMillis / 1000);
            // A delay of 0 makes the first run show the full ready time right away.
            handler.postDelayed(countdownTask, 0);
        }
    }

    private void resetElapsed() {
        totalElapsedMs = 0;
    }

    private void previousExercise() {
        // With currentIndex at 0, the decrement gives -1, so it is restored to 0 and the quit
        // dialog is shown instead of a reload.
        --currentIndex;
        totalElapsedMs = 0;
        if (currentIndex < 0) {
            ++currentIndex;
            showQuitDialog();
        } else if (currentIndex > -1) {
            updateExerciseUi();
        }
    }

    private void openStoreListing() {
        // Removes any pending countdown runs before launching the store page in a new task and
        // document.
        stopTimerHandler();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.workoutapps.heart.rate.monitor"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

    private void startTimer() {

        cancelTimer();
        // cancelTimer runs first so two Timers never tick at once; its side effect of zeroing
        // elapsedMs and exerciseTimeoutMs is replaced by the values set below.
        if (exerciseItem == null) return;
        exerciseDurationMs = exerciseItem.planExercise.getAmount() * 1000;
        // A saved remainder above 0 means this is a resume: for example, 25 stored seconds give a
        // 25000 ms run, and the exercise is not announced again.
        long pausedTime = exerciseModel.getmPausedTime() * 1000L;
        if (pausedTime > 0) {
            exerciseTimeoutMs = pausedTime;
        } else {
            exerciseTimeoutMs = exerciseItem.planExercise.getAmount() * 1000;

            SpeechManager.getInstance(getApplication()).speak(getString(R.string.to_the_exercise_text).concat(AppUtils.formatLabel(exerciseItem.planExercise.getImageName()).concat(" ").concat(getRepsOrTimeLabel())));
        }
        elapsedMs = 0;
        timerTask = new TimerTask() {
            @Override
            public void run() {

                // Each tick adds 1000 regardless of the period, so a repetition exercise counts
                // one unit every 2 s of real time.
                elapsedMs += 1000;
                totalElapsedMs += 1000;
                Log.d(TAG, "run: elapse=" + elapsedMs + "\t\ttotal=" + exerciseTimeoutMs);

                if (elapsedMs >= exerciseTimeoutMs) {
                    cancelTimer();
                    notifyFinished();
                } else {
                    // Integer division happens before ceil, so a 40 s exercise gives 20000 and
                    // "half the time" is spoken when 20 ticks have been counted across pauses.
                    double remaining = exerciseDurationMs-totalElapsedMs;
                    double half = Math.ceil(exerciseDurationMs / 2L);

                    if (remaining == half) {
                        SpeechManager.getInstance(getApplication())
                                .speak("half the time");
                    } else if (exerciseTimeoutMs - elapsedMs <= 3 * 1000) {
                        SpeechManager.getInstance(getApplication())
                                .speak(String.valueOf((exerciseTimeoutMs - elapsedMs) / 1000));
                    }
                    // The tick runs on the Timer thread, so the UI update is passed to the UI
                    // thread by updateTimerUi.
                    updateTimerUi(exerciseTimeoutMs - elapsedMs);
                }
            }
        };
        timer = new Timer();
        // The first tick comes after 1 s; after that, ticks come every 1 s for timed exercises and
        // every 2 s for repetitions.
        if (isTimedExercise()) {
            timer.schedule(timerTask, 1000, 1000);
        } else {
            timer.schedule(timerTask, 1000, 2000);
        }
    }

    /**
     * Returns true whenever a Timer has been created, even one that was already cancelled, and
     * zeroes the run counters at the same time.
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

    public void showQuitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.cancel_timer))
                .setMessage(getString(R.string.cancel_timer_detail))
                .setPositiveButton("Cancel", (d, i) -> dismissDialog(d, i))
                .setNegativeButton(getString(R.string.text_quit), (d, i) -> quitToHome(d, i))
                .create()
                .show();
    }


    @Override
    public void onBackPressed() {
        // Back first closes the info panel, using the same resume rule as hideInfo; only when the
        // panel is not showing does it ask whether to quit.
        if (binding.layoutExeDetail.getVisibility() == View.VISIBLE) {
            binding.layoutExeDetail.setVisibility(View.GONE);
            if (binding.layoutPause.getVisibility() != View.VISIBLE) {
                resumeExercise();
            }
        } else {
            showQuitDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimary, this.getTheme()));
        } else {
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.white));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_playing);
        preferences = PrefsManager.getInstance(this);
        exerciseModel = new PlayingExerciseModel();
        exerciseViewModel = ViewModelProviders.of(this).get(ExerciseViewModel.class);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        binding.fbPauseDialogInfo.setVisibility(View.INVISIBLE);
        binding.playExerciseVideo.setVisibility(View.INVISIBLE);
        // The music icon starts from the "exercise_music" preference, which defaults to on.
        if (PrefsManager.getInstance().getBoolean("exercise_music", true)) {
            binding.playExerciseVideo.setImageResource(R.drawable.ic_music);
        } else {
            binding.playExerciseVideo.setImageResource(R.drawable.ic_no_music);
        }
        binding.exerciseProgressBar.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.fbPauseDialogVideo.setVisibility(View.GONE);
        // The exercise shown is built here in code as a single squat item with one detail entry;
        // updateExerciseUi and the other methods read it through exerciseItem.
        PlanExercise exercise = new PlanExercise(1, 1, 210, "squat", 40, false);
        ExerciseDetail exerciseDetail = new ExerciseDetail(210, 1, " ", "<h3>Steps:</h3> <ol> <li>Stand with your feet just as wide as the hips. Stand with your feet straight under your hips and place your hands on your hips Tighten the muscles of your stomach. Lower yourself as if you were sitting.");
        exerciseItem = new ExerciseItem();
        exerciseItem.setup(exercise, exerciseDetail);
        currentIndex = 0;

        // When "snooze_reminder" is set, the exercise starts at once and the flag is cleared, so
        // the next launch goes through playWarmUp again.
        if (preferences.isSet("snooze_reminder")) {
            updateExerciseUi();
            resumeExercise();
            preferences.putBoolean("snooze_reminder", false);
        } else {
            playWarmUp();
        }

        binding.ivPause.setOnClickListener(this::onPauseClicked);
        binding.playExerciseInfo.setOnClickListener(this::onInfoClicked);
        binding.playExerciseVideo.setOnClickListener(this::toggleMusic);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here leaves the pause controls visible, so coming back to the screen waits for
        // the user to resume instead of restarting the timer.
        this.pauseExercise(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // Request code 100 is the camera permission; granting it opens the store page, and
                // denying it asks again and shows a toast.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.workoutapps.heart.rate.monitor"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                    startActivity(intent);
                } else {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                    Toast.makeText(this, "Allow camera permission ", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "unmute_tts" preference defaults to true, and it is applied on every resume, so a
        // change made elsewhere takes effect when the screen returns.
        if (!preferences.getBoolean("unmute_tts", true)) {
            SpeechManager.getInstance(getApplication()).mute();
        } else {
            SpeechManager.getInstance(getApplication()).unmute();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the pause done in onPause; the saved remainder stays the same because the timer
        // is already cancelled.
        this.pauseExercise(false);

    }


    /**
     * Closing the warm-up reloads the exercise and starts its timer. The flag value itself is not
     * read.
     */
    @Override
    public void onWarmUpClosed(boolean snooze) {
        snoozed = true;
        updateExerciseUi();
        resumeExercise();
    }
}
