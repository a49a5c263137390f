package ads;

import android.app.Activity;
import android.content.Context;

import com.fentavan.cardio.managers.AdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.workoutapps.cardio.training.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The start screen's interstitial: loadAd loads one and shows it as soon as it is loaded. The
 * callback hears once, when the ad is done with (dismissed, failed to show, failed to load, or
 * skipped), with true only when the ad was shown.
 */
public class AdLoader {
    private final Context context;
    private InterstitialAd interstitialAd;

    public AdLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True while a loaded ad waits to be shown. */
    public boolean isAdReady() {
        return interstitialAd != null;
    }

    /**
     * skipAd true, or no network, ends at once without an ad.
     */
    public void loadAd(Activity activity, boolean skipAd, Function1<Boolean, Unit> onDone) {
        if (skipAd || !AdManager.getInstance().isNetworkAvailable()) {
            onDone.invoke(false);
            return;
        }
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                onDone.invoke(true);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                onDone.invoke(false);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        onDone.invoke(false);
                    }
                });
    }
}
