/*
 * Binds a 34-slot layout to AbstractSubscriptionBinding's view fields and tracks whether a rebind
 * is pending. The public constructor has mapBindings place the 33 ids of sViewsWithIds into slots
 * 1 to 33. The private constructor casts and forwards those slots, keeps slot 0 as the root, tags
 * the root with this binding and marks it dirty. The layout has no variables or observed fields,
 * so executeBindings just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.workoutapps.cardio.training.app.R;

public class SubscriptionBindingImpl extends AbstractSubscriptionBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array
    static {
        // Only slot 0, the root, is missing here; mapBindings finds it from the root's own tag,
        // which the constructor clears later.
        sViewsWithIds.put(R.id.imgHeader, 1);
        sViewsWithIds.put(R.id.diamond, 2);
        sViewsWithIds.put(R.id.tv_become_vip_label, 3);
        sViewsWithIds.put(R.id.tv_access_label, 4);
        sViewsWithIds.put(R.id.benifits, 5);
        sViewsWithIds.put(R.id.ll_ul_backups, 6);
        sViewsWithIds.put(R.id.ll_no_ads, 7);
        sViewsWithIds.put(R.id.ll_daily_backup, 8);
        sViewsWithIds.put(R.id.pkg_container, 9);
        sViewsWithIds.put(R.id.rlYear, 10);
        sViewsWithIds.put(R.id.tv_year_text, 11);
        sViewsWithIds.put(R.id.tv_year_package, 12);
        sViewsWithIds.put(R.id.tv_year_price, 13);
        sViewsWithIds.put(R.id.tv_year_package1, 14);
        sViewsWithIds.put(R.id.ivYearChecked, 15);
        sViewsWithIds.put(R.id.rl3Months, 16);
        sViewsWithIds.put(R.id.tv_three_month_text, 17);
        sViewsWithIds.put(R.id.tv_3month_percent, 18);
        sViewsWithIds.put(R.id.tv_3month_package, 19);
        sViewsWithIds.put(R.id.tv_3month_package1, 20);
        sViewsWithIds.put(R.id.iv3monthChecked, 21);
        sViewsWithIds.put(R.id.rl1Month, 22);
        sViewsWithIds.put(R.id.tv_1month_text, 23);
        sViewsWithIds.put(R.id.tv_1month_percent, 24);
        sViewsWithIds.put(R.id.tv_1month_package, 25);
        sViewsWithIds.put(R.id.iv1monthChecked, 26);
        sViewsWithIds.put(R.id.bottomBtnLayout, 27);
        sViewsWithIds.put(R.id.btnBuyNow, 28);
        sViewsWithIds.put(R.id.iv_subscription, 29);
        sViewsWithIds.put(R.id.tv_or, 30);
        sViewsWithIds.put(R.id.btnContinue, 31);
        sViewsWithIds.put(R.id.tv_note, 32);
        sViewsWithIds.put(R.id.btnClose, 33);
    }
    // views

    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() clears it or invalidateAll() replaces it with 1.
     */
    private long mDirtyFlags = -1;

    /**
     * 34 slots cover indexes 0 to 33. A view missing from the tree leaves its slot null, and the
     * casts below let that null through into the field.
     */
    public SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count agrees with onFieldChange returning false. Arguments go by the
        // base constructor's parameter order, so slot numbers jump around, and a wrong cast type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[27]
                , (Button) bindings[28]
                , (ImageView) bindings[33]
                , (Button) bindings[31]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[26]
                , (ImageView) bindings[21]
                , (ImageView) bindings[29]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[32]
                , (TextView) bindings[30]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs last, after every field is set, and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Nothing is bound, so a rebind only clears the flag; hasPendingBindings then reports false
     * until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock as the writers; any nonzero value, the initial -1 or the 1 from
     * invalidateAll, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind is called after the lock is released and leads to executeBindings, which
        // resets the flag to 0.
        requestRebind();
    }

}
