package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds a list screen that has a shimmer view, a RecyclerView and an action button.
 */
public abstract class ExerciseListBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final AppCompatImageView iconImage;
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView listView;
    /**
     * shimmerLayout and listView are separate views. Each keeps its own visibility.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Arguments are stored in listed order. The two ConstraintLayout parameters, contentLayout and
     * footerLayout, would swap silently if reordered.
     */
    protected ExerciseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout container, AppCompatImageView iconImage,
                                  Button actionButton, ConstraintLayout contentLayout,
                                  RecyclerView listView, ShimmerFrameLayout shimmerLayout,
                                  ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.shimmerLayout = shimmerLayout;
        this.footerLayout = footerLayout;
    }
}
