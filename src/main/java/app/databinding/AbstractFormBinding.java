/*
 * Holds typed, final references to the views of one form screen, so callers can reach them without
 * looking each one up by id. The protected constructor passes the binding component, root view and
 * local field count to ViewDataBinding. It then copies each of its 44 view arguments into the
 * public field of the same name. Among those views are three editable text fields, three
 * checkboxes, three radio groups with six radio buttons between them, two guidelines and a shimmer
 * container. The rest are text views, constraint layouts, image views and one frame layout.
 * Nothing here reads or changes the views after storing them.
 */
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
 * Declared abstract, so only a subclass can be created; that subclass supplies the located views
 * and the ViewDataBinding methods left abstract.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    /**
     * Every field is public and final: callers read the views directly, and a reference cannot be
     * swapped after construction, though the view it points to stays mutable.
     */
    public final FrameLayout adViewBottom;
    public final AppCompatTextView ageLabel;
    public final ConstraintLayout ageLayout;
    /**
     * These three checkboxes carry no mutual exclusion of their own, unlike radio buttons inside a
     * RadioGroup.
     */
    public final CheckBox cbHeartPatient;
    public final CheckBox cbMedication;
    public final CheckBox cbSmoker;
    public final ConstraintLayout clAd;
    /**
     * dateOfBirth, height and weight hold whatever text is typed; nothing in this class parses or
     * limits that text.
     */
    public final AppCompatEditText dateOfBirth;
    public final RadioButton genderFemale;
    /**
     * A RadioGroup allows at most one checked RadioButton among its children. Here the group and
     * its buttons are separate references, so which buttons belong to which group is set by the
     * layout, not by this class.
     */
    public final RadioGroup genderGroup;
    public final RadioButton genderMale;
    public final Guideline glMiddle;
    public final Guideline glMiddle1;
    public final AppCompatEditText height;
    public final RadioButton heightCm;
    public final RadioGroup heightGroup;
    public final RadioButton heightIn;
    public final AppCompatTextView heightLabel;
    public final ConstraintLayout heightLayout;
    public final ImageView ivBack;
    public final ConstraintLayout layoutMessage;
    public final AppCompatTextView okDone;
    public final AppCompatTextView okNext;
    public final AppCompatTextView okSkip1;
    public final AppCompatTextView okSkip2;
    public final AppCompatTextView personalDetailsLabel;
    public final ConstraintLayout personalDetailsLayout;
    public final AppCompatTextView preConditionsLabel;
    public final ConstraintLayout preConditionsLayout;
    public final ConstraintLayout preConditionsQ1Layout;
    public final ConstraintLayout preConditionsQ2Layout;
    public final ConstraintLayout preConditionsQ3Layout;
    public final AppCompatImageView selectDate;
    /**
     * ShimmerFrameLayout is the Facebook shimmer library's container that can draw an animated
     * shimmer over its children.
     */
    public final ShimmerFrameLayout loadingShimmer;
    public final AppCompatImageView topImage;
    public final AppCompatTextView tvInfo;
    /**
     * tvInfoText is typed as a plain TextView, unlike the AppCompatTextView labels, so only the
     * TextView API is visible through this field.
     */
    public final TextView tvInfoText;
    public final AppCompatTextView tvOk;
    public final AppCompatEditText weight;
    public final RadioGroup weightGroup;
    public final RadioButton weightKg;
    public final AppCompatTextView weightLabel;
    public final ConstraintLayout weightLayout;
    public final RadioButton weightLb;

    /**
     * Parameters follow the field order. Many neighbours share a type, such as okDone through
     * personalDetailsLabel, or preConditionsLayout through preConditionsQ3Layout. Swapping two of
     * them still compiles and silently binds the wrong view.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout adViewBottom,
                                  AppCompatTextView ageLabel,
                                  ConstraintLayout ageLayout,
                                  CheckBox cbHeartPatient,
                                  CheckBox cbMedication,
                                  CheckBox cbSmoker,
                                  ConstraintLayout clAd,
                                  AppCompatEditText dateOfBirth,
                                  RadioButton genderFemale,
                                  RadioGroup genderGroup,
                                  RadioButton genderMale,
                                  Guideline glMiddle,
                                  Guideline glMiddle1,
                                  AppCompatEditText height,
                                  RadioButton heightCm,
                                  RadioGroup heightGroup,
                                  RadioButton heightIn,
                                  AppCompatTextView heightLabel,
                                  ConstraintLayout heightLayout,
                                  ImageView ivBack,
                                  ConstraintLayout layoutMessage,
                                  AppCompatTextView okDone,
                                  AppCompatTextView okNext,
                                  AppCompatTextView okSkip1,
                                  AppCompatTextView okSkip2,
                                  AppCompatTextView personalDetailsLabel,
                                  ConstraintLayout personalDetailsLayout,
                                  AppCompatTextView preConditionsLabel,
                                  ConstraintLayout preConditionsLayout,
                                  ConstraintLayout preConditionsQ1Layout,
                                  ConstraintLayout preConditionsQ2Layout,
                                  ConstraintLayout preConditionsQ3Layout,
                                  AppCompatImageView selectDate,
                                  ShimmerFrameLayout loadingShimmer,
                                  AppCompatImageView topImage,
                                  AppCompatTextView tvInfo,
                                  TextView tvInfoText,
                                  AppCompatTextView tvOk,
                                  AppCompatEditText weight,
                                  RadioGroup weightGroup,
                                  RadioButton weightKg,
                                  AppCompatTextView weightLabel,
                                  ConstraintLayout weightLayout,
                                  RadioButton weightLb) {
        // super must run first. The three leading arguments pass straight through, with
        // _localFieldCount telling ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is null-checked, so a missing view is stored as null and only fails when a
        // caller dereferences that field.
        this.adViewBottom = adViewBottom;
        this.ageLabel = ageLabel;
        this.ageLayout = ageLayout;
        this.cbHeartPatient = cbHeartPatient;
        this.cbMedication = cbMedication;
        this.cbSmoker = cbSmoker;
        this.clAd = clAd;
        this.dateOfBirth = dateOfBirth;
        this.genderFemale = genderFemale;
        this.genderGroup = genderGroup;
        this.genderMale = genderMale;
        // glMiddle and glMiddle1 are ConstraintLayout Guideline helpers. They are not
        // drawn and serve only as anchors for constraints.
        this.glMiddle = glMiddle;
        this.glMiddle1 = glMiddle1;
        this.height = height;
        this.heightCm = heightCm;
        this.heightGroup = heightGroup;
        this.heightIn = heightIn;
        this.heightLabel = heightLabel;
        this.heightLayout = heightLayout;
        this.ivBack = ivBack;
        this.layoutMessage = layoutMessage;
        this.okDone = okDone;
        this.okNext = okNext;
        this.okSkip1 = okSkip1;
        this.okSkip2 = okSkip2;
        this.personalDetailsLabel = personalDetailsLabel;
        this.personalDetailsLayout = personalDetailsLayout;
        this.preConditionsLabel = preConditionsLabel;
        this.preConditionsLayout = preConditionsLayout;
        this.preConditionsQ1Layout = preConditionsQ1Layout;
        this.preConditionsQ2Layout = preConditionsQ2Layout;
        this.preConditionsQ3Layout = preConditionsQ3Layout;
        this.selectDate = selectDate;
        this.loadingShimmer = loadingShimmer;
        this.topImage = topImage;
        this.tvInfo = tvInfo;
        this.tvInfoText = tvInfoText;
        this.tvOk = tvOk;
        this.weight = weight;
        this.weightGroup = weightGroup;
        this.weightKg = weightKg;
        this.weightLabel = weightLabel;
        this.weightLayout = weightLayout;
        this.weightLb = weightLb;
    }
}
