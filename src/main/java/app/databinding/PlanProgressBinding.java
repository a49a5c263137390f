/*
 * Exposes twelve views of one layout as public final fields, assigned once by the protected
 * constructor. The field order matches neither alphabetical order nor the subclass's slot order,
 * so the link between a field and its view lies only in which bindings slot the subclass casts at
 * each argument position.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class PlanProgressBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final ConstraintLayout adLayout;
    public final ConstraintLayout rootLayout;
    public final ImageView planTypeIcon;
    public final TextView planName;
    public final AppCompatTextView resetButton;
    public final RecyclerView daysList;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout topLayout;
    public final TextView daysLeftText;
    public final TextView daysPercentageText;
    /**
     * Several parameters share a type: three ConstraintLayout (adLayout, rootLayout, topLayout)
     * and three TextView (planName, daysLeftText, daysPercentageText), so a reordered call still
     * compiles. The subclass passes rootLayout from slot 0 and shimmerLayout from slot 1, the two
     * slots with no id entry.
     */
    protected PlanProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout adContainer, AppCompatImageView backButton,
                                  ConstraintLayout adLayout, ConstraintLayout rootLayout,
                                  ImageView planTypeIcon, TextView planName,
                                  AppCompatTextView resetButton, RecyclerView daysList,
                                  ShimmerFrameLayout shimmerLayout, ConstraintLayout topLayout,
                                  TextView daysLeftText, TextView daysPercentageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.adLayout = adLayout;
        this.rootLayout = rootLayout;
        this.planTypeIcon = planTypeIcon;
        this.planName = planName;
        this.resetButton = resetButton;
        this.daysList = daysList;
        this.shimmerLayout = shimmerLayout;
        this.topLayout = topLayout;
        this.daysLeftText = daysLeftText;
        this.daysPercentageText = daysPercentageText;
    }
}
