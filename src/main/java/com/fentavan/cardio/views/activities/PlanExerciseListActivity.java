/*
 * Lists exercises in one of two modes picked by the stored layout_selected value: the exercises of
 * the current plan day, or the cardio exercises. For each mode the ExerciseViewModel supplies two
 * LiveData lists. One fills the adapter's rows and the other fills warmUpPlans with the detail
 * entries that a row tap opens in a dialog. Plan id and day index are read from PrefsManager, so
 * they must be stored before this screen opens.
 */
package com.fentavan.cardio.views.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.ExerciseAdapter;

import base.BaseActivity;

import callbacks.AdCallback;

import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import app.databinding.ExerciseListBinding;

import app.cardio.ui.ExerciseDetailDialog;

import java.util.List;

import app.tracker.entities.PlanExercise;
import app.tracker.entities.PlanExerciseDetail;

import utils.AppConstants;

import viewmodels.ExerciseViewModel;

/**
 * Shows the exercises of the selected plan day or the cardio exercises
 */

public class PlanExerciseListActivity extends BaseActivity implements ExerciseAdapter.OnItemClickListener{
    /**
     * Detail entries matched to the adapter rows by position. Filled by whichever observer the
     * mode registers, and null until that LiveData first emits.
     */
    List<PlanExerciseDetail> warmUpPlans;
    ExerciseViewModel viewModel;

    PrefsManager preferences;
    ExerciseListBinding binding;
    ExerciseAdapter adapter;

    private void onBackClick(View view){
        this.onBackPressed();
    }

    /**
     * Runs the normal back handling, then plays a slide-to-the-right transition. The toolbar back
     * view and the home item both route here, so both exits animate the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary,getTheme()));
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_exercise_list);

        preferences = PrefsManager.getInstance(this);

        binding.rvExerciseList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExerciseAdapter(this,this);
        binding.rvExerciseList.setAdapter(adapter);
        getWindowManager().getDefaultDisplay();

        // Premium hides the ad container, but the banner load below still runs.
        if(PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM)) {
            binding.clAd.setVisibility(View.GONE);
        }
        AdManager.getInstance().loadBannerAd(this, binding.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerLayout.setVisibility(View.GONE);
            }
        });

        if(getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = ViewModelProviders.of(this).get(ExerciseViewModel.class);
        binding.back.setOnClickListener(view -> onBackClick(view));
        // 1: exercises of a plan day, 2: cardio exercises
        if(PrefsManager.getInstance().getInt("layout_selected", 1)==1){
            // Plan-day mode titles the bar with the day index and observes both lists for the
            // stored plan id and day index. A layout_selected value other than 1 or 2 loads
            // nothing at all.
            if(getSupportActionBar() != null)
                getSupportActionBar().setTitle(getString(R.string.days_text, preferences.getIndex()));
            binding.btnStart.setVisibility(View.VISIBLE);
            viewModel.getPlanExercises(preferences.getPlanId(), preferences.getIndex()).observe(this, list -> updatePlanAdapter(list));
            viewModel.getWarmUpPlans(preferences.getPlanId(), preferences.getIndex()).observe(this, list -> setWarmUpPlans(list));
        }else if(PrefsManager.getInstance().getInt("layout_selected", 1)==2){
                // Cardio mode hides the start button. Rows come from all cardio exercises, while
                // the detail entries are looked up by plan id alone.
                if(getSupportActionBar() != null)
                    getSupportActionBar().setTitle("Cardio Exercises");

                binding.btnStart.setVisibility(View.GONE);
                viewModel.getCardioExercises().observe(this, list -> updateCardioAdapter(list));
                viewModel.getCardioPlans(preferences.getPlanId()).observe(this, list -> setCardioPlans(list));
        }
        binding.btnStart.setOnClickListener(view -> startWarmUp(view));
    }

    /**
     * Each new LiveData value replaces the adapter's rows wholesale.
     */
    private void updatePlanAdapter(List<PlanExercise> list){

        adapter.setExercises(list);
    }
    private void setWarmUpPlans(List<PlanExerciseDetail> list){
        warmUpPlans = list;
    }
    private void updateCardioAdapter(List<PlanExercise> list){
        adapter.setExercises(list);
    }
    private void setCardioPlans(List<PlanExerciseDetail> list){
        warmUpPlans = list;
    }


    /**
     * Opens the player in warm-up mode with plan 0 and finishes this screen, so backing out of the
     * player skips the list.
     */
    private void startWarmUp(View view){
        Intent intent = new Intent(this, PlayingActivity.class);
        intent.putExtra("warm_up", true);
        intent.putExtra("plan", 0);
        startActivity(intent);
        finish();
    }



    /**
     * Only the home item is handled, through onBackPressed for its animation. Other items return
     * false even if the superclass handled them.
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

    /**
     * Shows the detail entry at the tapped row's position, so warmUpPlans must be ordered like the
     * adapter's list. Taps do nothing while that list is null or empty.
     */
    @Override
    public void onItemClick(int position, PlanExercise planExercise) {
        if(warmUpPlans !=null && warmUpPlans.size()>0)
            ExerciseDetailDialog.newInstance(warmUpPlans.get(position)).show(getSupportFragmentManager().beginTransaction(), "WarmUpDialogFragment");
    }
}
