/*
 * Shows a full-screen countdown before an exercise, ticking once per second on a Handler until the
 * stored ready time runs out. newInstance stores the title and reps as arguments, onCreate picks
 * the duration, and onCreateView binds the views, speaks the start cue and posts the first tick at
 * once. Each tick plays a clock sound, updates the circle, speaks the last seconds and re-posts
 * itself; when remainingMillis equals 0 the listener hears a normal close and stopTimer dismisses.
 * Skip, back and pause each end the countdown by removing the pending tick and dismissing, and the
 * active flag keeps pauseTimer from notifying after stopTimer has run.
 */
package app.cardio.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.SpeechManager;
import com.fentavan.cardio.views.activities.MainActivity;
import com.workoutapps.cardio.training.app.R;

import app.databinding.WarmUpBinding;

import listeners.WarmUpListener;

import utils.AppUtils;
import com.fentavan.cardio.managers.PrefsManager;

public class WarmUpDialogFragment extends DialogFragment {
    public static final String TAG = "s";

    /**
     * Must be set through setListener before the countdown ends, skip is tapped or the fragment
     * pauses, because those paths call it without a null check.
     */
    private WarmUpListener listener;
    /**
     * Used both as the re-post delay and as the amount subtracted per tick, so each tick stands
     * for one second.
     */
    private final long tickMillis = 1000;
    /**
     * Counts down in milliseconds; ticks divide it by 1000 for display, so 10000 shows 10.
     */
    long remainingMillis;
    Handler handler;
    /**
     * Cleared only by stopTimer; pauseTimer checks it so a pause after skip, back or the final
     * tick sends no second onWarmUpClosed call.
     */
    boolean active = true;
    PrefsManager preferences;
    WarmUpBinding binding;

    public WarmUpDialogFragment(){
    }

    public void setListener(WarmUpListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        preferences = PrefsManager.getInstance(CardioApplication.getAppContext());
        // A stored ready_time of 1 or less falls back to 10000 ms, which is ten one-second ticks;
        // any other value is taken as milliseconds.
        remainingMillis = preferences.getInt("ready_time") <= 1 ? 10000
                : preferences.getInt("ready_time");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_warm_up,container,false);


        // The maximum is in whole seconds to match the values each tick sets; 10000 ms gives a
        // maximum of 10.
        binding.circleView.setMaxValue(remainingMillis / 1000);

        SpeechManager.getInstance(getActivity().getApplication()).speak("Ready to go " );

        Glide.with(this).load("file:///android_asset/images/squat.gif").into(binding.warmUpImage);
        // Reads the keys stored by newInstance; the tick reads the same keys again for the
        // next-exercise announcement.
        binding.exeNameWarmUp.setText(AppUtils.formatText(getArguments().getString("title")));
        binding.exerciseReps.setText(AppUtils.formatText(getArguments().getString("reps")));

        // Set up the handler and countdown timer
        handler = new Handler();
        // A delay of 0 runs the first tick as soon as the looper is free, so the full starting
        // value is shown without a one-second wait.
        handler.postDelayed(tickRunnable, 0);


        // Skip counts as a normal finish: onStopClicked reports false to the listener before
        // stopping.
        binding.skipText.setOnClickListener(view -> onStopClicked(view));
        return binding.getRoot();
    }

    public static WarmUpDialogFragment newInstance(String title,String reps) {
        WarmUpDialogFragment fragment = new WarmUpDialogFragment();

        // Pass the title and reps to the fragment using arguments
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("reps", reps);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: Dialog");
        // Leaving the screen ends the countdown instead of holding it. The listener is told it is
        // paused, unless stopTimer already closed the dialog, and the dialog is dismissed.
        pauseTimer();
    }


    /**
     * Notifies before stopTimer clears active, so a later pauseTimer sees active false and sends
     * nothing more.
     */
    private void onStopClicked(View view) {
        listener.onWarmUpClosed(false);
        stopTimer();
    }

    /**
     * Back returns to MainActivity; CLEAR_TOP with SINGLE_TOP reuses an existing instance on the
     * stack and drops activities above it. The listener is not called on this path, and stopTimer
     * runs before the activity starts.
     */
    private boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpeechManager.getInstance(getActivity().getApplication()).stop();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            stopTimer();
            startActivity(intent);
            return true; // consume the event
        }
        return false; // let the system handle the event
    }

    private void pauseTimer() {
        if (active) listener.onWarmUpClosed(true);
        // Removing the pending tick is what halts the countdown; otherwise the Runnable would keep
        // firing after dismissal.
        handler.removeCallbacks(tickRunnable);
        dismiss(); // Dismiss the dialog when the timer is paused
    }

    // Stop the timer and dismiss the dialog
    public void stopTimer() {
        // Cleared first so a pause caused by the dismissal does not notify the listener.
        active = false;
        // Cuts off any countdown or announcement speech still playing.
        SpeechManager.getInstance(getActivity().getApplication()).stop();
        handler.removeCallbacks(tickRunnable);
        dismiss(); // Dismiss the dialog when the timer is stopped manually
    }



    @Override
    public void onResume() {
        super.onResume();
        // Routes key events to onKeyBack; its true result for Back keeps the dialog from being
        // dismissed by the system's default Back handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is offset 10 dp on y and then forced to fill the screen in both
            // directions.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.x = 0;
            params.y = AppUtils.dpToPx(10);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setAttributes(params);
        }
    }


    /**
     * With 10000 ms the first run shows 10 and leaves 9000, later runs show 9 down to 1, speaking
     * 3, 2 and 1 at 3000, 2000 and 1000 ms left; the run after that finds 0, rings the ding and
     * closes.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            AppUtils.playSound(R.raw.clock);
            // Check if the timer has finished
            if (remainingMillis == 0) {

                AppUtils.playSound(R.raw.ding);

                // Timer finished, dismiss the dialog and remove callbacks
                binding.circleView.setText(String.valueOf(0));
                binding.circleView.setValue(0);

                handler.removeCallbacks(tickRunnable);

                SpeechManager.getInstance(getActivity().getApplication()).stop();
                // Reported as a normal finish (false) before stopTimer clears active.
                listener.onWarmUpClosed(false);
                stopTimer();

            } else {

                // Announce the last seconds and the next exercise
                if (remainingMillis <= 3 * 1000){
                    // Speaks whole seconds, so 3000 ms says 3; the completion Runnable does
                    // nothing.
                    SpeechManager.getInstance(getActivity().getApplication()).speakWithListener(String.valueOf(remainingMillis/1000), null, null, new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else if (remainingMillis==12000){
                    SpeechManager.getInstance(getActivity().getApplication()).speak(getString(R.string.next_exercise_text).concat(" ").concat(AppUtils.formatText(getArguments().getString("title")).concat(getArguments().getString("reps"))));

                }


                binding.circleView.setText(String.valueOf(remainingMillis / 1000));
                binding.circleView.setValue(remainingMillis / 1000);

                // The display above used the value from before this tick's subtraction, so the
                // next run shows one second less.
                handler.postDelayed(this, tickMillis);
                remainingMillis -= tickMillis;

            }
        }
    };

}
