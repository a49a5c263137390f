/*
 * Fills the PlanProgressBinding fields from a 12-slot array produced by mapBindings(). Slots 2 to
 * 11 come from the ids in sViewsWithIds, while slots 0 and 1 have no id entry and are taken as the
 * root ConstraintLayout and the ShimmerFrameLayout. The constructor then clears the tags on those
 * two views, registers the binding on root and marks it dirty. No variables or observed fields
 * exist, so a binding pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.workoutapps.cardio.training.app.R;

public class PlanProgressBindingImpl extends PlanProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 11. For example, R.id.adViewBottom is slot 11, cast to FrameLayout and
     * stored as adContainer, and R.id.back is slot 7, stored as backButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.iv_plan_type, 3);
        sViewsWithIds.put(R.id.plan_name, 4);
        sViewsWithIds.put(R.id.tv_days_left, 5);
        sViewsWithIds.put(R.id.tv_days_percentage, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.reset_button, 8);
        sViewsWithIds.put(R.id.rv_days, 9);
        sViewsWithIds.put(R.id.cl_ad, 10);
        sViewsWithIds.put(R.id.adViewBottom, 11);
    }

    public PlanProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: slots 0 and 1 hold the two views without ids, and slots 2 to 11 hold the
        // listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlanProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (ShimmerFrameLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        this.rootLayout.setTag(null);
        // Only these two views have their tag cleared here, matching the two slots that have no id
        // entry.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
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
            // Sets 0x1, replacing any earlier bits; hasPendingBindings() stays true until
            // executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
