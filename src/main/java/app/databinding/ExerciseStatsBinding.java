/*
 * Fills an exercise card from a PlanExercise: the name goes to the title and the thumbnail, and
 * the reps count is formatted into the reps text. Setters and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * object lock, and rewrites all three views when bit 0x1 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.workoutapps.cardio.training.app.R;

public class ExerciseStatsBinding extends ExerciseCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ExerciseStatsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the card's four tagged views into a four-slot array, which is passed
        // on slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExerciseStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The binding tags only served the lookup, so they are cleared once the views are held,
        // and setRootTag ties the root view to this binding.
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.repsText.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Starting with bit 0x4 makes the first pass fill every view before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable ids: 2 statsItem, 5 exerciseSummary (the id its setter notifies).
        boolean variableSet = true;
        if (2 == variableId) {
            setStatsItem((app.ui.adapters.ExerciseAdapter) variable);
        }
        else if (5 == variableId) {
            setExerciseSummary((app.tracker.entities.PlanExercise) variable);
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
    public void setStatsItem(app.ui.adapters.ExerciseAdapter StatsItem) {
        // Only stores the value: no bit is set and no rebind is requested, so this call alone
        // leaves the views as they are.
        this.mStatsItem = StatsItem;
    }
    @Override
    public void setExerciseSummary(app.tracker.entities.PlanExercise ExerciseSummary) {
        this.mExerciseSummary = ExerciseSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs while views are being
            // written marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exerciseSummaryName = null;
        java.lang.String formatRepsRepsTextResourcesGetStringRepsTextExerciseSummaryReps = null;
        app.tracker.entities.PlanExercise exerciseSummary = mExerciseSummary;
        int exerciseSummaryReps = 0;

        // 0x5 covers a summary change (0x1) and a full invalidate (0x4). For example, after
        // setExerciseSummary alone, 0x1 & 0x5 = 0x1, so the text is recomputed. With a null
        // summary the name stays null and the reps stay 0, so the reps text is the format string
        // filled with 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (exerciseSummary != null) {
                    // read exerciseSummary.reps
                    exerciseSummaryReps = exerciseSummary.getReps();
                    // read exerciseSummary.name
                    exerciseSummaryName = exerciseSummary.getName();
                }


                // read String.format(repsText.getResources().getString(R.string.reps_text), exerciseSummary.reps)
                formatRepsRepsTextResourcesGetStringRepsTextExerciseSummaryReps = java.lang.String.format(repsText.getResources().getString(R.string.reps_text), exerciseSummaryReps);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same name goes through formatName for the title and is passed raw to
            // setThumbnail for the image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, utils.AppUtils.formatName(exerciseSummaryName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repsText, formatRepsRepsTextResourcesGetStringRepsTextExerciseSummaryReps);
            app.ui.binding.BindingAdapters.setThumbnail(this.thumbnail, exerciseSummaryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseSummary
        flag 2 (0x4L): null
    flag mapping end*/
}
