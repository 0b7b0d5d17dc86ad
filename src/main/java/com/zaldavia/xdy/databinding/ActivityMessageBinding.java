package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.R;

/**
 * Holds the activity_message layout: a list and an empty-state text under a FrameLayout root.
 */
public class ActivityMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final XRecyclerView xRecyclerView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout id is xRecyclerView, written in camel case as it stands. It takes slot 1, and
        // tv_empty takes slot 2.
        sViewsWithIds.put(R.id.xRecyclerView, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The root plus two mapped ids give 3 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root here is a FrameLayout. The cast throws if the layout's root type changes.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvEmpty reads slot 2 although its field is assigned before xRecyclerView.
        this.tvEmpty = (TextView) bindings[2];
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
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match activity_message exactly. Otherwise a RuntimeException reports the
        // tag that was found.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
