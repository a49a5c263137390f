package callbacks;

/** Told when an ad has loaded into its container. */
public interface AdCallback {
    void onAdLoaded();
}
