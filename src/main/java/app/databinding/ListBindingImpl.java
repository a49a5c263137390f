/*
 * Locates the list screen's views in an inflated tree and hands them to ListBinding. mapBindings
 * fills an 8-slot array from the id table, and the private constructor casts each slot. The layout
 * binds no data, so the only state is a dirty flag that invalidateAll() sets and executeBindings()
 * clears.
 */
package app.databinding;

import android.view.View;

import com.workoutapps.cardio.training.app.R;

public class ListBindingImpl extends ListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps indexes 2 to 7 to the list screen ids. Slot 0 (the root) and slot 1 (the shimmer
     * container) have no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.navigationView, 5);
        sViewsWithIds.put(R.id.cl_ad, 6);
        sViewsWithIds.put(R.id.adViewBottom, 7);
    }
    /**
     * Every bit starts set. invalidateAll() in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 8 is the highest index used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        // The root is held only here, in a private field, as a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, which later runs executeBindings() and
        // clears them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, because this layout has no values to push into its views.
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
            // Overwrites the flags rather than ORing into them, so no other bit survives.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
