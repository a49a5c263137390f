/*
 * Holds the label, icon and circular progress views of a day card, together with the adapter and
 * the day that a concrete binding displays. Subclasses decide how setting those values updates the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

import app.tracker.entities.Day;
import app.ui.adapters.DayAdapter;

public abstract class ProgressCardBaseBinding extends ViewDataBinding {
  public final TextView labelText;

  public final ImageView iconImage;

  public final CircleProgressBar progressBar;

  /**
   * ProgressCardBinding reads this when the card is clicked and passes the click to it.
   */
  protected DayAdapter mProgressItem;

  protected Day mExerciseItem;

  protected ProgressCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView iconImage, CircleProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
  }

  public abstract void setProgressItem(DayAdapter progressItem);

  public abstract void setExerciseItem(Day exerciseItem);
}
