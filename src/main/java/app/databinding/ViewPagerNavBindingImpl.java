/*
 * Locates the pager screen's views and passes them to ViewPagerNavBinding. mapBindings builds a
 * 6-slot array, indexing the ids in the table and tagged views, and the private constructor casts
 * each slot to its field's type. Nothing is bound, so executeBindings() only clears the flag that
 * invalidateAll() sets.
 */
package app.databinding;

import android.view.View;

import com.workoutapps.cardio.training.app.R;

public class ViewPagerNavBindingImpl extends ViewPagerNavBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists indexes 2 to 5. Slots 0 and 1, the root and the shimmer container, have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.navigationView, 3);
        sViewsWithIds.put(R.id.cl_ad, 4);
        sViewsWithIds.put(R.id.adViewBottom, 5);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPagerNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 slots cover indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPagerNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the two unlisted slots are cleared after mapping, and setRootTag then binds
        // the root to this object.
        this.mboundView0.setTag(null);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1 with a rebind requested, so hasPendingBindings() returns true
        // until the rebind runs.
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
            // Any nonzero value counts as pending. executeBindings() is the only method here that
            // sets the flags back to 0.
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
            // Overwrites the flags with 0x1 and then asks for another pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
