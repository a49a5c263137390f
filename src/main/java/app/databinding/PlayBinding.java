package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the exercise player screen's views (activity_playing) as final, non-null fields. No
 * variables are declared, so this base keeps no state beyond these views.
 */
public abstract class PlayBinding extends ViewDataBinding {
    /**
     * There are four FrameLayout containers, A to D. Their order in the constructor matches the
     * field order, and since all four share a type, a swap still compiles.
     */
    @NonNull
    public final android.widget.FrameLayout adContainerA;
    @NonNull
    public final android.widget.FrameLayout adContainerB;
    @NonNull
    public final android.widget.FrameLayout adContainerC;
    @NonNull
    public final android.widget.FrameLayout adContainerD;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressLayout;
    /**
     * TextProgressBar here and CircleProgressView below are specific classes, so a subclass's
     * casts must match the layout's view classes exactly or inflation throws ClassCastException.
     */
    @NonNull
    public final com.fentavan.cardio.views.custom.TextProgressBar progressBar;
    @NonNull
    public final android.widget.TextView firstCardTitle;
    @NonNull
    public final android.widget.ImageView firstCardIcon;
    @NonNull
    public final android.widget.TextView secondCardTitle;
    @NonNull
    public final android.widget.ImageView secondCardIcon;
    /**
     * Titles exist only for the first three cards. There is no fourth title field.
     */
    @NonNull
    public final android.widget.TextView thirdCardTitle;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFirst;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabSecond;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabThird;
    /**
     * fabFirstIcon and fabSecondIcon are ImageViews, not buttons. No icon field exists for the
     * third to sixth buttons.
     */
    @NonNull
    public final android.widget.ImageView fabFirstIcon;
    @NonNull
    public final android.widget.ImageView fabSecondIcon;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFourth;
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.ImageView iconFour;
    /**
     * cardOne to cardFour are four ConstraintLayouts in a row, so their positions in the
     * constructor must not be swapped.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardOne;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTwo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardThree;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bannerIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bannerText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bannerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bannerButtonText;
    @NonNull
    public final at.grabner.circleprogress.CircleProgressView circleProgress;
    /**
     * fabFifth and fabSixth come after circleProgress, not beside fabFourth, in both the fields
     * and the parameters, so they are easy to misplace when passing arguments.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFifth;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabSixth;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Forty parameters in the same order as the fields. Runs of one type (four FrameLayouts, four
     * ImageViews, four ConstraintLayouts and six trailing TextViews) mean a misordered call still
     * compiles. For example, titleText and footerText can swap unnoticed.
     */
    protected PlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainerA
        , android.widget.FrameLayout adContainerB
        , android.widget.FrameLayout adContainerC
        , android.widget.FrameLayout adContainerD
        , androidx.constraintlayout.widget.ConstraintLayout progressLayout
        , com.fentavan.cardio.views.custom.TextProgressBar progressBar
        , android.widget.TextView firstCardTitle
        , android.widget.ImageView firstCardIcon
        , android.widget.TextView secondCardTitle
        , android.widget.ImageView secondCardIcon
        , android.widget.TextView thirdCardTitle
        , android.widget.ProgressBar loadingBar
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabFirst
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabSecond
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabThird
        , android.widget.ImageView fabFirstIcon
        , android.widget.ImageView fabSecondIcon
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabFourth
        , android.widget.ImageView iconOne
        , android.widget.ImageView iconTwo
        , android.widget.ImageView iconThree
        , android.widget.ImageView iconFour
        , androidx.constraintlayout.widget.ConstraintLayout cardOne
        , androidx.constraintlayout.widget.ConstraintLayout cardTwo
        , androidx.constraintlayout.widget.ConstraintLayout cardThree
        , androidx.constraintlayout.widget.ConstraintLayout cardFour
        , androidx.appcompat.widget.AppCompatImageView bannerIcon
        , androidx.appcompat.widget.AppCompatTextView bannerText
        , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
        , androidx.appcompat.widget.AppCompatTextView bannerButtonText
        , at.grabner.circleprogress.CircleProgressView circleProgress
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabFifth
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabSixth
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView labelText
        , android.widget.TextView detailText
        , android.widget.TextView footerText
    ) {
        // _localFieldCount is passed straight to the base; every view argument must be non-null to
        // honour the @NonNull fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerA = adContainerA;
        this.adContainerB = adContainerB;
        this.adContainerC = adContainerC;
        this.adContainerD = adContainerD;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.firstCardTitle = firstCardTitle;
        this.firstCardIcon = firstCardIcon;
        this.secondCardTitle = secondCardTitle;
        this.secondCardIcon = secondCardIcon;
        this.thirdCardTitle = thirdCardTitle;
        this.loadingBar = loadingBar;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.fabFirstIcon = fabFirstIcon;
        this.fabSecondIcon = fabSecondIcon;
        this.fabFourth = fabFourth;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.bannerIcon = bannerIcon;
        this.bannerText = bannerText;
        this.bannerLayout = bannerLayout;
        this.bannerButtonText = bannerButtonText;
        this.circleProgress = circleProgress;
        this.fabFifth = fabFifth;
        this.fabSixth = fabSixth;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
