/*
 * Splash screen that decides whether to wait for a full-screen ad before moving on. Without the
 * no_ads flag and with no ad ready, it loads one and continues only once that ad is dismissed;
 * otherwise it continues at once. Continuing starts the ad services and waits 500 ms. It then
 * writes first-run defaults if needed and either shows an app-open ad or opens MainActivity on a
 * cleared task.
 */
package com.fentavan.cardio.views.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLoader;

import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.ActivityNavigator;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AppOpenAdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.managers.ReminderAlarmScheduler;
import com.workoutapps.cardio.training.app.R;

import kotlin.Unit;

import utils.AppConstants;

public class StartActivity extends AppCompatActivity {

    private AdLoader adLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.StartTheme);
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary,getTheme()));
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        setContentView(R.layout.activity_start);
        adLoader = new AdLoader(this);
        loadAdThenContinue();
    }


    private void loadAdThenContinue(){
        if(!PrefsManager.getInstance().getBoolean("no_ads") && !adLoader.isAdReady()){
            adLoader.loadAd(this, false, dismissResult -> onAdDismissed(dismissResult));
        }else{
            proceed();
        }
    }


    @SuppressLint("LogNotTimber")
    private void proceed(){
        adLoader.isAdReady();
        scheduleNavigation();
    }


    private void scheduleNavigation(){
        initServices();
        // Navigation waits 500 ms after the ad services start.
        new Handler().postDelayed(() -> navigateNext(), 500);

    }

    private void initServices(){
        AdManager.getInstance().init(this);
        AppOpenAdManager.getInstance().init(CardioApplication.getInstance());
        AppOpenAdManager.getInstance().loadAd();
    }

    /**
     * Kotlin callback bridge: the dismiss result is ignored, and null is returned as the Unit
     * value.
     */
    private Unit onAdDismissed(Boolean result) {
        proceed();
        return null;
    }

    private void navigateNext(){


        // is_first_run stays false until setDefaultPreferences writes true, so the defaults are
        // written only once.
        if(!PrefsManager.getInstance().getBoolean(getString(R.string.is_first_run))){
            setDefaultPreferences();
        }

        if (!PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM) &&
                AppOpenAdManager.getInstance().isAdAvailable()) {
            // Non-premium users with an app-open ad loaded see it here, and this method then does
            // not open MainActivity.
            AppOpenAdManager.getInstance().showAdIfAvailable(this);

        }
        else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Default reminder at 8:00, language 0 and alarm on. The alarm is scheduled with the same hour
     * and minute that are stored.
     */
    private void setDefaultPreferences(){
        PrefsManager.getInstance().putInt(getString(R.string.hour), 8);
        PrefsManager.getInstance().putInt(getString(R.string.minute),0);
        PrefsManager.getInstance().putInt(getString(R.string.language), 0);
        PrefsManager.getInstance().putBoolean(getString(R.string.alarm), true);
        PrefsManager.getInstance().putBoolean(getString(R.string.is_first_run), true);

        ReminderAlarmScheduler.getInstance().scheduleAlarm(this, 8,
                0);

    }

}
