/*
 * Runs a full-screen warm-up countdown before an exercise, showing its animated image, name and
 * reps and speaking cues. onCreate works out the ready time. onCreateView builds the view and
 * starts countdownTask on a Handler, and each tick reposts itself until remainingMs reaches zero.
 * The countdown ends by timeout, skip, back key or pause. finishWarmUp clears the active flag,
 * stops speech, removes the pending tick and dismisses the dialog. Skip and timeout call
 * onWarmUpClosed(false) and pause calls onWarmUpClosed(true), so the listener is expected to be
 * set through setListener before the dialog shows.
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.SpeechManager;
import com.fentavan.cardio.views.activities.PlanExerciseDaysActivity;
import com.workoutapps.cardio.training.app.R;

import app.databinding.WarmUpBinding;

import listeners.WarmUpListener;

import utils.AppUtils;
import com.fentavan.cardio.managers.PrefsManager;

public class WarmUpDialog extends DialogFragment {
    WarmUpBinding binding;
    public static final String TAG = "k0";
    PrefsManager prefs;
    /**
     * Milliseconds left. It drops by tickIntervalMs after each tick that shows a number.
     */
    long remainingMs;
    Handler handler;
    private WarmUpListener listener;
    private final long tickIntervalMs = 1000;
    /**
     * Cleared by finishWarmUp, so a later pauseCountdown sends no second onWarmUpClosed.
     */
    boolean active = true;

    private void onSkipClick(View view) {
        listener.onWarmUpClosed(false);
        finishWarmUp();
    }

    /**
     * The back key leaves the warm-up: speech stops, the countdown is finished and
     * PlanExerciseDaysActivity comes to the front. CLEAR_TOP removes activities above an existing
     * instance, and SINGLE_TOP reuses that instance instead of creating another. Returning true
     * consumes the key, so the dialog's default back handling does not run; other keys return
     * false and pass through.
     */
    private boolean onKeyBack(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpeechManager.getInstance(getActivity().getApplication()).stop();
            Intent intent = new Intent(getActivity(), PlanExerciseDaysActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finishWarmUp();
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Title and reps travel in the arguments bundle so they survive recreation. The title also
     * names the gif asset loaded in onCreateView.
     */
    public static WarmUpDialog newInstance(String title, String reps) {
        WarmUpDialog warmUpDialog = new WarmUpDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("reps", reps);
        warmUpDialog.setArguments(args);
        return warmUpDialog;
    }

    /**
     * Only the pending tick is removed and remainingMs is kept as it is. The listener gets true
     * here, unlike skip and timeout, unless finishWarmUp already closed the dialog.
     */
    private void pauseCountdown() {
        if (active) listener.onWarmUpClosed(true);
        handler.removeCallbacks(countdownTask);
        dismiss();
    }

    public void setListener(WarmUpListener listener) {
        this.listener = listener;
    }

    public void finishWarmUp() {
        active = false;
        SpeechManager.getInstance(getActivity().getApplication()).stop();
        handler.removeCallbacks(countdownTask);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        prefs = PrefsManager.getInstance(CardioApplication.getAppContext());
        // A stored ready_time of 1 or less falls back to 10 000 ms. For example, a stored 0 gives
        // ticks showing 10 down to 1, then a final 0.
        remainingMs = prefs.getSetting("ready_time") <= 1 ? 10 * 1000 : prefs.getSetting("ready_time");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_warm_up, container, false);
        // The circle's maximum is in whole seconds, for example 10 for 10 000 ms.
        binding.circleView.setMaxValue(remainingMs / 1000);
        SpeechManager.getInstance(CardioApplication.getInstance()).speak("Ready to go ");
        // The image is the asset whose name is the title argument plus .gif.
        Glide.with(this)
                .load("file:///android_asset/images/" + getArguments().get("title") + ".gif")
                .into(binding.warmUpImage);
        binding.exeNameWarmUp.setText(AppUtils.formatName(getArguments().getString("title")));
        binding.exerciseReps.setText(AppUtils.formatName(getArguments().getString("reps")));
        handler = new Handler();
        // A zero delay runs the first tick on a later pass of the main looper, after this method
        // has returned the view.
        handler.postDelayed(countdownTask, 0);
        binding.skipText.setOnClickListener(this::onSkipClick);
        return binding.getRoot();
    }


    // Ticks once per second until the ready time runs out
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            AppUtils.playSound(R.raw.clock);
            // Trace for 10 000 ms: ticks show 10 down to 1, and speak 3, 2 and 1 when remainingMs
            // is 3000, 2000 and 1000. The decrement follows the repost, so the tick after the one
            // showing 1 finds 0, plays the ding, shows 0 and closes with false.
            if (remainingMs == 0) {
                AppUtils.playSound(R.raw.ding);
                binding.circleView.setText(String.valueOf(0));
                binding.circleView.setValue(0f);
                handler.removeCallbacks(countdownTask);
                SpeechManager.getInstance(getActivity().getApplication())
                        .stop();
                listener.onWarmUpClosed(false);
                finishWarmUp();
            } else {
                if (remainingMs <= 3000) {
                    SpeechManager.getInstance(getActivity().getApplication())
                            .speakWithListener(String.valueOf(remainingMs / 1000), null, null, new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                } else if (remainingMs == 12000) {
                    SpeechManager.getInstance(getActivity().getApplication())
                            .speak(getString(R.string.next_exercise_text)
                                    .concat(" ")
                                    .concat(AppUtils.formatName(getArguments().getString("title"))
                                            .concat(getArguments().getString("reps"))));
                }
                binding.circleView.setText(String.valueOf(remainingMs / 1000));
                binding.circleView.setValue(remainingMs / 1000);
                // Reposting this same Runnable keeps exactly one tick pending, so
                // removeCallbacks(countdownTask) in finishWarmUp and pauseCountdown stops the
                // chain.
                handler.postDelayed(this, tickIntervalMs);
                remainingMs -= tickIntervalMs;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: Dialog");
        // Each time this runs, the countdown is cancelled and, if still open, the listener is told true.
        pauseCountdown();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setOnKeyListener((DialogInterface dialogInterface, int keyCode, KeyEvent event) -> onKeyBack(dialogInterface, keyCode, event));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set the dialog layout parameters
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();

            attributes.x = 0;
            attributes.y = AppUtils.dpToPx(10);

            // The window fills the screen; the y offset of 10 dp is applied through the same
            // attributes.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setAttributes(attributes);
        }
    }
}
