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
 * Binds one message row: root plus title, content and time texts.
 */
public class ItemMessageListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the root at 0, so the count below is 4. Each cast in the constructor
        // must use the same slot as here.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }

    public ItemMessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set while mapping. invalidateAll then narrows it to flag 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string, so bind() on this row view fails afterwards.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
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
        // No observable fields exist, so changes never mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views with this layout's tag pass. A null tag reaches the exception.
        if ("layout/item_message_list_0".equals(view.getTag())) {
            return new ItemMessageListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
