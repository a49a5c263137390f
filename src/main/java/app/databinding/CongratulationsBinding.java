/*
 * Holds direct, final references to the nineteen views of a congratulations screen, so callers can
 * reach them without looking each one up. The abstract class only stores what its constructor
 * receives. CongratulationsBindingImpl finds the views and passes them in, and ViewDataBinding
 * supplies the rebind machinery. The fields are public and final, so each is set once at
 * construction and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hsalf.smilerating.SmileRating;

public abstract class CongratulationsBinding extends ViewDataBinding {
  /**
   * Filled from bindings[17], the view the Impl maps from R.id.acheivements_text.
   */
  public final TextView achievementsText;

  /**
   * Filled from bindings[2], which the Impl maps from R.id.activity_congratulations, so the field
   * name and the layout id differ.
   */
  public final ScrollView scrollView;

  public final FrameLayout adViewBottom;

  public final CardView cardView;

  public final ConstraintLayout clAd;

  public final AppCompatTextView congratulationsDetailText;

  public final AppCompatTextView congratulationsText;

  public final LinearLayoutCompat feedbackContainer;

  public final Button finishButton;

  public final AppCompatButton finishExerciseButton;

  /**
   * Filled from bindings[3], which is mapped from R.id.iv_back.
   */
  public final AppCompatImageView backButton;

  public final AppCompatImageView trophyImage;

  public final Button shareButton;

  public final AppCompatButton shareAchievementsButton;

  /**
   * Filled from bindings[1]. Unlike most of these fields, its index has no entry in the Impl's id
   * table.
   */
  public final ShimmerFrameLayout shimmerContainer;

  public final SmileRating smileRating;

  public final TextView smileText;

  public final Guideline textGuideline;

  public final Guideline topGuideline;

  /**
   * The views arrive in a fixed order that must match the Impl's super call argument by argument.
   * Several parameters share a type: two AppCompatTextViews, two Buttons, two AppCompatButtons,
   * two AppCompatImageViews and two Guidelines. Swapping two of them still compiles but wires the
   * wrong view to the field. _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected CongratulationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView achievementsText, ScrollView scrollView, FrameLayout adViewBottom, CardView cardView,
      ConstraintLayout clAd, AppCompatTextView congratulationsDetailText,
      AppCompatTextView congratulationsText, LinearLayoutCompat feedbackContainer,
      Button finishButton, AppCompatButton finishExerciseButton, AppCompatImageView backButton,
      AppCompatImageView trophyImage, Button shareButton, AppCompatButton shareAchievementsButton,
      ShimmerFrameLayout shimmerContainer, SmileRating smileRating, TextView smileText,
      Guideline textGuideline, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementsText = achievementsText;
    this.scrollView = scrollView;
    this.adViewBottom = adViewBottom;
    this.cardView = cardView;
    this.clAd = clAd;
    this.congratulationsDetailText = congratulationsDetailText;
    this.congratulationsText = congratulationsText;
    this.feedbackContainer = feedbackContainer;
    this.finishButton = finishButton;
    this.finishExerciseButton = finishExerciseButton;
    this.backButton = backButton;
    this.trophyImage = trophyImage;
    this.shareButton = shareButton;
    this.shareAchievementsButton = shareAchievementsButton;
    this.shimmerContainer = shimmerContainer;
    this.smileRating = smileRating;
    this.smileText = smileText;
    this.textGuideline = textGuideline;
    this.topGuideline = topGuideline;
  }
}
