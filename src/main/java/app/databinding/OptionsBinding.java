/*
 * Exposes ten views of one layout as public final fields: one FrameLayout, four AppCompatTextView
 * headings and five ConstraintLayouts. The protected constructor hands its first three arguments
 * to ViewDataBinding and stores the ten views unchanged, so the subclass alone decides which view
 * lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the tips screen (fragment_tips): four cards, each a layout with its heading, and the native
 * ad container.
 */
public abstract class OptionsBinding extends ViewDataBinding {
    public final FrameLayout adViewNative;
    public final AppCompatTextView benefitsHeading;
    public final ConstraintLayout benefitsLayout;
    public final AppCompatTextView cautionsHeading;
    public final ConstraintLayout cautionsLayout;
    public final AppCompatTextView foodAndLifestyleHeading;
    public final ConstraintLayout foodAndLifestyleLayout;
    public final AppCompatTextView moreAppsHeading;
    public final ConstraintLayout moreAppsLayout;
    /**
     * scrollViewChild is a fifth ConstraintLayout that sits outside the heading and layout pairs,
     * and it comes last in the parameter list.
     */
    public final ConstraintLayout scrollViewChild;
    /**
     * Fields are assigned in parameter order. Heading and layout parameters alternate, so a
     * subclass must keep that alternation.
     */
    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FrameLayout adViewNative, AppCompatTextView benefitsHeading,
                             ConstraintLayout benefitsLayout, AppCompatTextView cautionsHeading,
                             ConstraintLayout cautionsLayout, AppCompatTextView foodAndLifestyleHeading,
                             ConstraintLayout foodAndLifestyleLayout, AppCompatTextView moreAppsHeading,
                             ConstraintLayout moreAppsLayout, ConstraintLayout scrollViewChild) {
        // This runs before any field store, as Java requires. With five ConstraintLayout
        // parameters, a subclass that swaps scrollViewChild with one of the four paired layouts
        // still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewNative = adViewNative;
        this.benefitsHeading = benefitsHeading;
        this.benefitsLayout = benefitsLayout;
        this.cautionsHeading = cautionsHeading;
        this.cautionsLayout = cautionsLayout;
        this.foodAndLifestyleHeading = foodAndLifestyleHeading;
        this.foodAndLifestyleLayout = foodAndLifestyleLayout;
        this.moreAppsHeading = moreAppsHeading;
        this.moreAppsLayout = moreAppsLayout;
        this.scrollViewChild = scrollViewChild;
    }
}
