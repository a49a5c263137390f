/*
 * Binds one 41-slot layout to its views and keeps a dirty flag for the data-binding update cycle.
 * The public constructor has mapBindings walk the inflated tree and fill an array, using
 * sViewsWithIds to place each of 39 ids into slots 2 to 40. The private constructor casts the
 * slots and hands them to PlayBinding, then clears the tags of the root and shimmer views and
 * marks the binding dirty. The layout has no variables and observes no fields, so executeBindings
 * only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import at.grabner.circleprogress.CircleProgressView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavan.cardio.views.custom.TextProgressBar;
import com.workoutapps.cardio.training.app.R;

public class PlayBindingImpl extends PlayBinding {

    /**
     * null tells mapBindings there are no included layouts to bind.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        // Slots 0 and 1 are absent from this map; mapBindings fills them from the tags on the root
        // and on the shimmer view, and the constructor clears those two tags afterwards.
        sViewsWithIds.put(R.id.layout_play, 2);
        sViewsWithIds.put(R.id.exercise_progress_bar, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
        sViewsWithIds.put(R.id.completed_progressbar, 5);
        sViewsWithIds.put(R.id.iv_pause, 6);
        sViewsWithIds.put(R.id.play_exercise_info, 7);
        sViewsWithIds.put(R.id.play_exercise_video, 8);
        sViewsWithIds.put(R.id.exe_title_play, 9);
        sViewsWithIds.put(R.id.tv_play_counter, 10);
        sViewsWithIds.put(R.id.iv_play, 11);
        sViewsWithIds.put(R.id.next_exercise_layout, 12);
        sViewsWithIds.put(R.id.next_textview, 13);
        sViewsWithIds.put(R.id.next_exe_name, 14);
        sViewsWithIds.put(R.id.next_exe, 15);
        sViewsWithIds.put(R.id.layout_pause, 16);
        sViewsWithIds.put(R.id.ad_container_pause, 17);
        sViewsWithIds.put(R.id.iv_dialog_pause_exe, 18);
        sViewsWithIds.put(R.id.tv_dialog_pause_exe_title, 19);
        sViewsWithIds.put(R.id.tv_pause_dialog_counter, 20);
        sViewsWithIds.put(R.id.fb_pause_dialog_info, 21);
        sViewsWithIds.put(R.id.fb_pause_dialog_play, 22);
        sViewsWithIds.put(R.id.fb_pause_dialog_video, 23);
        sViewsWithIds.put(R.id.iv_pause_dialog_next, 24);
        sViewsWithIds.put(R.id.layout_exe_detail, 25);
        sViewsWithIds.put(R.id.detail_exe_image, 26);
        sViewsWithIds.put(R.id.detail_exe_title, 27);
        sViewsWithIds.put(R.id.detail_exe_description, 28);
        sViewsWithIds.put(R.id.detail_iv_cancel, 29);
        sViewsWithIds.put(R.id.cl_ad, 30);
        sViewsWithIds.put(R.id.adViewBottom, 31);
        sViewsWithIds.put(R.id.layout_warm_up, 32);
        sViewsWithIds.put(R.id.ad_container_warm_up, 33);
        sViewsWithIds.put(R.id.pb_nex_exe, 34);
        sViewsWithIds.put(R.id.iv_warm_up_dialog_previous, 35);
        sViewsWithIds.put(R.id.iv_warm_up_dialog_next, 36);
        sViewsWithIds.put(R.id.iv_next_exe, 37);
        sViewsWithIds.put(R.id.tv_next_exe_skip, 38);
        sViewsWithIds.put(R.id.tv_next_exe_title, 39);
        sViewsWithIds.put(R.id.tv_next_exe_reps, 40);
    }
    // views

    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work until invalidateAll() replaces the value
     * with 1 or executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    /**
     * 41 is the array length, one more than the highest slot, 40. A slot whose view is absent
     * stays null, and its cast below passes that null through.
     */
    public PlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 local field count agrees with onFieldChange, which never reports a change.
     */
    private PlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach PlayBinding by parameter position, not in slot order. Each cast
        // throws ClassCastException here if the layout puts a different view type at that slot.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[17]
                , (FrameLayout) bindings[33]
                , (FrameLayout) bindings[31]
                , (ConstraintLayout) bindings[30]
                , (TextProgressBar) bindings[5]
                , (TextView) bindings[28]
                , (ImageView) bindings[26]
                , (TextView) bindings[27]
                , (ImageView) bindings[29]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[3]
                , (FloatingActionButton) bindings[21]
                , (FloatingActionButton) bindings[22]
                , (FloatingActionButton) bindings[23]
                , (ImageView) bindings[18]
                , (ImageView) bindings[37]
                , (FloatingActionButton) bindings[6]
                , (ImageView) bindings[24]
                , (ImageView) bindings[11]
                , (ImageView) bindings[36]
                , (ImageView) bindings[35]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[32]
                , (AppCompatImageView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (ConstraintLayout) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (CircleProgressView) bindings[34]
                , (FloatingActionButton) bindings[7]
                , (FloatingActionButton) bindings[8]
                , (ShimmerFrameLayout) bindings[1]
                , (TextView) bindings[19]
                , (TextView) bindings[40]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[20]
                , (TextView) bindings[10]
        );
        // Slot 0 is the root ConstraintLayout; it is kept here rather than passed to PlayBinding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the plain tag that mapBindings matched on.
        this.mboundView0.setTag(null);
        // The shimmer view taken from slot 1 gets the same tag clearing.
        this.shimmerLayout.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // invalidateAll() runs only after every field here and in the base class has been assigned.
        invalidateAll();
    }

    /**
     * With nothing bound, a rebind only clears the dirty flag under the lock. hasPendingBindings
     * then returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reads mDirtyFlags under the same lock the writers take, so a flag set on another thread is
     * seen; any nonzero value, 1 or -1, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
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
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released; the scheduled pass runs executeBindings, which sets
        // the flag back to 0.
        requestRebind();
    }

}
