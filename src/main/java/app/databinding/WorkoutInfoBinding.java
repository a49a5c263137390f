/*
 * Binds the workout info layout to OptionsBinding. mapBindings fills an 11-slot array with the
 * root and ten id-mapped views, the private constructor casts them into the superclass, and a
 * first rebind is requested. There are no variables or observed fields, so a binding pass only
 * clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under the binding's
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.workoutapps.cardio.training.app.R;

public class WorkoutInfoBinding extends OptionsBinding {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Four sections each map a layout and a heading: food and lifestyle at 2 and 3, benefits at 5 and
 * 6, cautions at 7 and 8, and more apps at 9 and 10. scroll_view_child at 1 and adViewNative at 4
 * stand alone.
 */
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
    sViewsWithIds.put(R.id.scroll_view_child, 1);
    sViewsWithIds.put(R.id.food_and_lifestyle_layout, 2);
    sViewsWithIds.put(R.id.food_and_lifestyle_heading, 3);
    sViewsWithIds.put(R.id.adViewNative, 4);
    sViewsWithIds.put(R.id.benefits_layout, 5);
    sViewsWithIds.put(R.id.benefits_heading, 6);
    sViewsWithIds.put(R.id.cautions_layout, 7);
    sViewsWithIds.put(R.id.cautions_heading, 8);
    sViewsWithIds.put(R.id.more_apps_layout, 9);
    sViewsWithIds.put(R.id.more_apps_heading, 10);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
// dirty flag
private long mDirtyFlags = 0xffffffffffffffffL;

public WorkoutInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
}
private WorkoutInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The FrameLayout from slot 4 is the first argument and scroll_view_child from slot 1 is the
    // last. Each section's heading is passed before its layout, for example bindings[6] then
    // bindings[5] for benefits. A wrong cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Slot 0 is the root ConstraintLayout. Its tag is cleared, and setRootTag then records this
    // binding on root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
