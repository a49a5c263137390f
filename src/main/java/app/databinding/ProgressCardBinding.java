/*
 * Binds a day card: the Day value drives the label, icon and progress views through
 * BindingAdapters. A click on the inner layout goes to the DayAdapter together with the current
 * Day. Setters mark separate dirty bits and request a rebind. executeBindings rewrites the three
 * day views when the day changed or everything was invalidated, and attaches the click listener
 * only on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements OnClickListener.Listener so the listener built in the constructor can route clicks
 * back to _internalCallbackOnClick.
 */
public class ProgressCardBinding extends ProgressCardBaseBinding implements callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    /**
     * Created once in the constructor and reused; its id 1 comes back as callbackArg.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final ConstraintLayout mboundView1;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root card, inner layout, label, progress bar and icon, all found by binding
        // tag, since the id table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[3]
            );
        this.labelText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.OnClickListener(this, 1);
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
        // Variable ids as passed to notifyPropertyChanged: 1 progressItem, 4 exerciseItem.
        boolean variableSet = true;
        if (1 == variableId) {
            setProgressItem((app.ui.adapters.DayAdapter) variable);
        }
        else if (4 == variableId) {
            setExerciseItem((app.tracker.entities.Day) variable);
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
    public void setProgressItem(app.ui.adapters.DayAdapter ProgressItem) {
        this.mProgressItem = ProgressItem;
        synchronized(this) {
            // Bit 0x1 alone updates no view in executeBindings; the adapter matters only at click
            // time, when it is read directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setExerciseItem(app.tracker.entities.Day ExerciseItem) {
        this.mExerciseItem = ExerciseItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackVal) {
        // The fields are read at click time rather than at bind time, so the latest adapter and
        // day are used. With no adapter the click is dropped, while a null day is still passed on.
        app.ui.adapters.DayAdapter vm = mProgressItem;
        app.tracker.entities.Day item = mExerciseItem;
        boolean viewModelNotNull = (vm) != (null);
        if (viewModelNotNull) {
            vm.onDayClick(callbackVal, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.tracker.entities.Day exerciseItem = mExerciseItem;

        // 0x6 is the day bit plus full invalidation. After setExerciseItem alone, 0x2 & 0x6 = 0x2,
        // so the three views refresh, while 0x2 & 0x4 = 0 leaves the listener as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            app.ui.binding.BindingAdapters.setDayLabel(this.labelText, exerciseItem);
            app.ui.binding.BindingAdapters.setDayIcon(this.iconImage, exerciseItem);
            app.ui.binding.BindingAdapters.setDayProgress(this.progressBar, exerciseItem);
        }
        // The listener never changes, so it is attached only on a full invalidation, such as the
        // one the constructor starts.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressItem
        flag 1 (0x2L): exerciseItem
        flag 2 (0x4L): null
    flag mapping end*/
}
