package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldavia.xdy.R;

/**
 * Binds an empty row that has only its root view, with no ids and no includes.
 */
public class ItemEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no id table, only the root is mapped, hence the count of 1 below.
        sViewsWithIds = null;
    }

    public ItemEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set keeps the binding pending until invalidateAll resets it to flag 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag string makes a repeated bind() on this view throw.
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
        // Nothing is bound, so a pass just clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails here as well, since equals is called on the literal.
        if ("layout/item_empty_0".equals(view.getTag())) {
            return new ItemEmptyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
