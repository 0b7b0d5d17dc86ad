/*
 * Gives typed access to the views of the layout_huan_info layout: seven OrderItemView rows, a
 * FrameLayout and the TextView inside it, under a LinearLayout root. Inflating through the
 * factories, or passing a tagged view to bind, leads to the constructor. The constructor fills a
 * ten-slot array via mapBindings and the static id table, then casts each slot to a field. No data
 * is bound, so the only state is mDirtyFlags: it is set on construction or invalidateAll, checked
 * by hasPendingBindings, and cleared by executeBindings.
 */
package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.util.view.OrderItemView;

public class LayoutHuanInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flTotalRentMoney;
    @NonNull
    public final OrderItemView itemArrearsMoney;
    @NonNull
    public final OrderItemView itemArrearsTime;
    @NonNull
    public final OrderItemView itemCouponDeduction;
    @NonNull
    public final OrderItemView itemNeedPayMoney;
    @NonNull
    public final OrderItemView itemOvertimeMoney;
    @NonNull
    public final OrderItemView itemPayTime;
    @NonNull
    public final OrderItemView itemRentState;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. It is read and written only inside synchronized blocks on
     * this binding.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvTotalRentMoney;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 9 in the order listed, with 0 reserved for the root. The
        // constructor's casts must read these same numbers, so e.g. fl_total_rent_money at 8 is
        // cast to FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_need_pay_money, 1);
        sViewsWithIds.put(R.id.item_coupon_deduction, 2);
        sViewsWithIds.put(R.id.item_pay_time, 3);
        sViewsWithIds.put(R.id.item_rent_state, 4);
        sViewsWithIds.put(R.id.item_arrears_time, 5);
        sViewsWithIds.put(R.id.item_arrears_money, 6);
        sViewsWithIds.put(R.id.item_overtime_money, 7);
        sViewsWithIds.put(R.id.fl_total_rent_money, 8);
        sViewsWithIds.put(R.id.tv_total_rent_money, 9);
    }

    public LayoutHuanInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Flags everything dirty before mapping. invalidateAll then narrows the value to 1 once
        // the fields exist.
        this.mDirtyFlags = -1;
        // The size 10 is nine ids plus the root in slot 0. A slot whose view is missing from the
        // tree would stay null, and the field cast from it would be null despite @NonNull.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flTotalRentMoney = (FrameLayout) bindings[8];
        this.itemArrearsMoney = (OrderItemView) bindings[6];
        this.itemArrearsTime = (OrderItemView) bindings[5];
        this.itemCouponDeduction = (OrderItemView) bindings[2];
        this.itemNeedPayMoney = (OrderItemView) bindings[1];
        this.itemOvertimeMoney = (OrderItemView) bindings[7];
        this.itemPayTime = (OrderItemView) bindings[3];
        this.itemRentState = (OrderItemView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag has already served to identify the layout for bind and mapping, so it is
        // cleared here.
        this.mboundView0.setTag(null);
        this.tvTotalRentMoney = (TextView) bindings[9];
        // Registers this binding on its root view before the first rebind request is made.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings after the flag is set outside the lock, so the scheduled pass
        // sees the dirty state.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true, for any id, with the value ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the flag changes here; the OrderItemView rows and the total text are never set
            // by this binding.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutHuanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHuanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and returns the binding it creates for that
        // layout, cast to this class.
        return (LayoutHuanInfoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_huan_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHuanInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHuanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is created detached with a null parent, so any layout parameters it would take
        // from a parent are not applied.
        return bind(inflater.inflate(R.layout.layout_huan_info, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHuanInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHuanInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's variant 0 string throws a RuntimeException, naming
        // the tag it found.
        if ("layout/layout_huan_info_0".equals(view.getTag())) {
            return new LayoutHuanInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
