/*
 * Offers three difficulty plans plus a suggest-plan entry. A tap on a difficulty stores its level
 * (1 beginner, 2 medium, 3 hard) under suggested_plan in PrefsManager before opening the plan-days
 * screen. The suggest entry opens the personal-data form instead. onCreate loads a native ad,
 * wires the clicks and builds a caution dialog that is shown only to users flagged as heart
 * patients, with buttons to edit their conditions or cancel.
 */
package com.fentavan.cardio.views.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentavan.cardio.managers.ActivityNavigator;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import app.databinding.PlanDetailBindingBase;

/**
 * Classified workout plans (Beginner, Medium, Hard)
 * Also lets the user ask for a suggested plan
 * Calls Activity for loading particular workout plan exercise
 */

public class PlansActivity extends AppCompatActivity implements View.OnClickListener {

    PlanDetailBindingBase binding;
    /**
     * Kept in a field so the cancel handler can dismiss it.
     */
    private AlertDialog cautionDialog;


    private void setClickListeners(){
        binding.beginnerPlan.setOnClickListener(this);
        binding.mediumPlan.setOnClickListener(this);
        binding.hardPlan.setOnClickListener(this);
        binding.suggestPlan.setOnClickListener(this);
    }

    private void openPremium(View view){
        startActivity(new Intent(this, PremiumActivity.class));

    }


    @SuppressLint("InflateParams")
    private void showCautionDialog(){
        // Reuses the exit dialog layout, rewrites its heading and text, and hides its own yes/no
        // buttons in favour of the dialog's neutral and negative buttons.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);

        TextView heading = dialogView.findViewById(R.id.exit_heading);
        TextView text = dialogView.findViewById(R.id.exit_text);
        heading.setText("Caution");
        text.setText("Looks like you're heart  patient and Cardio Workout can be harmful. Consult your doctor before proceeding.");
        FrameLayout adLayout = dialogView.findViewById(R.id.native_ad);
        Button yesButton = dialogView.findViewById(R.id.dialog_yes);
        Button noButton = dialogView.findViewById(R.id.dialog_no);

        // The native ad slot may be absent from this layout, so an ad is only requested when the
        // view was found.
        if(adLayout !=null) {
            AdManager.getInstance().loadNativeAd(adLayout, getLayoutInflater(), R.layout.ad_app_install);
        }

        cautionDialog = new AlertDialog.Builder(this).create();
        cautionDialog.setView(dialogView);
        yesButton.setVisibility(View.GONE);
        noButton.setVisibility(View.GONE);
        // The neutral button opens the personal data form with edit set to true. An AlertDialog
        // button also closes the dialog after its click runs.
        cautionDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Change Conditions", (dialogInterface, i) -> openPersonalDataEdit(dialogInterface, i));
        cautionDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(android.R.string.cancel), (dialogInterface, i) -> dismissCautionDialog(dialogInterface, i));
        // The caution is for users whose profile says they are heart patients.
        if(PrefsManager.getInstance().getBoolean("is_heart_patient",false)) cautionDialog.show();
    }


    private void openPersonalDataEdit(DialogInterface dialog, int which){
        Intent intent = new Intent(this, UserPersonalDataActivity.class);
        intent.putExtra("edit", true);
        startActivity(intent);
    }

    private void dismissCautionDialog(DialogInterface dialog, int which){
        cautionDialog.dismiss();
    }

    /**
     * The difficulty buttons share one path: write the level, then start PlanExerciseDaysActivity.
     * The suggest button navigates through ActivityNavigator and returns early. An unknown id
     * leaves intent null, so nothing starts.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.beginner_plan:
                PrefsManager.getInstance().putInt("suggested_plan", 1);

                intent = new Intent(this, PlanExerciseDaysActivity.class);
                break;
            case R.id.medium_plan:
                PrefsManager.getInstance().putInt("suggested_plan", 2);

                intent = new Intent(this, PlanExerciseDaysActivity.class);
                break;
            case R.id.hard_plan:
                PrefsManager.getInstance().putInt("suggested_plan", 3);

                intent = new Intent(this, PlanExerciseDaysActivity.class);
                break;
            case R.id.suggest_plan:
                ActivityNavigator.getInstance().navigate(this, UserPersonalDataActivity.class, false);
                return;
        }
        if(intent != null)
            startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary,getTheme()));
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plans);

        AdManager.getInstance().loadNativeAd(binding.adView, getLayoutInflater(), R.layout.ad_app_install);

        binding.removeAdsButton.setOnClickListener((view) ->openPremium(view));

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Plans");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setClickListeners();
        // The dialog is built each time the screen is created, but it is shown only when
        // is_heart_patient is true.
        showCautionDialog();
    }


    /**
     * Home goes through onBackPressed. Any other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
        }
        return false;
    }
}
