/*
 * Holds the four views of an exercise card and the two values a concrete binding displays.
 * Subclasses decide how setting those values updates the views. The constructor only stores the
 * views it is given and passes the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tracker.entities.PlanExercise;
import app.ui.adapters.ExerciseAdapter;

public abstract class ExerciseCardBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final CardView cardView;

  public final TextView repsText;

  public final ImageView thumbnail;

  /**
   * Set through setStatsItem; what a subclass does with it is up to that subclass.
   */
  protected ExerciseAdapter mStatsItem;

  protected PlanExercise mExerciseSummary;

  protected ExerciseCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, TextView repsText, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.repsText = repsText;
    this.thumbnail = thumbnail;
  }

  public abstract void setStatsItem(ExerciseAdapter statsItem);

  public abstract void setExerciseSummary(PlanExercise exerciseSummary);
}
