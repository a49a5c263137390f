/*
 * Binds the plan detail layout to PlanDetailBindingBase. mapBindings fills an 11-slot array with
 * the root and ten id-mapped views, the private constructor casts each slot into the base class's
 * public fields, and a first rebind is requested. With no variables and no observed fields,
 * executeBindings only clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads,
 * each under the binding's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.workoutapps.cardio.training.app.R;

public class PlanDetailBinding extends PlanDetailBindingBase {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Some ids differ from the field they feed. beginner_plan_workout_heading at 3 becomes
 * beginnerPlanHeading, plan_adView at 4 becomes adView, and plan_btn_remove_ads at 8 becomes
 * removeAdsButton.
 */
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
    sViewsWithIds.put(R.id.beginner_plan, 1);
    sViewsWithIds.put(R.id.beginner_plan_workout_image, 2);
    sViewsWithIds.put(R.id.beginner_plan_workout_heading, 3);
    sViewsWithIds.put(R.id.plan_adView, 4);
    sViewsWithIds.put(R.id.medium_plan, 5);
    sViewsWithIds.put(R.id.medium_plan_heart_rate_image, 6);
    sViewsWithIds.put(R.id.medium_plan_heart_rate_heading, 7);
    sViewsWithIds.put(R.id.plan_btn_remove_ads, 8);
    sViewsWithIds.put(R.id.hard_plan, 9);
    sViewsWithIds.put(R.id.suggest_plan, 10);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
// dirty flag
private long mDirtyFlags = 0xffffffffffffffffL;

public PlanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
}
private PlanDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base parameters, not the slots. bindings[9] for hard_plan is the fourth
    // view argument, right after slot 2. medium_plan at slot 5 is cast to CardView, and a mismatch
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.Button) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so every field and tag is set before the rebind request.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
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
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
}
}
