// Stand-in for the Google Mobile Ads SDK, which no registry here serves: events of a full-screen
// ad being shown; as in the SDK, each one does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
