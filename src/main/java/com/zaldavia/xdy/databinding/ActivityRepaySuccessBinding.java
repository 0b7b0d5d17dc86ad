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
 * Binds the repayment success screen, which has only the root and a confirm button.
 */
public class ActivityRepaySuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, because slot 0 is the root. The count of 2 passed to mapBindings must cover it.
        sViewsWithIds.put(R.id.btn_confirm, 1);
    }

    public ActivityRepaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll leaves only flag 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag string from the root, so a second bind() on it fails.
        this.mboundView0.setTag(null);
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
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under.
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
    public static ActivityRepaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag, null included, ends in the exception below.
        if ("layout/activity_repay_success_0".equals(view.getTag())) {
            return new ActivityRepaySuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
