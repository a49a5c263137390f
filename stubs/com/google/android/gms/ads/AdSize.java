// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner size in dp. The
// adaptive size keeps the given width and takes the standard banner height of 50 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getHeight() {
        return height;
    }
}
