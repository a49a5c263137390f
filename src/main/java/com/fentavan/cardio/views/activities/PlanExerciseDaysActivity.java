/*
 * Shows the days of the selected workout plan in a three-column grid, with a days-left line, a
 * completion percentage, a clear-data dialog, and banner and interstitial ads. onCreate stores the
 * plan number from the intent in preferences, builds the dialog and list, and gets the view model.
 * loadPlanDays then observes that plan's days. Each update goes through the observer to
 * updateProgress, which writes the progress texts and passes the list to DayAdapter.
 * updateProgress may drop the view model's observers, and onResume registers again, so the two
 * work as a pair.
 */
package com.fentavan.cardio.views.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fentavan.cardio.database.AppDatabase;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import app.ui.adapters.DayAdapter;
import base.BaseActivity;
import callbacks.AdCallback;
import app.databinding.PlanProgressBinding;
import app.tracker.entities.Day;
import utils.AppConstants;
import viewmodels.ExerciseViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlanExerciseDaysActivity extends BaseActivity {

    private static final String TAG = "PlanExerciseDaysActivity";
    PlanProgressBinding binding;
    ExerciseViewModel viewModel;
    DayAdapter adapter;
    PrefsManager preferences;
    private AlertDialog exitDialog;


    /**
     * Replaced by the observer with each new list of days.
     */
    List<Day> exercises = new ArrayList<>();

    /**
     * Keeps the latest list and refreshes the UI; updateProgress receives all days and the days
     * not yet done (a day is done when none of its exercises is left).
     */
    Observer<List<Day>> observer = new Observer<List<Day>>() {
        @Override
        public void onChanged(List<Day> days) {
            exercises = days;
            List<Day> daysLeft = new ArrayList<>();
            for (Day day : days) {
                // A day with a non-zero getDayPercentage is counted as a day still left.
                if (day.getDayPercentage() != 0) {
                    daysLeft.add(day);
                }
            }
            updateProgress(days, daysLeft);
        }
    };

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onClearDataClicked(View view) {
        showStyledDialog();
    }

    private void onCancelClearClicked(View view) {
        exitDialog.dismiss();
    }

    /**
     * The clear runs on an AsyncTask background thread; the dialog is dismissed and the toast
     * shown at once, before the clear has finished.
     */
    private void onConfirmClearClicked(View view) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase.getInstance(PlanExerciseDaysActivity.this).planExerciseDao().clear();

                return null;
            }
        }.execute();

        exitDialog.dismiss();
        Toast.makeText(this,"Data Clear",Toast.LENGTH_SHORT).show();
    }

    private void loadPlanDays(int dayNumber) {
        // The plan number is read from preferences on every call, so it reflects whatever onCreate
        // stored from the intent.
        Log.d(TAG, "merginglist: " + preferences.getPlanNumber());

        viewModel.getExercisesForPlan(preferences.getPlanNumber()).observe(this, observer);
    }

    @SuppressLint("InflateParams")
    private void buildClearDataDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);


        TextView exitHeading = view.findViewById(R.id.exit_heading);
        TextView exitText = view.findViewById(R.id.exit_text);

        exitHeading.setText("Sure");
        exitText.setText("Are You Sure to clear workout data?");

        FrameLayout nativeAdLayout = view.findViewById(R.id.native_ad);
        Button yesButton = view.findViewById(R.id.dialog_yes);
        Button noButton = view.findViewById(R.id.dialog_no);

        if (nativeAdLayout != null) {
            AdManager.getInstance().loadNativeAd(nativeAdLayout, getLayoutInflater(), R.layout.ad_app_install);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        exitDialog = builder.create();
        exitDialog.setView(view);

        noButton.setOnClickListener(this::onCancelClearClicked);

        yesButton.setOnClickListener(this::onConfirmClearClicked);
    }

    private void updateProgress(List<Day> days, List<Day> daysLeft) {
        // The "all complete" text needs both zero days left and exactly 28 days in the list;
        // otherwise the left-days string is formatted with the count.
        if (daysLeft.size() == 0 && days.size() == 28) {
            binding.daysLeftText.setText(getString(R.string.complete_all_days));
        } else {
            binding.daysLeftText.setText(getString(R.string.left_days, daysLeft.size()));
        }

        // Percentage is 100 minus the left share of 28, rounded up. For 10 left: 10 / 28 * 100 ≈
        // 35.71, 100 − 35.71 = 64.29, ceil gives 65.0, shown as "65.0%".
        binding.daysPercentageText.setText(Math.ceil(100 - ((float) daysLeft.size() / 28) * 100) + "%");

        // Once a non-empty list arrives and exerciseData has observers, its observers are removed,
        // so later changes do not redraw until onResume registers again.
        if (days != null && days.size() > 0 && viewModel.exerciseData != null && viewModel.exerciseData.hasObservers())
            viewModel.exerciseData.removeObservers(PlanExerciseDaysActivity.this);
        adapter.setDays(days);
    }

    private void showStyledDialog() {
        if (exitDialog != null) {
            exitDialog.show();
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTransformationMethod(null);

            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);

            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Pairs the default back behavior with a slide-out-to-the-right animation.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same status bar rule as the main screen: primary color on Android M and later, white
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_exercise_days);
        preferences = PrefsManager.getInstance(this);

        if (getIntent().getExtras() != null) {
            // Stored before loadPlanDays reads it; a missing key stores 1, and without extras the
            // previously stored plan number is kept.
            preferences.setPlanNumber(getIntent().getExtras().getInt("plan_number", 1));
        }

        // Premium users lose the ad area, but the banner is still requested below.
        if (PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM_KEY))
            binding.adLayout.setVisibility(View.GONE);

        AdManager.getInstance().loadBannerAd(this, binding.adContainer, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerLayout.setVisibility(View.GONE);
            }
        });

        // An interstitial is requested each time this activity is created.
        AdManager.getInstance().showInterstitialAd(this);

        buildClearDataDialog();

        // Stored value 2 gives the intermediate name and 3 the advanced one; 1, 0 (the default)
        // and any other value give the beginner name.
        if (PrefsManager.getInstance().getInt("suggested_plan", 0) == 2) {
            binding.planName.setText("Intermediate Plan");
        } else if (PrefsManager.getInstance().getInt("suggested_plan", 0) == 1) {
            binding.planName.setText("Beginner Plan");
        } else if (PrefsManager.getInstance().getInt("suggested_plan", 0) == 3) {
            binding.planName.setText("Advance Plan");
        } else {
            binding.planName.setText("Beginner Plan");
        }


        // Clears the is_plan_suggested flag each time this screen opens.
        PrefsManager.getInstance().putBoolean("is_plan_suggested", false);

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.resetButton.setOnClickListener(this::onClearDataClicked);

        binding.daysList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DayAdapter(this);

        binding.daysList.setNestedScrollingEnabled(false);
        binding.daysList.setAdapter(adapter);

        // The view model must exist before loadPlanDays, which calls it.
        viewModel = ViewModelProviders.of(this).get(ExerciseViewModel.class);
        loadPlanDays(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the observer again on every resume, so updates resume after updateProgress has
        // removed the observers.
        loadPlanDays(0);
    }
}
