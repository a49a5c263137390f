/*
 * Builds the SettingsBinding fields from a 44-slot array filled by mapBindings(). Slot 0 is the
 * root ConstraintLayout, and slots 1 to 43 hold the views whose ids are listed in sViewsWithIds.
 * The private constructor casts each slot to the parent's parameter type in parameter order,
 * clears the root's tag, registers itself on root with setRootTag() and marks itself dirty. With
 * no variables and no observed fields, a binding pass only resets mDirtyFlags, and
 * hasPendingBindings() simply tests that value.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;

import com.workoutapps.cardio.training.app.R;

public class SettingsBindingImpl extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a distinct slot from 1 to 43. For example, R.id.sw_music is slot 24, which
     * the constructor casts to SwitchCompat for musicSwitch.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollview_layout, 1);
        sViewsWithIds.put(R.id.layout_setting, 2);
        sViewsWithIds.put(R.id.profile_data, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.gender_image, 5);
        sViewsWithIds.put(R.id.gender_text, 6);
        sViewsWithIds.put(R.id.gender, 7);
        sViewsWithIds.put(R.id.dob_image, 8);
        sViewsWithIds.put(R.id.age_text, 9);
        sViewsWithIds.put(R.id.dob, 10);
        sViewsWithIds.put(R.id.weight_image, 11);
        sViewsWithIds.put(R.id.weight_text, 12);
        sViewsWithIds.put(R.id.weight, 13);
        sViewsWithIds.put(R.id.height_image, 14);
        sViewsWithIds.put(R.id.height_text, 15);
        sViewsWithIds.put(R.id.height, 16);
        sViewsWithIds.put(R.id.heart_rate_image, 17);
        sViewsWithIds.put(R.id.heart_rate_text, 18);
        sViewsWithIds.put(R.id.heartrate, 19);
        sViewsWithIds.put(R.id.notifications, 20);
        sViewsWithIds.put(R.id.daily_notification_image, 21);
        sViewsWithIds.put(R.id.sw_daily_notification, 22);
        sViewsWithIds.put(R.id.music_image, 23);
        sViewsWithIds.put(R.id.sw_music, 24);
        sViewsWithIds.put(R.id.adViewNative, 25);
        sViewsWithIds.put(R.id.voice_options, 26);
        sViewsWithIds.put(R.id.tts_voice_image, 27);
        sViewsWithIds.put(R.id.sw_tts_voice, 28);
        sViewsWithIds.put(R.id.premium_layout, 29);
        sViewsWithIds.put(R.id.premium_image, 30);
        sViewsWithIds.put(R.id.upgrade, 31);
        sViewsWithIds.put(R.id.whys_ads_layout, 32);
        sViewsWithIds.put(R.id.whys_ads_image, 33);
        sViewsWithIds.put(R.id.why_ads, 34);
        sViewsWithIds.put(R.id.support_us_layout, 35);
        sViewsWithIds.put(R.id.rate_us_layout, 36);
        sViewsWithIds.put(R.id.like_us_image, 37);
        sViewsWithIds.put(R.id.share_it_layout, 38);
        sViewsWithIds.put(R.id.share_it_image, 39);
        sViewsWithIds.put(R.id.more_app_layout, 40);
        sViewsWithIds.put(R.id.more_us_image, 41);
        sViewsWithIds.put(R.id.privacy_policy_layout, 42);
        sViewsWithIds.put(R.id.privacy_image, 43);
    }
    // views
    private final ConstraintLayout mboundView0;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 44 is slot 0 for the root plus the 43 id slots; the highest id slot, 43 for
        // R.id.privacy_image, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing is observed. Each cast picks the slot for the
        // matching parent parameter; for example, the first argument, nativeAdContainer, is slot
        // 25, and the second, ageText, is slot 9. A wrong slot of the right type compiles and
        // binds the wrong view, while a wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[25]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[21]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[8]
            , (AppCompatEditText) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[16]
            , (AppCompatImageView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[37]
            , (ConstraintLayout) bindings[40]
            , (AppCompatImageView) bindings[41]
            , (AppCompatImageView) bindings[23]
            , (LinearLayout) bindings[20]
            , (AppCompatImageView) bindings[30]
            , (LinearLayout) bindings[29]
            , (AppCompatImageView) bindings[43]
            , (ConstraintLayout) bindings[42]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[36]
            , (ScrollView) bindings[1]
            , (AppCompatImageView) bindings[39]
            , (ConstraintLayout) bindings[38]
            , (LinearLayout) bindings[35]
            , (SwitchCompat) bindings[22]
            , (SwitchCompat) bindings[24]
            , (SwitchCompat) bindings[28]
            , (AppCompatImageView) bindings[27]
            , (AppCompatTextView) bindings[31]
            , (LinearLayout) bindings[26]
            , (AppCompatTextView) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[34]
            , (AppCompatImageView) bindings[33]
            , (LinearLayout) bindings[32]
        );
        // Slot 0 is not passed to the parent; it is kept privately as mboundView0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag(root) stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind.
        invalidateAll();
    }
    /**
     * With nothing to bind, a pass changes no view; it only resets the pending state that the base
     * class's rebind cycle checks.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit. This is done under the same lock that hasPendingBindings() and invalidateAll() use.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set. The field starts as all ones, so this is true from
        // creation until executeBindings() or invalidateAll() has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variableId, so callers can tell the value was not applied; nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Never requests a rebind, since returning false leaves mDirtyFlags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }
    /**
     * Overwrites the flags with 0x2 under the lock, then calls requestRebind() outside it, so the
     * lock is held only for the flag write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
