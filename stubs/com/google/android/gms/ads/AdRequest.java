// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request carries
// nothing, since the stand-in fetches nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
