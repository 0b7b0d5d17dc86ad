package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * Holds the activity_phone_detection layout: two rotating images and two texts. No variables are
 * bound.
 */
public class ActivityPhoneDetectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivRotate2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final TextView tvProgress;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rotate, 1);
        sViewsWithIds.put(R.id.iv_rotate2, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        // Slot order is iv_rotate 1, iv_rotate2 2, tv_progress 3, tv_brand 4.
        sViewsWithIds.put(R.id.tv_brand, 4);
    }

    public ActivityPhoneDetectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four mapped ids plus the root give 5 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivRotate = (ImageView) bindings[1];
        this.ivRotate2 = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvBrand reads slot 4 and tvProgress reads slot 3, the reverse of their field order.
        this.tvBrand = (TextView) bindings[4];
        this.tvProgress = (TextView) bindings[3];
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

    /**
     * No observable field is registered, so this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPhoneDetectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_phone_detection tag is accepted. Any other tag throws with the tag
        // shown.
        if ("layout/activity_phone_detection_0".equals(view.getTag())) {
            return new ActivityPhoneDetectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
