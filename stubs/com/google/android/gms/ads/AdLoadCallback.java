// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the result of a
// full-screen ad load; as in the SDK, each one does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
