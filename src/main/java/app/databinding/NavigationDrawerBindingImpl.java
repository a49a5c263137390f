/*
 * Binds the navigation drawer layout. The public constructor has mapBindings fill a 26-slot array,
 * and the private one casts each slot into the superclass constructor and requests the first
 * rebind. A MainActivity can be attached through setActivity, or through setVariable with id 3,
 * but attaching it schedules nothing. mDirtyFlags is the only state the methods share; each read
 * or write happens under the binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.workoutapps.cardio.training.app.R;

/**
 * Binds the navigation drawer layout. executeBindings reads no variables, so a binding pass only clears the
 * dirty flag.
 */
public class NavigationDrawerBindingImpl extends NavigationDrawerBinding {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Ids fill slots 1 through 25 and leave slot 0 for the root, so 26 slots cover every index.
 */
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
    sViewsWithIds.put(R.id.top_layout, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.settings_layout, 3);
    sViewsWithIds.put(R.id.ic_settings, 4);
    sViewsWithIds.put(R.id.settings, 5);
    sViewsWithIds.put(R.id.feedback_layout, 6);
    sViewsWithIds.put(R.id.ic_feedback, 7);
    sViewsWithIds.put(R.id.feedback, 8);
    sViewsWithIds.put(R.id.premium_layout, 9);
    sViewsWithIds.put(R.id.ic_premium, 10);
    sViewsWithIds.put(R.id.premium, 11);
    sViewsWithIds.put(R.id.divider2, 12);
    sViewsWithIds.put(R.id.about_us, 13);
    sViewsWithIds.put(R.id.rate_us_layout, 14);
    sViewsWithIds.put(R.id.ic_rate_us, 15);
    sViewsWithIds.put(R.id.rate_us, 16);
    sViewsWithIds.put(R.id.share_app_layout, 17);
    sViewsWithIds.put(R.id.ic_share_app, 18);
    sViewsWithIds.put(R.id.share_app, 19);
    sViewsWithIds.put(R.id.more_apps_layout, 20);
    sViewsWithIds.put(R.id.ic_more_apps, 21);
    sViewsWithIds.put(R.id.more_apps, 22);
    sViewsWithIds.put(R.id.privacy_policy_layout, 23);
    sViewsWithIds.put(R.id.ic_privacy_policy, 24);
    sViewsWithIds.put(R.id.privacy_policy, 25);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
// dirty flag
private long mDirtyFlags = 0xffffffffffffffffL;

public NavigationDrawerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
}
private NavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example,
    // R.id.premium_layout maps to 9, so bindings[9] is cast to LinearLayout and passed as the
    // sixteenth view. divider2 at slot 12 is cast only to View.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.view.View) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, and setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so hasPendingBindings stays true from here until the first executeBindings.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Uses bit 0x2, not 0x1. Any nonzero value counts as pending, and executeBindings
            // clears the whole word.
            mDirtyFlags = 0x2L;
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
    // Variable id 3 is activity, as in the feedback binding.
    boolean variableSet = true;
    // Other ids return false. For id 3, an object that is not a MainActivity throws
    // ClassCastException from the cast.
    if (3 == variableId) {
        setActivity((com.fentavan.cardio.views.activities.MainActivity) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This layout observes no fields.
    return false;
}

@Override
public void setActivity(@Nullable com.fentavan.cardio.views.activities.MainActivity activity) {
    // Only stores the reference, which may be null. No dirty bit is set and requestRebind is not
    // called, so a new activity triggers no binding pass.
    this.activity = activity;
}

@Override
protected void executeBindings() {
    synchronized(this) {
        // Resets every bit at once, so hasPendingBindings returns false until invalidateAll runs
        // again.
        mDirtyFlags = 0x0L;
    }
}
}
