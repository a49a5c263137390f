/*
 * Holds final references to the seven views of a warm-up screen: a progress circle, several texts,
 * an image and an ad container. The constructor sets them once from views that WarmUpBindingImpl
 * locates.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

public abstract class WarmUpBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final CircleProgressView circleView;

  public final TextView exeNameWarmUp;

  public final TextView exerciseReps;

  public final ImageView warmUpImage;

  /**
   * Filled from bindings[1], which is mapped from R.id.textView.
   */
  public final TextView textView;

  public final TextView skipText;

  /**
   * exeNameWarmUp, exerciseReps, textView and skipText are all TextViews. Their order here must
   * match the Impl's call exactly, because a swap compiles but wires the wrong text.
   */
  protected WarmUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CircleProgressView circleView, TextView exeNameWarmUp,
      TextView exerciseReps, ImageView warmUpImage, TextView textView, TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.circleView = circleView;
    this.exeNameWarmUp = exeNameWarmUp;
    this.exerciseReps = exerciseReps;
    this.warmUpImage = warmUpImage;
    this.textView = textView;
    this.skipText = skipText;
  }
}
