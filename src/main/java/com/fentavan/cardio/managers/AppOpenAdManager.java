/*
 * A singleton that loads a Google Mobile Ads app-open ad and shows it from a launch screen. After
 * showing, or at once when no ad is ready, it starts MainActivity as the root of a new task and
 * finishes the calling activity. init must run first: it stores the application used for loading,
 * reads the "no_ads" preference and registers a process-lifecycle observer. A loaded ad counts for
 * four hours. loadAd does nothing while one is available, and dismissal or a failed show clears
 * it.
 */
package com.fentavan.cardio.managers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.views.activities.MainActivity;
import com.workoutapps.cardio.training.app.R;

import java.util.Date;

public class AppOpenAdManager {

    /**
     * Set to true once the ad is on screen and back to false on dismissal. While it is true,
     * showAdIfAvailable goes straight to MainActivity.
     */
    public static boolean isShowingAd = false;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private CardioApplication application;
    /**
     * Milliseconds since the epoch at which the current ad loaded; it stays 0 until the first
     * success.
     */
    private long loadTime = 0;
    private boolean noAds=false;
    private static  AppOpenAdManager instance;
    // The process lifecycle reaches onStart through the adapter; one observer, so a second init adds none.
    private final AppOpenAdManager_LifecycleAdapter lifecycleAdapter = new AppOpenAdManager_LifecycleAdapter(this);
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> lifecycleAdapter.callMethods(owner, event, false, null);

    PrefsManager preferences = PrefsManager.getInstance(CardioApplication.getAppContext());
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }
    /**
     * Compares the ad's age in milliseconds with the given number of hours. With time 4 the limit
     * is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 3 hours ago is fresh and one loaded 5
     * hours ago is not.
     */
    private boolean isAdFresh(long time){
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * time);
    }
    /**
     * Needs init first, since application serves both as the load context and as the source of the
     * ad unit id. A failed load leaves appOpenAd unchanged, and no retry follows.
     */
    public void loadAd(){
        if(isAdAvailable()){
            return;
        }
         loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        // The time is stamped only on success, so freshness is measured from the
                        // latest successful load.
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                application,
                application.getString(R.string.admob_open_ad_id),
                request,
                1,
                loadCallback);
    }
    /**
     * noAds is read only here, so a later change to the preference takes effect at the next init.
     */
    public void init(CardioApplication application) {
        this.application = application;
        noAds=PrefsManager.getInstance().getBoolean("no_ads");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Reached on ON_START through AppOpenAdManager_LifecycleAdapter. It only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        Log.d("OPENAD","onStart");
    }

    // an ad counts as available for four hours after loading
    public boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh(4);
    }

    /**
     * When an ad is shown, navigation waits for the dismissal or failed-show callback; otherwise
     * it happens at once. Each path finishes the activity so that back does not return to it. With
     * ads off the method returns without navigating. Nothing here reloads a used ad: that needs
     * another loadAd call.
     */
    public void showAdIfAvailable( Activity activity) {
       if(noAds) return;

        if(!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowingAd = false;
                    Intent intent = new Intent(CardioApplication.getAppContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The broken ad is dropped, so a later showing needs a new loadAd.
                    appOpenAd = null;
                    Intent intent = new Intent(CardioApplication.getAppContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }


                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);
        }else {
            Log.d("AppOpenManager", "Can not show ad.");
            Intent intent = new Intent(CardioApplication.getAppContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }


    }


}
