/*
 * Connects the exercise list screen's views to its binding superclass. mapBindings fills an
 * eight-slot array, and the private constructor casts each slot into the superclass constructor,
 * clears the tags of the root and shimmer layouts and requests a first rebind. There are no
 * variables and no observed fields, so mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.workoutapps.cardio.training.app.R;

public class ExerciseListBindingImpl extends ExerciseListBinding {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Ids fill slots 2 to 7. Slot 0 holds the root and slot 1 holds the shimmer layout, which has no
 * entry here, so the array needs 8 slots.
 */
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
    sViewsWithIds.put(R.id.top_layout, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.rv_exercise_list, 4);
    sViewsWithIds.put(R.id.btn_start, 5);
    sViewsWithIds.put(R.id.cl_ad, 6);
    sViewsWithIds.put(R.id.adViewBottom, 7);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
// dirty flag
private long mDirtyFlags = 0xffffffffffffffffL;

public ExerciseListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
}
private ExerciseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the layout's view type, or construction throws ClassCastException. For
    // example, R.id.back maps to 3, so bindings[3] becomes the AppCompatImageView argument.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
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
