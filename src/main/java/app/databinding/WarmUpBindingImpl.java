/*
 * Finds the warm-up views in an inflated tree and passes them to WarmUpBinding. The id table lists
 * every slot except the root, and mapBindings fills an 8-slot array from it. No data is bound, so
 * executeBindings() only clears the flag set by invalidateAll().
 */
package app.databinding;

import android.view.View;

import com.workoutapps.cardio.training.app.R;

public class WarmUpBindingImpl extends WarmUpBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers indexes 1 through 7, so every slot except the root at 0 is found by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.exe_name_warm_up, 2);
        sViewsWithIds.put(R.id.exercise_reps, 3);
        sViewsWithIds.put(R.id.iv_warm_up, 4);
        sViewsWithIds.put(R.id.tv_skip, 5);
        sViewsWithIds.put(R.id.circleView, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }
    /**
     * All bits are set until invalidateAll() in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WarmUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots cover indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WarmUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (at.grabner.circleprogress.CircleProgressView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here, because all other slots are found through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so hasPendingBindings() returns true until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since there are no expressions to evaluate.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the single bit this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
