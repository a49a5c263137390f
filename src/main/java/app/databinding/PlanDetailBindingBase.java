/*
 * Declares the plan detail screen's views as public final fields. A subclass fills them once
 * through the protected constructor, and the references cannot change afterwards. The class adds
 * nothing beyond that assignment; the component, root and local field count go straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlanDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout beginnerPlan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView beginnerPlanHeading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView beginnerPlanImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout hardPlan;
    /**
     * The only CardView here; the other plan containers are ConstraintLayouts.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mediumPlan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mediumPlanHeading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mediumPlanHeartRateImage;
    @NonNull
    public final android.widget.FrameLayout adView;
    @NonNull
    public final android.widget.Button removeAdsButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout suggestPlan;

    protected PlanDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout beginnerPlan
        , androidx.appcompat.widget.AppCompatTextView beginnerPlanHeading
        , androidx.appcompat.widget.AppCompatImageView beginnerPlanImage
        , androidx.constraintlayout.widget.ConstraintLayout hardPlan
        , androidx.cardview.widget.CardView mediumPlan
        , androidx.appcompat.widget.AppCompatTextView mediumPlanHeading
        , androidx.appcompat.widget.AppCompatImageView mediumPlanHeartRateImage
        , android.widget.FrameLayout adView
        , android.widget.Button removeAdsButton
        , androidx.constraintlayout.widget.ConstraintLayout suggestPlan
    ) {
        // Must be the first statement, as Java requires, before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.beginnerPlan = beginnerPlan;
        this.beginnerPlanHeading = beginnerPlanHeading;
        this.beginnerPlanImage = beginnerPlanImage;
        this.hardPlan = hardPlan;
        this.mediumPlan = mediumPlan;
        this.mediumPlanHeading = mediumPlanHeading;
        this.mediumPlanHeartRateImage = mediumPlanHeartRateImage;
        this.adView = adView;
        this.removeAdsButton = removeAdsButton;
        this.suggestPlan = suggestPlan;
    }
}
