/*
 * Holds the exercise player's views for a subclass, which passes them once through the protected
 * constructor; each view is then a public final field. By name, the fields group into play, pause,
 * warm-up, exercise detail and next-exercise views, plus ad containers. Nothing here reads, shows
 * or updates any view. Callers work on the fields directly after construction, and the references
 * never change.
 */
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
     * There are four FrameLayout ad containers. Their order in the constructor matches the field
     * order, and since all four share a type, a swap still compiles.
     */
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.FrameLayout adContainerPause;
    @NonNull
    public final android.widget.FrameLayout adContainerWarmUp;
    @NonNull
    public final android.widget.FrameLayout adViewBottom;
    /**
     * A ConstraintLayout passed fifth, right after the four FrameLayouts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAd;
    @NonNull
    public final com.fentavan.cardio.views.custom.TextProgressBar completedProgressbar;
    @NonNull
    public final android.widget.TextView detailExeDescription;
    @NonNull
    public final android.widget.ImageView detailExeImage;
    @NonNull
    public final android.widget.TextView detailExeTitle;
    @NonNull
    public final android.widget.ImageView detailIvCancel;
    @NonNull
    public final android.widget.TextView exeTitlePlay;
    @NonNull
    public final android.widget.ProgressBar exerciseProgressBar;
    /**
     * Three FloatingActionButtons in a row, so Info, Play and Video can trade places without a
     * compile error.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fbPauseDialogInfo;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fbPauseDialogPlay;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fbPauseDialogVideo;
    /**
     * ivDialogPauseExe and ivNextExe are ImageViews, not buttons, while ivPause is a
     * FloatingActionButton.
     */
    @NonNull
    public final android.widget.ImageView ivDialogPauseExe;
    @NonNull
    public final android.widget.ImageView ivNextExe;
    /**
     * FloatingActionButton extends ImageButton, which extends ImageView. Any of the
     * FloatingActionButton views would therefore also be accepted by a plain ImageView parameter
     * such as ivNextExe.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton ivPause;
    @NonNull
    public final android.widget.ImageView ivPauseDialogNext;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivWarmUpDialogNext;
    @NonNull
    public final android.widget.ImageView ivWarmUpDialogPrevious;
    /**
     * layoutExeDetail to layoutWarmUp are four ConstraintLayouts in a row, so their positions in
     * the constructor must not be swapped.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutExeDetail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPause;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutWarmUp;
    /**
     * nextExe is an AppCompatImageView, a subclass of ImageView, so it would also fit the plain
     * ImageView parameters.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nextExe;
    /**
     * AppCompatTextView extends TextView, so nextExeName and nextTextview would also fit any
     * TextView parameter.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nextExeName;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nextExerciseLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nextTextview;
    /**
     * The only CircleProgressView, so a view of another type here fails to compile.
     */
    @NonNull
    public final at.grabner.circleprogress.CircleProgressView pbNexExe;
    /**
     * playExerciseInfo and playExerciseVideo come after pbNexExe, not beside ivPause, in both the
     * fields and the parameters, so they are easy to misplace when passing arguments.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton playExerciseInfo;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton playExerciseVideo;
    /**
     * The binding only holds this ShimmerFrameLayout and never starts or stops its effect.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    /**
     * From here to the end there are six TextViews in a row. tvNextExeReps, tvNextExeSkip and
     * tvNextExeTitle sit between the two counters.
     */
    @NonNull
    public final android.widget.TextView tvDialogPauseExeTitle;
    @NonNull
    public final android.widget.TextView tvNextExeReps;
    @NonNull
    public final android.widget.TextView tvNextExeSkip;
    @NonNull
    public final android.widget.TextView tvNextExeTitle;
    @NonNull
    public final android.widget.TextView tvPauseDialogCounter;
    /**
     * The last parameter and the last assignment.
     */
    @NonNull
    public final android.widget.TextView tvPlayCounter;

    /**
     * Forty parameters in the same order as the fields. Runs of one type (four FrameLayouts, four
     * ImageViews, four ConstraintLayouts and six trailing TextViews) mean a misordered call still
     * compiles. For example, tvDialogPauseExeTitle and tvPlayCounter can swap unnoticed.
     */
    protected PlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.FrameLayout adContainerPause
        , android.widget.FrameLayout adContainerWarmUp
        , android.widget.FrameLayout adViewBottom
        , androidx.constraintlayout.widget.ConstraintLayout clAd
        , com.fentavan.cardio.views.custom.TextProgressBar completedProgressbar
        , android.widget.TextView detailExeDescription
        , android.widget.ImageView detailExeImage
        , android.widget.TextView detailExeTitle
        , android.widget.ImageView detailIvCancel
        , android.widget.TextView exeTitlePlay
        , android.widget.ProgressBar exerciseProgressBar
        , com.google.android.material.floatingactionbutton.FloatingActionButton fbPauseDialogInfo
        , com.google.android.material.floatingactionbutton.FloatingActionButton fbPauseDialogPlay
        , com.google.android.material.floatingactionbutton.FloatingActionButton fbPauseDialogVideo
        , android.widget.ImageView ivDialogPauseExe
        , android.widget.ImageView ivNextExe
        , com.google.android.material.floatingactionbutton.FloatingActionButton ivPause
        , android.widget.ImageView ivPauseDialogNext
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivWarmUpDialogNext
        , android.widget.ImageView ivWarmUpDialogPrevious
        , androidx.constraintlayout.widget.ConstraintLayout layoutExeDetail
        , androidx.constraintlayout.widget.ConstraintLayout layoutPause
        , androidx.constraintlayout.widget.ConstraintLayout layoutPlay
        , androidx.constraintlayout.widget.ConstraintLayout layoutWarmUp
        , androidx.appcompat.widget.AppCompatImageView nextExe
        , androidx.appcompat.widget.AppCompatTextView nextExeName
        , androidx.constraintlayout.widget.ConstraintLayout nextExerciseLayout
        , androidx.appcompat.widget.AppCompatTextView nextTextview
        , at.grabner.circleprogress.CircleProgressView pbNexExe
        , com.google.android.material.floatingactionbutton.FloatingActionButton playExerciseInfo
        , com.google.android.material.floatingactionbutton.FloatingActionButton playExerciseVideo
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView tvDialogPauseExeTitle
        , android.widget.TextView tvNextExeReps
        , android.widget.TextView tvNextExeSkip
        , android.widget.TextView tvNextExeTitle
        , android.widget.TextView tvPauseDialogCounter
        , android.widget.TextView tvPlayCounter
    ) {
        // Must be the first statement. Each final field below is then assigned exactly once, in
        // parameter order, with no null or type check beyond the declared types.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adContainerPause = adContainerPause;
        this.adContainerWarmUp = adContainerWarmUp;
        this.adViewBottom = adViewBottom;
        this.clAd = clAd;
        this.completedProgressbar = completedProgressbar;
        this.detailExeDescription = detailExeDescription;
        this.detailExeImage = detailExeImage;
        this.detailExeTitle = detailExeTitle;
        this.detailIvCancel = detailIvCancel;
        this.exeTitlePlay = exeTitlePlay;
        this.exerciseProgressBar = exerciseProgressBar;
        this.fbPauseDialogInfo = fbPauseDialogInfo;
        this.fbPauseDialogPlay = fbPauseDialogPlay;
        this.fbPauseDialogVideo = fbPauseDialogVideo;
        this.ivDialogPauseExe = ivDialogPauseExe;
        this.ivNextExe = ivNextExe;
        this.ivPause = ivPause;
        this.ivPauseDialogNext = ivPauseDialogNext;
        this.ivPlay = ivPlay;
        this.ivWarmUpDialogNext = ivWarmUpDialogNext;
        this.ivWarmUpDialogPrevious = ivWarmUpDialogPrevious;
        this.layoutExeDetail = layoutExeDetail;
        this.layoutPause = layoutPause;
        this.layoutPlay = layoutPlay;
        this.layoutWarmUp = layoutWarmUp;
        this.nextExe = nextExe;
        this.nextExeName = nextExeName;
        this.nextExerciseLayout = nextExerciseLayout;
        this.nextTextview = nextTextview;
        this.pbNexExe = pbNexExe;
        this.playExerciseInfo = playExerciseInfo;
        this.playExerciseVideo = playExerciseVideo;
        this.shimmerLayout = shimmerLayout;
        this.tvDialogPauseExeTitle = tvDialogPauseExeTitle;
        this.tvNextExeReps = tvNextExeReps;
        this.tvNextExeSkip = tvNextExeSkip;
        this.tvNextExeTitle = tvNextExeTitle;
        this.tvPauseDialogCounter = tvPauseDialogCounter;
        this.tvPlayCounter = tvPlayCounter;
    }
}
