// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the video controller of
// an ad's media. The stand-in's ads carry no video, so there is never video content and the
// lifecycle callbacks are only kept.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
