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
import com.zaldavia.xdy.util.view.OrderItemView;

/**
 * Binding for layout_loan_info. The layout declares no variables, so this class only holds view
 * references and a pending-rebind flag.
 */
public class LayoutLoanInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OrderItemView itemDatedAmount;
    @NonNull
    public final OrderItemView itemDatedBankcard;
    @NonNull
    public final OrderItemView itemEarnestMoney;
    @NonNull
    public final OrderItemView itemEvaluatePrice;
    @NonNull
    public final OrderItemView itemOrderTime;
    @NonNull
    public final OrderItemView itemPhoneDetail;
    @NonNull
    public final OrderItemView itemPhonePrice;
    @NonNull
    public final OrderItemView itemPhoneType;
    @NonNull
    public final OrderItemView itemRentMoney;
    @NonNull
    public final OrderItemView itemRentPrice;
    @NonNull
    public final OrderItemView itemStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderNumber;
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root,
        // so these ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_number, 1);
        sViewsWithIds.put(R.id.item_status, 2);
        sViewsWithIds.put(R.id.item_order_time, 3);
        sViewsWithIds.put(R.id.item_phone_type, 4);
        sViewsWithIds.put(R.id.item_phone_price, 5);
        sViewsWithIds.put(R.id.item_evaluate_price, 6);
        sViewsWithIds.put(R.id.item_rent_price, 7);
        sViewsWithIds.put(R.id.item_earnest_money, 8);
        sViewsWithIds.put(R.id.item_rent_money, 9);
        sViewsWithIds.put(R.id.item_dated_amount, 10);
        sViewsWithIds.put(R.id.item_dated_bankcard, 11);
        sViewsWithIds.put(R.id.item_phone_detail, 12);
    }

    public LayoutLoanInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor overwrites this with 1.
        this.mDirtyFlags = -1;
        // 13 is the root plus the 12 ids above. The casts below depend on these slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.itemDatedAmount = (OrderItemView) bindings[10];
        this.itemDatedBankcard = (OrderItemView) bindings[11];
        this.itemEarnestMoney = (OrderItemView) bindings[8];
        this.itemEvaluatePrice = (OrderItemView) bindings[6];
        this.itemOrderTime = (OrderItemView) bindings[3];
        this.itemPhoneDetail = (OrderItemView) bindings[12];
        this.itemPhonePrice = (OrderItemView) bindings[5];
        this.itemPhoneType = (OrderItemView) bindings[4];
        this.itemRentMoney = (OrderItemView) bindings[9];
        this.itemRentPrice = (OrderItemView) bindings[7];
        this.itemStatus = (OrderItemView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks. setRootTag below then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.orderNumber = (TextView) bindings[1];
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
    public static LayoutLoanInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws.
        if ("layout/layout_loan_info_0".equals(view.getTag())) {
            return new LayoutLoanInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
