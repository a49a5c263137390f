/*
 * Builds the calendar binding from an inflated view tree. mapBindings() fills a 13-slot array:
 * slot 0 is read as the root ConstraintLayout, and slots 1 to 12 are the views whose ids are
 * listed in sViewsWithIds. The private constructor casts those slots into the parent's fields,
 * clears the root's tag, registers the binding on root and marks it dirty. There are no variables
 * or observed fields, so a binding pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.workoutapps.cardio.training.app.R;

public class CalendarBindingImpl extends CalendarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a distinct slot from 1 to 12, leaving slot 0 for the root. For example,
     * R.id.first_button goes to slot 11, which the constructor casts to AppCompatTextView for
     * firstButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout_dots, 1);
        sViewsWithIds.put(R.id.tab_0, 2);
        sViewsWithIds.put(R.id.tab_1, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.tab_layout_bottom_line, 5);
        sViewsWithIds.put(R.id.calendar_header, 6);
        sViewsWithIds.put(R.id.header_top_line, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.viewpager_bottom_line, 10);
        sViewsWithIds.put(R.id.first_button, 11);
        sViewsWithIds.put(R.id.second_button, 12);
    }
    // views
    private final ConstraintLayout mboundView0;

    public CalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 covers slot 0 for the root plus the twelve id slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[11]
            , (View) bindings[7]
            , (ScrollView) bindings[8]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TabLayout) bindings[4]
            , (View) bindings[5]
            , (LinearLayout) bindings[1]
            , (ViewPager) bindings[9]
            , (View) bindings[10]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root view; setRootTag(root) then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, and replaces the all-ones initial flags.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit, under the same lock that hasPendingBindings() and invalidateAll() use.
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
            // This is an assignment, not an OR, so any earlier bits are replaced by 0x2, and any
            // nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
