/*
 * Binds the plan list layout to PlanListBindingBase. mapBindings gathers the root and fourteen
 * id-mapped views into a 15-slot array. The private constructor casts them into the base's fields,
 * clears the root tag and requests a first rebind. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * binding's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.workoutapps.cardio.training.app.R;

public class PlanListBinding extends PlanListBindingBase {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Each plan takes three consecutive slots (container, image, heading), apart from adViewTop at 4
 * and all_exercises1 at 14. advance_plan feeds advancedPlan and all_exercises1 feeds allExercises.
 */
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
    sViewsWithIds.put(R.id.beginner_plan, 1);
    sViewsWithIds.put(R.id.beginner_plan_workout_image, 2);
    sViewsWithIds.put(R.id.beginner_plan_workout_heading, 3);
    sViewsWithIds.put(R.id.adViewTop, 4);
    sViewsWithIds.put(R.id.intermediate_plan, 5);
    sViewsWithIds.put(R.id.intermediate_plan_workout_image, 6);
    sViewsWithIds.put(R.id.intermediate_plan_workout_heading, 7);
    sViewsWithIds.put(R.id.advance_plan, 8);
    sViewsWithIds.put(R.id.advance_plan_workout_image, 9);
    sViewsWithIds.put(R.id.advance_plan_workout_heading, 10);
    sViewsWithIds.put(R.id.suggest_plan, 11);
    sViewsWithIds.put(R.id.suggest_plan_workout_image, 12);
    sViewsWithIds.put(R.id.suggest_plan_workout_heading, 13);
    sViewsWithIds.put(R.id.all_exercises1, 14);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
// dirty flag
private long mDirtyFlags = 0xffffffffffffffffL;

public PlanListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 15 is one past the highest mapped index, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
}
private PlanListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's alphabetical parameter order, so slot numbers jump.
    // bindings[4] for adViewTop goes first, then slots 8, 10 and 9 for the advanced plan. Casting
    // a slot to the wrong type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value marks a pending rebind, and 0x1 is the only bit set.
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
