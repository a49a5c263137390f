/*
 * Binds an onboarding form screen made of personal details, pre-conditions and a message panel,
 * with no variables and no observed fields. Its only job is to locate 45 views and hand them to
 * AbstractFormBinding. mapBindings fills a 45-slot array, the id table says which slot each
 * id-bearing view lands in, and the private constructor casts each slot to its widget type.
 * executeBindings has nothing to write, so it only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.workoutapps.cardio.training.app.R;

public class OnboardingDetailsBinding extends AbstractFormBinding {

    /**
     * There are no included layouts, so mapBindings has no slots to fill with nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. The ids take slots 2 to 44, which
     * leaves slot 0 for the root and slot 1 for the shimmer view, found by its binding tag instead
     * of an id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_image, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.personal_details_layout, 4);
        sViewsWithIds.put(R.id.personal_details_label, 5);
        sViewsWithIds.put(R.id.gender_group, 6);
        sViewsWithIds.put(R.id.gender_male, 7);
        sViewsWithIds.put(R.id.gender_female, 8);
        sViewsWithIds.put(R.id.weight_layout, 9);
        sViewsWithIds.put(R.id.weight_label, 10);
        // For example, weight lands in slot 11, and the constructor passes bindings[11] on as an
        // AppCompatEditText.
        sViewsWithIds.put(R.id.weight, 11);
        sViewsWithIds.put(R.id.weight_group, 12);
        sViewsWithIds.put(R.id.weight_kg, 13);
        sViewsWithIds.put(R.id.weight_lb, 14);
        sViewsWithIds.put(R.id.height_layout, 15);
        sViewsWithIds.put(R.id.height_label, 16);
        sViewsWithIds.put(R.id.height, 17);
        sViewsWithIds.put(R.id.height_group, 18);
        sViewsWithIds.put(R.id.height_in, 19);
        sViewsWithIds.put(R.id.height_cm, 20);
        sViewsWithIds.put(R.id.age_layout, 21);
        sViewsWithIds.put(R.id.age_label, 22);
        sViewsWithIds.put(R.id.date_of_birth, 23);
        sViewsWithIds.put(R.id.select_date, 24);
        // The two guidelines, in slots 25 and 36, place nothing visible but are still passed
        // through as Guideline views.
        sViewsWithIds.put(R.id.gl_middle, 25);
        sViewsWithIds.put(R.id.ok_skip_1, 26);
        sViewsWithIds.put(R.id.ok_next, 27);
        sViewsWithIds.put(R.id.pre_conditions_layout, 28);
        sViewsWithIds.put(R.id.pre_conditions_label, 29);
        sViewsWithIds.put(R.id.pre_conditions_q1_layout, 30);
        sViewsWithIds.put(R.id.cb_heart_patient, 31);
        sViewsWithIds.put(R.id.pre_conditions_q2_layout, 32);
        sViewsWithIds.put(R.id.cb_medication, 33);
        sViewsWithIds.put(R.id.pre_conditions_q3_layout, 34);
        sViewsWithIds.put(R.id.cb_smoker, 35);
        sViewsWithIds.put(R.id.gl_middle_1, 36);
        sViewsWithIds.put(R.id.ok_skip_2, 37);
        sViewsWithIds.put(R.id.ok_done, 38);
        sViewsWithIds.put(R.id.layout_message, 39);
        sViewsWithIds.put(R.id.tv_info, 40);
        sViewsWithIds.put(R.id.tv_info_text, 41);
        sViewsWithIds.put(R.id.tv_ok, 42);
        sViewsWithIds.put(R.id.cl_ad, 43);
        sViewsWithIds.put(R.id.adViewBottom, 44);
    }
    // views
    private final ConstraintLayout mboundView0;

    public OnboardingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 45 must stay one more than the highest slot in the id table, 44, so that every listed
        // view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private OnboardingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not slot order; for
        // example, the adViewBottom slot, bindings[44], comes first as a FrameLayout. A cast that
        // does not match the view's real class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RadioButton) bindings[14]
            );
        // The root in slot 0 is kept in this class rather than passed up.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the shimmer view were found through binding tags, since every other
        // view came by id, so only these two tags are cleared.
        this.loadingShimmer.setTag(null);
        setRootTag(root);
        // The initial full-invalidate bit makes the first executeBindings run, and that run just
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets; it makes hasPendingBindings report
                // true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // With no variables there is nothing to write to the views; clearing the bits is what ends
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
