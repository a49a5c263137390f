/*
 * A singleton that loads and shows Google Mobile Ads: one cached interstitial, adaptive banners
 * placed in a given container, and native ads inflated into a caller's layout. Every load first
 * checks for an active network and the noAds flag; init reads that flag from the "no_ads"
 * preference, and setNoAds can switch it on. The interstitial waits in a field between load and
 * show. A successful load stores it, and showing it or a failed load clears it. Dismissal or a
 * failed showing starts the next load, so one ad is normally ready. The shared fields are not
 * synchronized.
 */
package com.fentavan.cardio.managers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fentavan.cardio.CardioApplication;
import com.workoutapps.cardio.training.app.R;

import callbacks.AdCallback;

public class AdManager {
    private static AdManager instance;

    private String tag = AdManager.class.getName();
    private InterstitialAd interstitialAd;
    /**
     * When true, every load method returns early and showInterstitialAd shows nothing.
     */
    public boolean noAds = false;
    // The application's until init hands in an activity: billing may call setNoAds before init.
    private Context context = CardioApplication.getAppContext();

    /**
     * The banner width in density-independent pixels is the screen width in pixels divided by the
     * density. For example, 1080 px at density 2.625 gives 411.4, cast to 411 dp, which is passed
     * to the anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Replaces the application context with the given one. It then reads the "no_ads" preference
     * and starts the first interstitial load unless ads are off.
     */
    public void init(Context context) {
        this.context = context;
        noAds = PrefsManager.getInstance().getBoolean("no_ads");
        if (noAds) return;
        loadInterstitialAd();

    }

    /**
     * Uses the connected state of the active network. A missing connectivity service or no active
     * network both give false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                CardioApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return isConnected;
    }

    /**
     * Returns early when offline or when noAds is set. The ad unit id comes from a string
     * resource. The result arrives asynchronously through the callback, so interstitialAd stays
     * null until onAdLoaded runs.
     */
    public void loadInterstitialAd() {
        if (!isNetworkAvailable())
            return;

        if (noAds) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The ad is stored before the null check, so a null ad also clears the
                        // field.
                        interstitialAd = ad;
                        Log.i(tag, "onAdLoaded");
                        if (interstitialAd == null) {
                            return;
                        }

                        // Attached before any showing so that the ad's own lifecycle drives the
                        // next load.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                // After dismissal a fresh interstitial is requested. The field was
                                // already cleared when the ad was shown.
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                // The spent ad is dropped and the next one loaded.
                                interstitialAd = null;
                                loadInterstitialAd();
                            }

                            // Clearing the field as soon as the ad appears means
                            // showInterstitialAd can't show the same ad object twice. The next ad
                            // comes only from the reload in the dismissal callback.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(tag, loadAdError.getMessage());
                        // A failed load leaves no ad. The next attempt comes only from a later
                        // showInterstitialAd, setNoAds(false) or init call.
                        interstitialAd = null;
                    }

                });


    }

    /**
     * Passing true turns ads off for all later loads and shows. Passing false does not reset
     * noAds: it only requests an interstitial, and loadInterstitialAd skips that request while
     * noAds is still set.
     */
    public void setNoAds(boolean state) {
        if (state) {
            noAds = true;
        } else {
            loadInterstitialAd();
        }
    }


    /**
     * Replaces the container's content with a new AdView sized to the screen width, then requests
     * a banner. The ad unit id is read from the manager's stored context, while the view itself is
     * built on the activity. The callback's onAdLoaded runs after a successful load and also after
     * a failed one, so callers learn that the request has finished either way.
     */
    public void loadBannerAd(final Activity context, FrameLayout containerView, AdCallback callback) {
        if (!isNetworkAvailable())
            return;
        if (noAds) return;

        if (containerView == null) {
            return;
        }
        final BaseAdView mAdView = new AdView(context);
        mAdView.setAdUnitId(this.context.getString(R.string.banner_ad_unit));
        containerView.removeAllViews();
        containerView.addView(mAdView);
        AdSize adSize = getAdSize(context);
        mAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                callback.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                callback.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    /**
     * Shows the ready interstitial when one is loaded and ads are on. Otherwise it shows nothing
     * now and starts a load for the next call.
     */
    public void showInterstitialAd(Activity context) {
        if (interstitialAd != null && !noAds) {
            interstitialAd.show(context);
        } else {
            loadInterstitialAd();
            Log.v("robin", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Runs only when online with ads on. When a native ad arrives, the layout resource is
     * inflated, filled and swapped into the frame, replacing its children. Video starts unmuted.
     * Exceptions while inflating or filling are swallowed, so a layout whose root is not a
     * NativeAdView leaves the frame unchanged.
     */
    public void loadNativeAd(FrameLayout frameLayout, LayoutInflater inflater, int layout) {
        if (isNetworkAvailable() && !noAds) {
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_ad_unit));

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    try {
                        NativeAdView adView = (NativeAdView) inflater.inflate(layout, null);
                        populateNativeAdView(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (Exception e) {

                    }
                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.v("load_error", adError.getMessage());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.v("load_error", "load");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Binds the asset views by id from the inflated layout, then fills each one from the ad. The
     * layout must contain every id used here with the matching widget type (TextView, Button,
     * ImageView or RatingBar). A missing view or a wrong type throws, and the error is only
     * logged; the ad stays unattached because setNativeAd comes near the end.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
        try {
            // Set the media view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // The body is shown with an "Ad - " label in front. A missing body is made INVISIBLE,
            // so it keeps its space.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText("Ad - " + nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // A missing icon uses GONE and gives up its space.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.GONE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.GONE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
            }
            adView.getStarRatingView().setVisibility(View.INVISIBLE);


            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            // Registering the ad with the view after its assets are bound lets the SDK track
            // clicks and impressions on those views.
            adView.setNativeAd(nativeAd);

            // Video lifecycle callbacks are attached only when the media holds video. onVideoEnd
            // does nothing beyond the default.
            VideoController vc = nativeAd.getMediaContent().getVideoController();

            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(tag, "populateNativeAdView: " + e.getMessage());
        }
    }


}
