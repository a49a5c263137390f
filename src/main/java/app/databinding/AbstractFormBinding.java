package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds public final references to 44 views, each assigned once in the constructor. The class
 * reads none of them, so state such as checkbox marks or typed text lives only in the views.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final AppCompatTextView headerText;
    public final ConstraintLayout formLayout;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final ConstraintLayout optionsLayout;
    public final AppCompatEditText emailInput;
    public final RadioButton maleRadio;
    public final RadioGroup genderGroup;
    public final RadioButton femaleRadio;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatEditText passwordInput;
    public final RadioButton option1Radio;
    public final RadioGroup option2Group;
    public final RadioButton option3Radio;
    public final AppCompatTextView titleText;
    public final ConstraintLayout sectionLayout;
    public final ImageView iconImage;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final ConstraintLayout rowLayout;
    public final AppCompatTextView labelSix;
    public final ConstraintLayout panelLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout buttonLayout;
    public final AppCompatImageView avatarImage;
    public final ShimmerFrameLayout loadingShimmer;
    public final AppCompatImageView closeImage;
    public final AppCompatTextView actionText;
    public final TextView statusText;
    public final AppCompatTextView hintText;
    public final AppCompatEditText nameInput;
    public final RadioGroup choiceGroup;
    public final RadioButton choiceButton;
    public final AppCompatTextView captionText;
    public final ConstraintLayout cardLayout;
    public final RadioButton lastRadio;

    /**
     * Views arrive by position, and many parameters share a type: 11 AppCompatTextView, 10
     * ConstraintLayout, 6 RadioButton, and 3 each of CheckBox, RadioGroup and AppCompatEditText.
     * Passing two same-typed views in swapped order still compiles but silently binds each field
     * to the other's view, so any change to this order must be matched in every caller.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout adContainer,
                                  AppCompatTextView headerText,
                                  ConstraintLayout formLayout,
                                  CheckBox firstCheckBox,
                                  CheckBox secondCheckBox,
                                  CheckBox thirdCheckBox,
                                  ConstraintLayout optionsLayout,
                                  AppCompatEditText emailInput,
                                  RadioButton maleRadio,
                                  RadioGroup genderGroup,
                                  RadioButton femaleRadio,
                                  Guideline startGuideline,
                                  Guideline endGuideline,
                                  AppCompatEditText passwordInput,
                                  RadioButton option1Radio,
                                  RadioGroup option2Group,
                                  RadioButton option3Radio,
                                  AppCompatTextView titleText,
                                  ConstraintLayout sectionLayout,
                                  ImageView iconImage,
                                  ConstraintLayout footerLayout,
                                  AppCompatTextView labelOne,
                                  AppCompatTextView labelTwo,
                                  AppCompatTextView labelThree,
                                  AppCompatTextView labelFour,
                                  AppCompatTextView labelFive,
                                  ConstraintLayout rowLayout,
                                  AppCompatTextView labelSix,
                                  ConstraintLayout panelLayout,
                                  ConstraintLayout contentLayout,
                                  ConstraintLayout bottomLayout,
                                  ConstraintLayout buttonLayout,
                                  AppCompatImageView avatarImage,
                                  ShimmerFrameLayout loadingShimmer,
                                  AppCompatImageView closeImage,
                                  AppCompatTextView actionText,
                                  TextView statusText,
                                  AppCompatTextView hintText,
                                  AppCompatEditText nameInput,
                                  RadioGroup choiceGroup,
                                  RadioButton choiceButton,
                                  AppCompatTextView captionText,
                                  ConstraintLayout cardLayout,
                                  RadioButton lastRadio) {
        // _localFieldCount goes to ViewDataBinding unchanged, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored as given, with no null check. A null stays null and fails only when
        // a caller uses that field.
        this.adContainer = adContainer;
        this.headerText = headerText;
        this.formLayout = formLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.optionsLayout = optionsLayout;
        this.emailInput = emailInput;
        this.maleRadio = maleRadio;
        this.genderGroup = genderGroup;
        this.femaleRadio = femaleRadio;
        // startGuideline and endGuideline are ConstraintLayout Guideline helpers. They are not
        // drawn and serve only as anchors for constraints.
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.passwordInput = passwordInput;
        this.option1Radio = option1Radio;
        this.option2Group = option2Group;
        this.option3Radio = option3Radio;
        this.titleText = titleText;
        this.sectionLayout = sectionLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.rowLayout = rowLayout;
        this.labelSix = labelSix;
        this.panelLayout = panelLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.avatarImage = avatarImage;
        this.loadingShimmer = loadingShimmer;
        this.closeImage = closeImage;
        this.actionText = actionText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.choiceGroup = choiceGroup;
        this.choiceButton = choiceButton;
        this.captionText = captionText;
        this.cardLayout = cardLayout;
        this.lastRadio = lastRadio;
    }
}
