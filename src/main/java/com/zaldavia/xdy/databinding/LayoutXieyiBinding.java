package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * Binding for layout_xieyi. It has no variables, so it only exposes views and a pending-rebind
 * flag.
 */
public class LayoutXieyiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView backLoanIntro;
    /**
     * Typed as a plain View, because only the base type is cast below.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout llLoanIntro;
    @NonNull
    public final LinearLayout llNeedPay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView phoneLoanProvinceIntro;
    @NonNull
    public final TextView txtAgreement1;
    @NonNull
    public final TextView txtHuanMoney;
    @NonNull
    public final TextView txtHuanTime;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these nine ids take slots 1 to 9.
        sViewsWithIds.put(R.id.ll_need_pay, 1);
        sViewsWithIds.put(R.id.txt_huan_time, 2);
        sViewsWithIds.put(R.id.txt_huan_money, 3);
        sViewsWithIds.put(R.id.ll_loan_intro, 4);
        sViewsWithIds.put(R.id.back_loan_intro, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.phone_loan_province_intro, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.txt_agreement1, 9);
    }

    public LayoutXieyiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor overwrites this with 1.
        this.mDirtyFlags = -1;
        // 10 is the root plus the nine ids above. Every cast below relies on these slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backLoanIntro = (TextView) bindings[5];
        this.line1 = (View) bindings[6];
        this.line2 = (View) bindings[8];
        this.llLoanIntro = (LinearLayout) bindings[4];
        this.llNeedPay = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag checked by bind. setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.phoneLoanProvinceIntro = (TextView) bindings[7];
        this.txtAgreement1 = (TextView) bindings[9];
        this.txtHuanMoney = (TextView) bindings[3];
        this.txtHuanTime = (TextView) bindings[2];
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is accepted and ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so this only clears the pending flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutXieyiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged by this layout is accepted. Any other view throws.
        if ("layout/layout_xieyi_0".equals(view.getTag())) {
            return new LayoutXieyiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
