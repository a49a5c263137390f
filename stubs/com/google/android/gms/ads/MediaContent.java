// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the media of a native ad
// (no video here, see VideoController).
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
