package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a screen with a title and four cards. Only the first three cards have a value text field.
 */
public abstract class OptionsBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final AppCompatTextView titleText;
    public final ConstraintLayout firstCard;
    public final AppCompatTextView firstValueText;
    public final ConstraintLayout secondCard;
    public final AppCompatTextView secondValueText;
    public final ConstraintLayout thirdCard;
    public final AppCompatTextView thirdValueText;
    /**
     * fourthCard has no matching value text, so anything shown on it must be reached through the
     * card view itself.
     */
    public final ConstraintLayout fourthCard;
    public final ConstraintLayout footerLayout;
    /**
     * Fields are assigned in parameter order. Card and value-text parameters alternate, so a
     * subclass must keep that alternation.
     */
    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FrameLayout container, AppCompatTextView titleText,
                             ConstraintLayout firstCard, AppCompatTextView firstValueText,
                             ConstraintLayout secondCard, AppCompatTextView secondValueText,
                             ConstraintLayout thirdCard, AppCompatTextView thirdValueText,
                             ConstraintLayout fourthCard, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.firstValueText = firstValueText;
        this.secondCard = secondCard;
        this.secondValueText = secondValueText;
        this.thirdCard = thirdCard;
        this.thirdValueText = thirdValueText;
        this.fourthCard = fourthCard;
        this.footerLayout = footerLayout;
    }
}
