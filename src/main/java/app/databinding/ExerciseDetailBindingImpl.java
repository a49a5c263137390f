/*
 * Locates the exercise detail views in an inflated tree and passes them to ExerciseDetailBinding.
 * mapBindings fills an 8-slot array from the id table, and the private constructor casts each slot
 * to its field's type. The layout binds nothing, so executeBindings() only clears the dirty flag
 * that invalidateAll() sets.
 */
package app.databinding;

import android.view.View;

import com.workoutapps.cardio.training.app.R;

public class ExerciseDetailBindingImpl extends ExerciseDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists indexes 2 through 7. Slot 0 is the root and slot 1 is the shimmer container, and
     * neither has an entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_animations, 2);
        sViewsWithIds.put(R.id.exe_title_play, 3);
        sViewsWithIds.put(R.id.play_exercise_detail, 4);
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.cl_ad, 6);
        sViewsWithIds.put(R.id.adViewBottom, 7);
    }
    /**
     * All bits start set. invalidateAll() in the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExerciseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots cover indexes 0 to 7, which the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExerciseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        // The two unlisted slots, 0 and 1, have their tags cleared after mapping, and setRootTag
        // then ties the root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a rebind, so hasPendingBindings() returns true
        // until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // Replaces any earlier flag value instead of adding a bit to it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
