/*
 * Shows the screen that follows a finished workout: a trophy image, a banner ad and a smiley
 * rating preset to the top level. onCreate builds the rate-us dialog first and attaches click and
 * rating listeners last. Picking "good" or "great" shows that dialog, and its rate button opens
 * the store listing. Finish asks for an interstitial ad and then leaves. Share sends plain text
 * that names either the trainer exercise or the current day.
 */
package com.fentavan.cardio.views.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AnalyticsTracker;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import base.BaseActivity;
import app.databinding.CongratulationsBinding;
import utils.AppConstants;
import utils.AppUtils;
import callbacks.AdCallback;

public class CongratulationsActivity extends BaseActivity {

    CongratulationsBinding binding;
    PrefsManager            workoutProgress;
    private AlertDialog    exitDialog;
    long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The getColor overload that takes a theme exists only from API 23, so older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        // The binding must exist before any of the view fields below are touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_congratulations);
        workoutProgress = PrefsManager.getInstance(this);

        // Hide the ad section when ads are removed
        if (PrefsManager.getInstance().isEnabled(AppConstants.KEY_ADS_REMOVED)) {
            binding.clAd.setVisibility(View.GONE);
        }

        // The shimmer placeholder stays visible until the banner reports that it has loaded. If
        // loading never succeeds, the shimmer remains on screen.
        AdManager.getInstance().loadBannerAd(this, binding.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerContainer.setVisibility(View.GONE);
            }
        });

        // initialize exit dialog
        buildRateUsDialog();

        // The rating is preset to level 4 (great) before the listener is attached at the end of
        // onCreate. Because of that, this preset is not reported through onSmileySelected and does
        // not open the dialog.
        binding.smileRating.setSelectedSmile(4);
        AnalyticsTracker.getInstance().logEvent("congratulation_screen","congratulation_exercise_completed");

        Glide.with(this)
                .load(R.drawable.big_trophy)
                .into(binding.trophyImage);

        startTime = AppUtils.getCurrentTime();

        // Listeners are wired only after buildRateUsDialog has run, so a rating can never reach
        // showAndStyleDialog before exitDialog exists.
        binding.backButton.setOnClickListener(this::goBack);
        binding.finishButton.setOnClickListener(this::onFinishClicked);
        binding.shareButton.setOnClickListener(this::onShareClicked);
        binding.smileRating.setOnSmileySelectionListener(this::onSmileySelected);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void onFinishClicked(View view) {
        // The interstitial is requested first, and then the screen leaves through the same back
        // path as the back button.
        AdManager.getInstance().showInterstitialAd(this);
        onBackPressed();
    }

    private void onShareClicked(View view) {
        shareWorkout();
    }

    // level: 0 terrible, 1 bad, 2 okay, 3 good, 4 great
    private void onSmileySelected(int level, boolean reselected) {
        // Only levels 3 and 4 open the rate-us dialog, and they show it before logging the event.
        // Any value outside 0 to 4 matches no case, so nothing is logged.
        switch (level) {
            case 0:
                AnalyticsTracker.getInstance().logEvent("Congratulations_Feedback_TERRIBLE", "Congratulations_Feedback_TERRIBLE");
                break;
            case 1:
                AnalyticsTracker.getInstance().logEvent("Congratulations_Feedback_BAD", "Congratulations_Feedback_BAD");
                break;
            case 2:
                AnalyticsTracker.getInstance().logEvent("Congratulations_Feedback_OKAY", "Congratulations_Feedback_OKAY");
                break;
            case 3:
                showAndStyleDialog();
                AnalyticsTracker.getInstance().logEvent("Congratulations_Feedback_GOOD", "Congratulations_Feedback_GOOD");
                break;
            case 4:
                showAndStyleDialog();
                AnalyticsTracker.getInstance().logEvent("Congratulations_Feedback_GREAT", "Congratulations_Feedback_GREAT");
                break;
        }
    }

    private void onRateUsClicked(DialogInterface dialog, int which) {
        openPlayStore();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        exitDialog.dismiss();
    }

    @SuppressLint("InflateParams")
    private void buildRateUsDialog() {
        // The view is inflated with no parent because it becomes the dialog's content. The shared
        // exit layout is reused here with its heading and text replaced.
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_exit, null);
        TextView heading = dialogView.findViewById(R.id.exit_heading);
        TextView text = dialogView.findViewById(R.id.exit_text);
        heading.setText(R.string.thanks_feedback);
        text.setText(R.string.support_us_by_rate_us);
        FrameLayout nativeAdLayout = dialogView.findViewById(R.id.native_ad);
        Button yesButton = dialogView.findViewById(R.id.dialog_yes);
        Button noButton = dialogView.findViewById(R.id.dialog_no);

        // The native ad slot is optional. An ad is loaded only when the inflated layout contains
        // that frame.
        if (nativeAdLayout != null) {
            AdManager.getInstance().loadNativeAd(nativeAdLayout, getLayoutInflater(), R.layout.ad_app_install);
        }

        // The dialog is created here but not shown. The layout's own yes and no buttons are
        // hidden, and the AlertDialog's neutral and negative buttons take their place.
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setView(dialogView);
        yesButton.setVisibility(View.GONE);
        noButton.setVisibility(View.GONE);
        exitDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getText(R.string.rate_us), (dialog, which) -> onRateUsClicked(dialog, which));
        exitDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getText(android.R.string.cancel), (dialog, which) -> onCancelClicked(dialog, which));
    }

    private void openPlayStore() {
        String url;
        try {
            getPackageManager().getPackageInfo("com.android.vending", 0);
            url = "market://details?id=" + getPackageName();
        } catch (Exception e) {
            url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK and NEW_DOCUMENT open the store page in its own task instead of on top of this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

    private void showAndStyleDialog(){
        if (exitDialog != null) {
            // Styling must come after show(), because AlertDialog creates its button views only
            // when it is first shown. Clearing the transformation method keeps the labels'
            // original casing.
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
    public boolean onOptionsItemSelected(MenuItem item) {

        // The menu is handled only when the network is up and ads have not been removed. Otherwise
        // the method returns false, so the item is left unconsumed.
        if (utils.AppUtils.isNetworkAvailable(CardioApplication.getAppContext()) && !PrefsManager.getInstance().getBoolean(AppConstants.KEY_ADS_REMOVED, false)) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } else {
            return false;
        }
    }

    public void shareWorkout() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(android.content.Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String extraText;
        if (workoutProgress.getWorkoutType() == 4) {
            extraText = "Wow! I have completed Trainer Exercise of Cardio Workout. Would you also try.\n".concat(getString(R.string.app_name)).concat("app").concat("\n\n").concat(AppConstants.STORE_URL + getPackageName());
        } else {
            extraText = "Wow! I have completed day " + workoutProgress.getDay() + " Cardio Workout. Would you also try.\n".concat(getString(R.string.app_name)).concat("app").concat("\n\n").concat(AppConstants.STORE_URL + getPackageName());

        }
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, extraText);
        sendIntent.setType("text/plain");
        // The chooser-less send intent starts as a new task, and the slide-in animation is applied
        // right after it starts.
        startActivity(sendIntent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }
}
