package callback;

import android.view.View;

/**
 * Click listener bridge of the generated bindings: a click on the view is passed to the binding's
 * handleClick together with the source id the binding gave when it created the listener.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListenerFactory(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    /** Implemented by a binding that owns click listeners; sourceId tells them apart. */
    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg_0);
    }
}
