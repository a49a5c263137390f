package listeners;

/** Told when a warm-up countdown closes: paused true when it was paused, false when it ended or was skipped. */
public interface WarmUpListener {
    void onWarmUpClosed(boolean paused);
}
