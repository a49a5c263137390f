/*
 * Holds the six views of a feedback form plus a FeedbackActivity variable. The constructor stores
 * the views once. The activity goes in mActivity and is set through setActivity, whose body a
 * subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fentavan.cardio.views.activities.FeedbackActivity;

public abstract class FeedbackBinding extends ViewDataBinding {
  public final AppCompatCheckBox designCheckBox;

  public final TextInputEditText feedbackEditText;

  public final TextInputLayout feedbackLayout;

  public final AppCompatCheckBox functionalityCheckBox;

  public final AppCompatCheckBox performanceCheckBox;

  public final AppCompatButton submitButton;

  /**
   * This field is not final and the constructor does not set it, so it stays null until
   * setActivity is called.
   */
  protected FeedbackActivity mActivity;

  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox designCheckBox, TextInputEditText feedbackEditText,
      TextInputLayout feedbackLayout, AppCompatCheckBox functionalityCheckBox,
      AppCompatCheckBox performanceCheckBox, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designCheckBox = designCheckBox;
    this.feedbackEditText = feedbackEditText;
    this.feedbackLayout = feedbackLayout;
    this.functionalityCheckBox = functionalityCheckBox;
    this.performanceCheckBox = performanceCheckBox;
    this.submitButton = submitButton;
  }

  /**
   * The abstract class itself never reads the activity. Only a subclass stores it and acts on it.
   */
  public abstract void setActivity(FeedbackActivity activity);
}
