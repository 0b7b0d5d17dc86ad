package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaldavia.xdy.R;

/**
 * Binds the record detail screen: four included layouts, two row containers and four buttons. It
 * has no bound variables.
 */
public class ActivityRecordDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnContinueRent;
    @NonNull
    public final Button btnStopRent;
    @NonNull
    public final Button btnStopRent2;
    @NonNull
    public final Button btnToPay;
    @NonNull
    public final LayoutHuanInfoBinding layHuanInfo;
    @NonNull
    public final LayoutLoanInfoBinding layLoanInfo;
    @NonNull
    public final LayoutRecordHeaderBinding layRecordHeader;
    @NonNull
    public final LayoutXieyiBinding layXieyi;
    @NonNull
    public final LinearLayout llNowRenwal;
    @NonNull
    public final LinearLayout llWaitRenwal;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Eleven slots: the root at 0, the included bindings at 1 to 4, and the plain views by id
        // at 5 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The includes all sit under the root (slot 0). Names, slots and layout ids are matched by
        // position, so the three arrays must keep the same length and order.
        sIncludes.setIncludes(0, new String[]{"layout_record_header", "layout_loan_info", "layout_huan_info", "layout_xieyi"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.layout_record_header, R.layout.layout_loan_info, R.layout.layout_huan_info, R.layout.layout_xieyi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wait_renwal, 5);
        sViewsWithIds.put(R.id.btn_stop_rent2, 6);
        sViewsWithIds.put(R.id.btn_to_pay, 7);
        sViewsWithIds.put(R.id.ll_now_renwal, 8);
        sViewsWithIds.put(R.id.btn_stop_rent, 9);
        sViewsWithIds.put(R.id.btn_continue_rent, 10);
    }

    public ActivityRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set, so the binding reads as pending while the includes are still being mapped.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnContinueRent = (Button) bindings[10];
        this.btnStopRent = (Button) bindings[9];
        this.btnStopRent2 = (Button) bindings[6];
        this.btnToPay = (Button) bindings[7];
        this.layHuanInfo = (LayoutHuanInfoBinding) bindings[3];
        this.layLoanInfo = (LayoutLoanInfoBinding) bindings[2];
        this.layRecordHeader = (LayoutRecordHeaderBinding) bindings[1];
        this.layXieyi = (LayoutXieyiBinding) bindings[4];
        this.llNowRenwal = (LinearLayout) bindings[8];
        this.llWaitRenwal = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The children are marked dirty before the rebind is requested, so that one pass refreshes
        // them as well.
        layRecordHeader.invalidateAll();
        layLoanInfo.invalidateAll();
        layHuanInfo.invalidateAll();
        layXieyi.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked under the lock, and the children only after it is released, so
        // no child is queried while this monitor is held.
        return layRecordHeader.hasPendingBindings() || layLoanInfo.hasPendingBindings() || layHuanInfo.hasPendingBindings() || layXieyi.hasPendingBindings();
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
        // The own flag is cleared first. Each included binding then runs its own pending work, in
        // include order.
        executeBindingsOn(layRecordHeader);
        executeBindingsOn(layLoanInfo);
        executeBindingsOn(layHuanInfo);
        executeBindingsOn(layXieyi);
    }

    @NonNull
    public static ActivityRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Anything else, including null,
        // reaches the exception.
        if ("layout/activity_record_detail_0".equals(view.getTag())) {
            return new ActivityRecordDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
