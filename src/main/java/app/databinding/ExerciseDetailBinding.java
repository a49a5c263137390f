/*
 * Holds final references to the seven views of an exercise detail screen, set once by the
 * constructor from the views ExerciseDetailBindingImpl locates.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ExerciseDetailBinding extends ViewDataBinding {
  public final FrameLayout adViewBottom;

  public final ConstraintLayout clAd;

  public final TextView exeTitlePlay;

  public final ImageView imageAnimations;

  /**
   * Filled from bindings[5], which is mapped from R.id.iv_cancel.
   */
  public final ImageView cancelImage;

  public final TextView playExerciseDetail;

  /**
   * Filled from bindings[1], which has no entry in the Impl's id table.
   */
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * The parameter order must match the Impl's super call. imageAnimations and cancelImage are both
   * ImageViews, and exeTitlePlay and playExerciseDetail are both TextViews, so a swap would
   * compile unnoticed.
   */
  protected ExerciseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewBottom, ConstraintLayout clAd, TextView exeTitlePlay,
      ImageView imageAnimations, ImageView cancelImage, TextView playExerciseDetail,
      ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewBottom = adViewBottom;
    this.clAd = clAd;
    this.exeTitlePlay = exeTitlePlay;
    this.imageAnimations = imageAnimations;
    this.cancelImage = cancelImage;
    this.playExerciseDetail = playExerciseDetail;
    this.shimmerContainer = shimmerContainer;
  }
}
