/*
 * Exposes seven views of one layout as public final fields. They are stored once by the protected
 * constructor after the base class receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ExerciseListBinding extends ViewDataBinding {
    public final FrameLayout adViewBottom;
    public final AppCompatImageView back;
    public final Button btnStart;
    public final ConstraintLayout clAd;
    /**
     * rvExerciseList and btnStart are stored exactly as given; nothing here attaches an adapter or
     * a listener, so callers must set those up.
     */
    public final RecyclerView rvExerciseList;
    /**
     * shimmerLayout and rvExerciseList are separate views. Each keeps its own visibility.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout topLayout;
    /**
     * Arguments are stored in listed order. The two ConstraintLayout parameters, clAd and
     * topLayout, would swap silently if reordered.
     */
    protected ExerciseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout adViewBottom, AppCompatImageView back,
                                  Button btnStart, ConstraintLayout clAd,
                                  RecyclerView rvExerciseList, ShimmerFrameLayout shimmerLayout,
                                  ConstraintLayout topLayout) {
        // No argument is checked for null. A null view is stored as is and fails only when a
        // caller uses that field.
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewBottom = adViewBottom;
        this.back = back;
        this.btnStart = btnStart;
        this.clAd = clAd;
        this.rvExerciseList = rvExerciseList;
        this.shimmerLayout = shimmerLayout;
        this.topLayout = topLayout;
    }
}
