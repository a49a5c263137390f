/*
 * Stores typed, final references to the views of a screen built around three plan blocks named
 * oneMonth, threeMonth and year. Each block has a constraint layout, a check image and several
 * text views. Alongside them are two buttons, a close image and three linear-layout rows. The
 * protected constructor hands the binding component, root and local field count to
 * ViewDataBinding, then copies its 33 view arguments into fields of the same names. The class
 * declares no other methods.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass can be created; it must supply the views and the remaining
 * ViewDataBinding methods.
 */
public abstract class AbstractSubscriptionBinding extends ViewDataBinding {
    public final ConstraintLayout benefitsLayout;
    public final ConstraintLayout bottomBtnLayout;
    public final Button buyNowButton;
    public final ImageView closeButton;
    public final Button continueButton;
    public final ImageView diamondImage;
    public final ImageView headerImage;
    /**
     * Each plan has its own check image; nothing in this class ties the visibility of
     * oneMonthCheck, threeMonthCheck and yearCheck together.
     */
    public final ImageView oneMonthCheck;
    public final ImageView threeMonthCheck;
    public final ImageView subscriptionIcon;
    public final ImageView yearCheck;
    /**
     * These three rows are LinearLayouts while the containers around them are ConstraintLayouts,
     * so children added to them take LinearLayout.LayoutParams.
     */
    public final LinearLayout dailyBackupLayout;
    public final LinearLayout noAdsLayout;
    public final LinearLayout ulBackupsLayout;
    public final ConstraintLayout packageContainer;
    public final ConstraintLayout oneMonthLayout;
    public final ConstraintLayout threeMonthLayout;
    public final ConstraintLayout yearLayout;
    public final TextView oneMonthPackage;
    public final TextView oneMonthPercent;
    public final TextView oneMonthText;
    public final TextView threeMonthPackage;
    public final TextView threeMonthPackage1;
    public final TextView threeMonthPercent;
    public final TextView accessLabel;
    public final TextView becomeVipLabel;
    public final TextView noteText;
    public final TextView orText;
    public final TextView threeMonthText;
    public final TextView yearPackage;
    public final TextView yearPackage1;
    public final TextView yearPrice;
    public final TextView yearText;

    /**
     * The single-line parameter list must keep the field order. The run of TextViews from
     * oneMonthPackage to yearText shares one type, so an out-of-place argument there still
     * compiles and binds the wrong view.
     */
    protected AbstractSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout benefitsLayout, ConstraintLayout bottomBtnLayout, Button buyNowButton, ImageView closeButton, Button continueButton, ImageView diamondImage, ImageView headerImage, ImageView oneMonthCheck, ImageView threeMonthCheck, ImageView subscriptionIcon, ImageView yearCheck, LinearLayout dailyBackupLayout, LinearLayout noAdsLayout, LinearLayout ulBackupsLayout, ConstraintLayout packageContainer, ConstraintLayout oneMonthLayout, ConstraintLayout threeMonthLayout, ConstraintLayout yearLayout, TextView oneMonthPackage, TextView oneMonthPercent, TextView oneMonthText, TextView threeMonthPackage, TextView threeMonthPackage1, TextView threeMonthPercent, TextView accessLabel, TextView becomeVipLabel, TextView noteText, TextView orText, TextView threeMonthText, TextView yearPackage, TextView yearPackage1, TextView yearPrice, TextView yearText) {
        // The first three arguments go unchanged to ViewDataBinding, which must be constructed
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsLayout = benefitsLayout;
        this.bottomBtnLayout = bottomBtnLayout;
        this.buyNowButton = buyNowButton;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.diamondImage = diamondImage;
        this.headerImage = headerImage;
        this.oneMonthCheck = oneMonthCheck;
        this.threeMonthCheck = threeMonthCheck;
        this.subscriptionIcon = subscriptionIcon;
        this.yearCheck = yearCheck;
        this.dailyBackupLayout = dailyBackupLayout;
        this.noAdsLayout = noAdsLayout;
        this.ulBackupsLayout = ulBackupsLayout;
        this.packageContainer = packageContainer;
        this.oneMonthLayout = oneMonthLayout;
        this.threeMonthLayout = threeMonthLayout;
        this.yearLayout = yearLayout;
        this.oneMonthPackage = oneMonthPackage;
        this.oneMonthPercent = oneMonthPercent;
        this.oneMonthText = oneMonthText;
        this.threeMonthPackage = threeMonthPackage;
        this.threeMonthPackage1 = threeMonthPackage1;
        this.threeMonthPercent = threeMonthPercent;
        this.accessLabel = accessLabel;
        this.becomeVipLabel = becomeVipLabel;
        this.noteText = noteText;
        this.orText = orText;
        this.threeMonthText = threeMonthText;
        this.yearPackage = yearPackage;
        this.yearPackage1 = yearPackage1;
        this.yearPrice = yearPrice;
        this.yearText = yearText;
    }
}
