/*
 * Builds a CongratulationsBinding by locating its views in an inflated tree and handing them to
 * the superclass. mapBindings fills a 20-slot array using the id-to-index table below, and the
 * private constructor casts each slot to its field's type. The public constructor chains the two
 * steps. The layout declares no variables and observes no fields, so the dirty-flag cycle only
 * sets a bit in invalidateAll() and clears it in executeBindings().
 */
package app.databinding;

import android.view.View;

import com.workoutapps.cardio.training.app.R;

public class CongratulationsBindingImpl extends CongratulationsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Indexes 2 to 19 are listed here. Slot 0
     * (the root) and slot 1 (shimmerContainer) have no entry, so mapBindings locates them by their
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_congratulations, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.top_guidline, 4);
        sViewsWithIds.put(R.id.iv_trophy, 5);
        sViewsWithIds.put(R.id.text_guidline, 6);
        sViewsWithIds.put(R.id.congratulations_text, 7);
        sViewsWithIds.put(R.id.congratulations__detail_text, 8);
        sViewsWithIds.put(R.id.feedback_container, 9);
        sViewsWithIds.put(R.id.smile_text, 10);
        sViewsWithIds.put(R.id.smile_rating, 11);
        sViewsWithIds.put(R.id.share, 12);
        sViewsWithIds.put(R.id.finish, 13);
        sViewsWithIds.put(R.id.cardView_2, 14);
        sViewsWithIds.put(R.id.share_achievements, 15);
        sViewsWithIds.put(R.id.finish_exercise, 16);
        sViewsWithIds.put(R.id.acheivements_text, 17);
        sViewsWithIds.put(R.id.cl_ad, 18);
        sViewsWithIds.put(R.id.adViewBottom, 19);
    }
    /**
     * Every bit is set until invalidateAll() in the constructor replaces the flags with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CongratulationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 20 slots, one for each index from 0 through 19. A new table entry at index
        // 20 or above would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CongratulationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.Button) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.hsalf.smilerating.SmileRating) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Slots 0 and 1 were found through their tags, so those tags are cleared once mapping is
        // done. setRootTag then links the root back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests a rebind, so hasPendingBindings() reports true
        // until the first executeBindings().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock is taken only to clear the flags. Nothing is bound, so a rebind has no view
        // work to do.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings() and invalidateAll() use, so it sees
            // a consistent value.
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
            // This overwrites the flags rather than ORing into them, so any earlier bits are
            // dropped. 0x1 is the only flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
