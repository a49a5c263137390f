package callbacks;

/** Told when a banner's load into its container is over, loaded or failed. */
public interface AdCallback {
    void onAdLoaded();
}
