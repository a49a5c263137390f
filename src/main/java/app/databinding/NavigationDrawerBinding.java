/*
 * Holds the navigation drawer's views as public final fields, plus a protected, nullable activity
 * reference. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the twenty-five views it is given in the matching fields. It does
 * no lookup of its own, so the subclass that maps the layout decides which view lands in which
 * field. setActivity, which each subclass implements, is the public way to set activity.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the navigation drawer's views and one nullable variable, activity, for subclasses to bind
 * against.
 */
public abstract class NavigationDrawerBinding extends ViewDataBinding {
    /**
     * The about row is a single text view: unlike the seven other rows it has no layout or icon
     * field here.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView aboutUs;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedback;
    /**
     * Each of the seven other rows is split over three fields that share one name root, such as
     * feedbackLayout, feedbackIcon and feedback: the LinearLayout row, its AppCompatImageView icon
     * and its AppCompatTextView label.
     */
    @NonNull
    public final android.widget.LinearLayout feedbackLayout;
    /**
     * The row icons are grouped together here, in the order feedback, moreApps, premium,
     * privacyPolicy, rateUs, settings, shareApp, rather than next to their labels and layouts.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView feedbackIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreAppsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView premiumIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView privacyPolicyIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rateUsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView settingsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareAppIcon;
    /**
     * appIcon belongs to no row. It is the twelfth view parameter, between shareAppIcon and
     * moreApps, so adding or moving a field around it shifts every later argument.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moreApps;
    @NonNull
    public final android.widget.LinearLayout moreAppsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView premium;
    @NonNull
    public final android.widget.LinearLayout premiumLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView privacyPolicy;
    @NonNull
    public final android.widget.LinearLayout privacyPolicyLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rateUs;
    @NonNull
    public final android.widget.LinearLayout rateUsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settings;
    @NonNull
    public final android.widget.LinearLayout settingsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareApp;
    @NonNull
    public final android.widget.LinearLayout shareAppLayout;
    /**
     * topLayout is the last field and the last constructor parameter.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    // variables
    @Nullable
    protected com.fentavan.cardio.views.activities.MainActivity activity;

    /**
     * Takes twenty-five views in field order. Many neighbours share AppCompatTextView,
     * AppCompatImageView or LinearLayout, so swapping two positional arguments still compiles and
     * silently wires the wrong row.
     */
    protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView aboutUs
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView feedback
        , android.widget.LinearLayout feedbackLayout
        , androidx.appcompat.widget.AppCompatImageView feedbackIcon
        , androidx.appcompat.widget.AppCompatImageView moreAppsIcon
        , androidx.appcompat.widget.AppCompatImageView premiumIcon
        , androidx.appcompat.widget.AppCompatImageView privacyPolicyIcon
        , androidx.appcompat.widget.AppCompatImageView rateUsIcon
        , androidx.appcompat.widget.AppCompatImageView settingsIcon
        , androidx.appcompat.widget.AppCompatImageView shareAppIcon
        , androidx.appcompat.widget.AppCompatImageView appIcon
        , androidx.appcompat.widget.AppCompatTextView moreApps
        , android.widget.LinearLayout moreAppsLayout
        , androidx.appcompat.widget.AppCompatTextView premium
        , android.widget.LinearLayout premiumLayout
        , androidx.appcompat.widget.AppCompatTextView privacyPolicy
        , android.widget.LinearLayout privacyPolicyLayout
        , androidx.appcompat.widget.AppCompatTextView rateUs
        , android.widget.LinearLayout rateUsLayout
        , androidx.appcompat.widget.AppCompatTextView settings
        , android.widget.LinearLayout settingsLayout
        , androidx.appcompat.widget.AppCompatTextView shareApp
        , android.widget.LinearLayout shareAppLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
    ) {
        // _localFieldCount is passed on unchanged. The subclass shown passes 0, so no observable
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied to the field of the same name, in declaration order. Because
        // all the fields are final, the compiler rejects a body that leaves one unassigned, but it
        // cannot catch two same-typed parameters stored in each other's fields.
        this.aboutUs = aboutUs;
        this.divider = divider;
        this.feedback = feedback;
        this.feedbackLayout = feedbackLayout;
        this.feedbackIcon = feedbackIcon;
        this.moreAppsIcon = moreAppsIcon;
        this.premiumIcon = premiumIcon;
        this.privacyPolicyIcon = privacyPolicyIcon;
        this.rateUsIcon = rateUsIcon;
        this.settingsIcon = settingsIcon;
        this.shareAppIcon = shareAppIcon;
        this.appIcon = appIcon;
        this.moreApps = moreApps;
        this.moreAppsLayout = moreAppsLayout;
        this.premium = premium;
        this.premiumLayout = premiumLayout;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.rateUs = rateUs;
        this.rateUsLayout = rateUsLayout;
        this.settings = settings;
        this.settingsLayout = settingsLayout;
        this.shareApp = shareApp;
        this.shareAppLayout = shareAppLayout;
        this.topLayout = topLayout;
    }
    public abstract void setActivity(@Nullable com.fentavan.cardio.views.activities.MainActivity activity);
}
