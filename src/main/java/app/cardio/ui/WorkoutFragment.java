/*
 * Shows the workout plan screen. Tapping one of three plans stores its number under suggested_plan
 * and opens the plan days screen. The all-exercises row sets up the Belly_Fat plan and opens its
 * exercise list with a warm-up. onViewCreated wires these rows, loads a native ad and builds a
 * caution dialog that shows only when the profile flags a heart patient. openHeartRateApp is
 * reached from the camera permission result; it stores a fixed exercise, day and plan id, opens a
 * store page and finishes the host activity.
 */
package app.cardio.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.views.activities.PlanExerciseDaysActivity;
import com.fentavan.cardio.views.activities.PlanExerciseListActivity;
import com.fentavan.cardio.views.activities.UserPersonalDataActivity;
import com.workoutapps.cardio.training.app.R;

import app.databinding.PlanListBindingBase;

import utils.PermissionUtils;

public class WorkoutFragment extends Fragment {
    PlanListBindingBase binding;

    /**
     * The three plan handlers differ only in the number they store, 1, 2 or 3. The activity they
     * open gets no extra, so the stored preference is the only thing that tells the plans apart.
     */
    private void onPlanOneClick(View view) {
        PrefsManager.getInstance().putInt("suggested_plan", 1);
        requireActivity().startActivity(new Intent(requireActivity(), PlanExerciseDaysActivity.class));
    }

    private void onPlanTwoClick(View view) {
        PrefsManager.getInstance().putInt("suggested_plan", 2);
        requireActivity().startActivity(new Intent(requireActivity(), PlanExerciseDaysActivity.class));
    }

    private void onPlanThreeClick(View view) {
        PrefsManager.getInstance().putInt("suggested_plan", 3);
        requireActivity().startActivity(new Intent(requireActivity(), PlanExerciseDaysActivity.class));
    }

    private void onPersonalDataClick(View view) {
        requireActivity().startActivity(new Intent(requireActivity(), UserPersonalDataActivity.class));
    }

    /**
     * The plan name and id go through the PrefsManager instance built with the app context, and
     * layout_selected goes through the default instance. The slide animation override must come
     * right after startActivity to apply to that transition.
     */
    private void onBellyFatPlanClick(View view) {
        PrefsManager prefs = PrefsManager.getInstance(CardioApplication.getAppContext());
        int bellyFatPlanId = 1;
        prefs.setPlanName("Belly_Fat");
        prefs.setPlanId(bellyFatPlanId);
        PrefsManager.getInstance().putInt("layout_selected", 2);
        // Start PlanExerciseListActivity for plan = 0
        Intent intent = new Intent(requireActivity(), PlanExerciseListActivity.class);
        intent.putExtra("warm_up", true);
        intent.putExtra("plan", 0);
        requireActivity().startActivity(intent);
        ((AppCompatActivity) requireActivity()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout, container, false);
        return binding.getRoot();
    }

    /**
     * Request codes matched in onRequestPermissionsResult; only 101 is checked at the top level.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 100;
    private static final int PERMISSION_REQUEST_FOR_CAMERA_PERMISSION = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request 101, a granted first result opens the heart rate app with true and returns.
        // A denied first result falls through to the denial handling for CAMERA. An empty result
        // array returns without action, because the request code here is 101, not 100.
        if (requestCode == PERMISSION_REQUEST_FOR_CAMERA_PERMISSION) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openHeartRateApp(true);
                    return;
                }
            } else {
                if (requestCode != PERMISSION_REQUEST_CAMERA) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openHeartRateApp(false);
                    return;
                }
            }
            PermissionUtils.handlePermissionDenied(requireActivity(), Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.beginnerPlanHeading.setText("Beginner Plan");

        // Load the native ad
        AdManager.getInstance()
                .loadNativeAd(binding.adView, getLayoutInflater(), R.layout.ad_app_install);

        binding.beginnerPlan.setOnClickListener(this::onPlanOneClick);
        binding.intermediatePlan.setOnClickListener(this::onPlanTwoClick);
        binding.advancedPlan.setOnClickListener(this::onPlanThreeClick);
        binding.suggestPlan.setOnClickListener(this::onPersonalDataClick);
        binding.allExercises.setOnClickListener(this::onBellyFatPlanClick);
        // Runs on every view creation, so the caution can appear again each time this view is
        // rebuilt.
        showHeartWarning();
    }

    /**
     * Kept in a field so onCancelClick can dismiss the dialog built by showHeartWarning.
     */
    private AlertDialog dialog;

    /**
     * Opens the personal data screen in edit mode, where the user can change the profile values
     * behind the caution. The AlertDialog closes itself after the button click.
     */
    private void onChangeConditionsClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(requireActivity(), UserPersonalDataActivity.class);
        intent.putExtra("edit", true);
        startActivity(intent);

    }

    private void onCancelClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();

    }

    /**
     * The exit dialog layout is reused: its heading and text are overwritten, its own yes and no
     * buttons are hidden, and the AlertDialog's neutral and negative buttons act in their place.
     * InflateParams is suppressed because the view is inflated without a parent and is handed to
     * setView.
     */
    @SuppressLint("InflateParams")
    private void showHeartWarning() {

        View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_exit, null);
        TextView headingTextView = dialogView.findViewById(R.id.exit_heading);
        TextView descriptionTextView = dialogView.findViewById(R.id.exit_text);
        headingTextView.setText("Caution");
        descriptionTextView.setText("Looks like you're heart  patient and Cardio Workout can be harmful. Consult your doctor before proceeding.");

        FrameLayout exitAdContainer = dialogView.findViewById(R.id.native_ad);

        Button yesButton = dialogView.findViewById(R.id.dialog_yes);
        Button noButton = dialogView.findViewById(R.id.dialog_no);

        // The ad loads only when the reused layout has a native_ad container.
        if (exitAdContainer != null) {
            AdManager.getInstance()
                    .loadNativeAd(exitAdContainer, getLayoutInflater(),
                            R.layout.ad_app_install);
        }

        dialog = new AlertDialog.Builder(requireActivity()).create();
        dialog.setView(dialogView);

        yesButton.setVisibility(View.GONE);
        noButton.setVisibility(View.GONE);

        dialog.setButton(android.app.Dialog.BUTTON_NEUTRAL, "Change Conditions", this::onChangeConditionsClick);
        dialog.setButton(android.app.Dialog.BUTTON_NEGATIVE, getText(android.R.string.cancel), this::onCancelClick);
        // The caution is for users whose profile says they are heart patients.
        if (PrefsManager.getInstance().getBoolean("is_heart_patient", false)) dialog.show();
    }

    /**
     * Stores exercise 100, day 1 and plan 1 as the pending exercise and clears both heart rate
     * check flags. It then opens the store page and finishes the host activity, so back from the
     * store does not return to this screen.
     */
    public void openHeartRateApp(boolean thisIsFirstTime) {
        PrefsManager.getInstance().putInt("to_do_exercise_id", 100);
        PrefsManager.getInstance().putInt("to_do_exercise_day_id", 1);
        PrefsManager.getInstance().putInt("to_do_exercise_plan_id", 1);
        PrefsManager.getInstance().putBoolean("heart_rate_checked_first_time", false);
        PrefsManager.getInstance().putBoolean("is_heart_rate_checked", false);

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=HEART_RATE_APP_ID")
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ((AppCompatActivity) requireActivity()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        getActivity().finish();
    }

}
