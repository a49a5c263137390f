// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the error a failed load
// reports (the stand-in's loads do not fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
