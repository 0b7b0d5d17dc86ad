package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.R;

/**
 * Holds the activity_phone_list layout: one XRecyclerView under a FrameLayout root. No variables
 * are bound.
 */
public class ActivityPhoneListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final XRecyclerView xRecyclerView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Same camel-case id as in the message layout. Each layout has its own map, so the shared
        // slot 1 does not clash.
        sViewsWithIds.put(R.id.xRecyclerView, 1);
    }

    public ActivityPhoneListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 2 slots: the root at 0 and the list at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xRecyclerView = (XRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs and clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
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
    public static ActivityPhoneListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws instead of returning null.
        if ("layout/activity_phone_list_0".equals(view.getTag())) {
            return new ActivityPhoneListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
