/*
 * Declares the plan list screen's views as public final fields, which a subclass assigns once
 * through the protected constructor. Fields and parameters are in alphabetical order. Each plan
 * card (advanced, beginner, intermediate, suggest) contributes a container, a heading and an
 * image, and allExercises adds a fifth container. ViewDataBinding receives the component, root and
 * local field count, and this class holds the views without further behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlanListBindingBase extends ViewDataBinding {
    /**
     * The only FrameLayout, so a view of any other type in this position fails to compile.
     */
    @NonNull
    public final android.widget.FrameLayout adView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout advancedPlan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView advancedPlanHeading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView advancedPlanImage;
    /**
     * A ConstraintLayout with no heading or image field of its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout allExercises;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout beginnerPlan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView beginnerPlanHeading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView beginnerPlanImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout intermediatePlan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView intermediatePlanHeading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView intermediatePlanImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout suggestPlan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView suggestPlanHeading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView suggestPlanImage;

    protected PlanListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adView
        , androidx.constraintlayout.widget.ConstraintLayout advancedPlan
        , androidx.appcompat.widget.AppCompatTextView advancedPlanHeading
        , androidx.appcompat.widget.AppCompatImageView advancedPlanImage
        , androidx.constraintlayout.widget.ConstraintLayout allExercises
        , androidx.constraintlayout.widget.ConstraintLayout beginnerPlan
        , androidx.appcompat.widget.AppCompatTextView beginnerPlanHeading
        , androidx.appcompat.widget.AppCompatImageView beginnerPlanImage
        , androidx.constraintlayout.widget.ConstraintLayout intermediatePlan
        , androidx.appcompat.widget.AppCompatTextView intermediatePlanHeading
        , androidx.appcompat.widget.AppCompatImageView intermediatePlanImage
        , androidx.constraintlayout.widget.ConstraintLayout suggestPlan
        , androidx.appcompat.widget.AppCompatTextView suggestPlanHeading
        , androidx.appcompat.widget.AppCompatImageView suggestPlanImage
    ) {
        // Must come first, as Java requires, before the final fields below are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.advancedPlan = advancedPlan;
        this.advancedPlanHeading = advancedPlanHeading;
        this.advancedPlanImage = advancedPlanImage;
        this.allExercises = allExercises;
        this.beginnerPlan = beginnerPlan;
        this.beginnerPlanHeading = beginnerPlanHeading;
        this.beginnerPlanImage = beginnerPlanImage;
        this.intermediatePlan = intermediatePlan;
        this.intermediatePlanHeading = intermediatePlanHeading;
        this.intermediatePlanImage = intermediatePlanImage;
        this.suggestPlan = suggestPlan;
        this.suggestPlanHeading = suggestPlanHeading;
        this.suggestPlanImage = suggestPlanImage;
    }
}
