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
 * Binds the "mine" fragment: root, a phone text and an unread-count text.
 */
public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtMinePhone;
    @NonNull
    public final TextView tvUnreadCount;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the root at 0, so phone is 1 and unread count is 2. Their order must
        // match the casts in the constructor.
        sViewsWithIds.put(R.id.txt_mine_phone, 1);
        sViewsWithIds.put(R.id.tv_unread_count, 2);
    }

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll narrows them to the single flag.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag string means bind() on this root fails afterwards.
        this.mboundView0.setTag(null);
        this.txtMinePhone = (TextView) bindings[1];
        this.tvUnreadCount = (TextView) bindings[2];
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
        // No bound expressions exist, so executing only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag from this layout passes. A null tag is rejected below.
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new FragmentMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
