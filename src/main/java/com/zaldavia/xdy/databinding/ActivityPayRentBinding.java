package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * Holds the activity_pay_rent layout: amount and day texts, a day chooser and four payment
 * buttons. No variables are bound.
 */
public class ActivityPayRentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAlipay;
    @NonNull
    public final Button btnBankCard;
    @NonNull
    public final Button btnLianlian;
    @NonNull
    public final Button btnWechat;
    @NonNull
    public final LinearLayout llChooseDays;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvMoney;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.ll_choose_days, 2);
        sViewsWithIds.put(R.id.tv_days, 3);
        sViewsWithIds.put(R.id.btn_alipay, 4);
        sViewsWithIds.put(R.id.btn_wechat, 5);
        sViewsWithIds.put(R.id.btn_lianlian, 6);
        // Slot order is the insertion order here: tv_money 1, ll_choose_days 2, tv_days 3, then
        // the four buttons 4 to 7.
        sViewsWithIds.put(R.id.btn_bank_card, 7);
    }

    public ActivityPayRentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven mapped ids plus the root give 8 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are set alphabetically, so the slots run 4, 7, 6, 5, 2, 0, 3, 1. Each index must
        // stay paired with its id in the static block.
        this.btnAlipay = (Button) bindings[4];
        this.btnBankCard = (Button) bindings[7];
        this.btnLianlian = (Button) bindings[6];
        this.btnWechat = (Button) bindings[5];
        // llChooseDays is a mapped child, not the root. Only slot 0 is the root, and only the
        // root's tag is cleared.
        this.llChooseDays = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDays = (TextView) bindings[3];
        this.tvMoney = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock so it is not seen halfway through a concurrent
            // invalidateAll or executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPayRentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the activity_pay_rent tag. Any other tag, including null, throws.
        if ("layout/activity_pay_rent_0".equals(view.getTag())) {
            return new ActivityPayRentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
