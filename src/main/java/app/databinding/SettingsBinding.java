/*
 * Exposes forty-three views of one layout as public final fields, each set once by the protected
 * constructor. The subclass locates every view in a mapBindings() array and passes it in parameter
 * order, which is neither alphabetical nor slot order, so a field's view is fixed only by the cast
 * at the matching argument position. Many parameters share a type (AppCompatTextView,
 * AppCompatImageView, LinearLayout, ConstraintLayout, SwitchCompat), so a shifted argument still
 * compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * Filled from slot 25 of the subclass array, the view with R.id.adViewNative, even though it
     * comes first in parameter order.
     */
    public final FrameLayout nativeAdContainer;
    /**
     * ageText comes from R.id.age_text (slot 9), while dobValue comes from R.id.dob (slot 10); the
     * two are separate text views.
     */
    public final AppCompatTextView ageText;
    public final AppCompatImageView dailyNotificationIcon;
    public final AppCompatTextView dobValue;
    public final AppCompatImageView dobIcon;
    /**
     * Typed AppCompatEditText. The subclass casts slot 4 (R.id.edit) to that type, so if the
     * layout view there were another class, the cast would throw ClassCastException at
     * construction.
     */
    public final AppCompatEditText editButton;
    public final AppCompatTextView genderValue;
    public final AppCompatImageView genderIcon;
    public final AppCompatTextView genderLabel;
    public final AppCompatImageView heartRateIcon;
    public final AppCompatTextView heartRateLabel;
    /**
     * Taken from R.id.heartrate (slot 19); heartRateLabel is slot 18 and heartRateIcon is slot 17.
     */
    public final AppCompatTextView heartRateValue;
    public final AppCompatTextView heightValue;
    public final AppCompatImageView heightIcon;
    public final AppCompatTextView heightLabel;
    /**
     * settingsLayout is R.id.layout_setting (slot 2), and profileLayout is R.id.profile_data (slot
     * 3).
     */
    public final LinearLayout settingsLayout;
    public final AppCompatImageView likeUsIcon;
    public final ConstraintLayout moreAppLayout;
    public final AppCompatImageView moreUsIcon;
    public final AppCompatImageView musicIcon;
    public final LinearLayout notificationsLayout;
    public final AppCompatImageView premiumIcon;
    public final LinearLayout premiumLayout;
    public final AppCompatImageView privacyIcon;
    public final ConstraintLayout privacyPolicyLayout;
    public final LinearLayout profileLayout;
    public final ConstraintLayout rateUsLayout;
    /**
     * This is the only ScrollView, from R.id.scrollview_layout at slot 1, the lowest id slot. Slot
     * 0 holds the root ConstraintLayout, which gets no field in this class.
     */
    public final ScrollView scrollLayout;
    public final AppCompatImageView shareItIcon;
    public final ConstraintLayout shareItLayout;
    public final LinearLayout supportUsLayout;
    /**
     * The three switches come from slots 22, 24 and 28 (sw_daily_notification, sw_music,
     * sw_tts_voice) and are passed in that order, so swapping two arguments would silently
     * exchange the toggles.
     */
    public final SwitchCompat dailyNotificationSwitch;
    public final SwitchCompat musicSwitch;
    public final SwitchCompat ttsVoiceSwitch;
    public final AppCompatImageView ttsVoiceIcon;
    /**
     * upgradeButton is an AppCompatTextView from R.id.upgrade (slot 31), not a Button.
     */
    public final AppCompatTextView upgradeButton;
    public final LinearLayout voiceOptionsLayout;
    public final AppCompatTextView weightValue;
    public final AppCompatImageView weightIcon;
    public final AppCompatTextView weightLabel;
    /**
     * These three come from ids with different stems: whyAdsLayout is R.id.whys_ads_layout (slot
     * 32), whyAdsIcon is R.id.whys_ads_image (slot 33) and whyAdsText is R.id.why_ads (slot 34).
     */
    public final AppCompatTextView whyAdsText;
    public final AppCompatImageView whyAdsIcon;
    public final LinearLayout whyAdsLayout;
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout nativeAdContainer, AppCompatTextView ageText,
                              AppCompatImageView dailyNotificationIcon, AppCompatTextView dobValue,
                              AppCompatImageView dobIcon, AppCompatEditText editButton,
                              AppCompatTextView genderValue, AppCompatImageView genderIcon,
                              AppCompatTextView genderLabel, AppCompatImageView heartRateIcon,
                              AppCompatTextView heartRateLabel, AppCompatTextView heartRateValue,
                              AppCompatTextView heightValue, AppCompatImageView heightIcon,
                              AppCompatTextView heightLabel, LinearLayout settingsLayout,
                              AppCompatImageView likeUsIcon, ConstraintLayout moreAppLayout,
                              AppCompatImageView moreUsIcon, AppCompatImageView musicIcon,
                              LinearLayout notificationsLayout, AppCompatImageView premiumIcon,
                              LinearLayout premiumLayout, AppCompatImageView privacyIcon,
                              ConstraintLayout privacyPolicyLayout, LinearLayout profileLayout,
                              ConstraintLayout rateUsLayout, ScrollView scrollLayout,
                              AppCompatImageView shareItIcon, ConstraintLayout shareItLayout,
                              LinearLayout supportUsLayout, SwitchCompat dailyNotificationSwitch,
                              SwitchCompat musicSwitch, SwitchCompat ttsVoiceSwitch,
                              AppCompatImageView ttsVoiceIcon, AppCompatTextView upgradeButton,
                              LinearLayout voiceOptionsLayout, AppCompatTextView weightValue,
                              AppCompatImageView weightIcon, AppCompatTextView weightLabel,
                              AppCompatTextView whyAdsText, AppCompatImageView whyAdsIcon,
                              LinearLayout whyAdsLayout) {
        // The base class receives the component, root and local field count before any field is
        // stored; the subclass passes 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdContainer = nativeAdContainer;
        this.ageText = ageText;
        this.dailyNotificationIcon = dailyNotificationIcon;
        this.dobValue = dobValue;
        this.dobIcon = dobIcon;
        this.editButton = editButton;
        this.genderValue = genderValue;
        this.genderIcon = genderIcon;
        this.genderLabel = genderLabel;
        this.heartRateIcon = heartRateIcon;
        this.heartRateLabel = heartRateLabel;
        this.heartRateValue = heartRateValue;
        this.heightValue = heightValue;
        this.heightIcon = heightIcon;
        this.heightLabel = heightLabel;
        this.settingsLayout = settingsLayout;
        this.likeUsIcon = likeUsIcon;
        this.moreAppLayout = moreAppLayout;
        this.moreUsIcon = moreUsIcon;
        this.musicIcon = musicIcon;
        this.notificationsLayout = notificationsLayout;
        this.premiumIcon = premiumIcon;
        this.premiumLayout = premiumLayout;
        this.privacyIcon = privacyIcon;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.profileLayout = profileLayout;
        this.rateUsLayout = rateUsLayout;
        this.scrollLayout = scrollLayout;
        this.shareItIcon = shareItIcon;
        this.shareItLayout = shareItLayout;
        this.supportUsLayout = supportUsLayout;
        this.dailyNotificationSwitch = dailyNotificationSwitch;
        this.musicSwitch = musicSwitch;
        this.ttsVoiceSwitch = ttsVoiceSwitch;
        this.ttsVoiceIcon = ttsVoiceIcon;
        this.upgradeButton = upgradeButton;
        this.voiceOptionsLayout = voiceOptionsLayout;
        this.weightValue = weightValue;
        this.weightIcon = weightIcon;
        this.weightLabel = weightLabel;
        this.whyAdsText = whyAdsText;
        this.whyAdsIcon = whyAdsIcon;
        this.whyAdsLayout = whyAdsLayout;
    }
}
