/*
 * Checks AdManager as the screens call it: the banner area on MainActivity, the interstitial on a
 * plain activity, and native ads loaded into a frame. Each test resets the app singletons first,
 * so AdManager and the preferences start fresh. Shown interstitials are counted from log lines.
 * The native test switches the shadow ConnectivityManager between no active network and the
 * original one, and loads into the same frame under each state.
 */
package com.fentavan.cardio.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.views.activities.MainActivity;
import com.fentavan.cardio.views.activities.StartAppTest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import billing.BillingManager;

/** AdManager as the screens use it: banners, the interstitial and native ads, over the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** An owned subscription turns ads off (billing writes no_ads): the main screen places no banner. */
    @Test
    public void noAdsPlacesNoBanner() throws Exception {
        TestSupport.resetAppSingletons();
        // Marks the subscription as owned before MainActivity starts, so the no_ads preference is
        // written before the screen decides whether to place a banner.
        BillingManager.setOwnedPurchaseForTesting("item_1month");
        // Idling runs anything billing queued on the main looper before the activity is launched.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = StartAppTest.launch();

        // An empty adViewBottom means no banner view was added.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.adViewBottom)).getChildCount());
        // The shimmer placeholder in cl_ad is left visible.
        assertEquals(View.VISIBLE, placeholder(main).getVisibility());
    }

    /** A loaded interstitial is shown once, the next one is loaded after it, and no_ads shows none. */
    @Test
    public void interstitialShownOnceThenReloaded() throws Exception {
        TestSupport.resetAppSingletons();
        // setup() takes the activity through create, start and resume, so it can host an
        // interstitial.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = AdManager.getInstance();
        ads.init(activity);
        // Idling lets the first interstitial load complete before the first show.
        shadowOf(Looper.getMainLooper()).idle();

        ads.showInterstitialAd(activity);
        // Running a single task instead of idling leaves the reload pending, so the next call
        // finds no loaded ad to show.
        shadowOf(Looper.getMainLooper()).runOneTask(); // shown and dismissed; the next load is under way
        ads.showInterstitialAd(activity);              // the shown one is not shown again
        shadowOf(Looper.getMainLooper()).idle();
        // The counts are totals of matching log lines gathered so far in this test, so they only
        // grow.
        assertEquals(1, logged("The ad was shown."));

        ads.showInterstitialAd(activity);              // the reloaded one
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, logged("The ad was shown."));

        // With no_ads set, showInterstitialAd shows nothing even though an ad is loaded.
        ads.setNoAds(true);
        ads.showInterstitialAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, logged("The ad was shown."));
    }

    /** Offline, nothing loads; online, ad_app_install is inflated and its ad_* views carry the ad. */
    @Test
    public void nativeAdViewsBound() throws Exception {
        TestSupport.resetAppSingletons();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the original network info so it can be restored for the online half.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdManager.getInstance().loadNativeAd(frame, activity.getLayoutInflater(), R.layout.ad_app_install);
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, the frame receives no ad view.
        assertEquals(0, frame.getChildCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        AdManager.getInstance().loadNativeAd(frame, activity.getLayoutInflater(), R.layout.ad_app_install);
        shadowOf(Looper.getMainLooper()).idle();

        NativeAd ad = new NativeAd();
        // The first child of the frame is the NativeAdView inflated from ad_app_install.
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        // assertSame checks that the view is registered as the ad's headline view, not only that
        // it shows the headline text.
        assertSame(adView.findViewById(R.id.ad_headline), adView.getHeadlineView());
        assertEquals(ad.getHeadline(), text(adView, R.id.ad_headline));
        // The body is shown with an "Ad - " prefix before the ad's own body text.
        assertEquals("Ad - " + ad.getBody(), text(adView, R.id.ad_body));
        assertEquals(ad.getCallToAction(), text(adView, R.id.ad_call_to_action));
        assertEquals(ad.getAdvertiser(), text(adView, R.id.ad_advertiser));
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_price).getVisibility()); // the ad has no price
        // The media view must be registered with the NativeAdView as well.
        assertSame(adView.findViewById(R.id.ad_media), adView.getMediaView());
    }

    /**
     * Returns the first ShimmerFrameLayout among cl_ad's direct children, and fails with an
     * AssertionError if there is none.
     */
    private static View placeholder(MainActivity main) {
        ViewGroup adArea = main.findViewById(R.id.cl_ad);
        for (int i = 0; i < adArea.getChildCount(); i++) {
            if (adArea.getChildAt(i) instanceof ShimmerFrameLayout) {
                return adArea.getChildAt(i);
            }
        }
        throw new AssertionError("no shimmer placeholder");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static long logged(String message) {
        // Counts log entries whose message equals the given text exactly.
        return ShadowLog.getLogs().stream().filter(item -> message.equals(item.msg)).count();
    }
}
