package callback;

import android.view.View;

/**
 * Click listener bridge of the generated bindings: a click on the view is passed to the binding's
 * _internalCallbackOnClick together with the source id the binding gave when it created the
 * listener.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** Implemented by a binding that owns click listeners; sourceId tells them apart. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
