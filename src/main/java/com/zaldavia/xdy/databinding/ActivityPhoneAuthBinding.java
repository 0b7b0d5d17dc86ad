package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldavia.xdy.R;

/**
 * Holds the activity_phone_auth layout: three text inputs, an image block and a code block. No
 * variables are bound.
 */
public class ActivityPhoneAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final EditText edFuwupwd;
    @NonNull
    public final RelativeLayout rllImg;
    @NonNull
    public final EditText etPic;
    @NonNull
    public final ImageView ivPhoImg;
    @NonNull
    public final RelativeLayout rlCode;
    @NonNull
    public final EditText edAuthenCode;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_phone, 1);
        sViewsWithIds.put(R.id.ed_fuwupwd, 2);
        sViewsWithIds.put(R.id.rll_img, 3);
        sViewsWithIds.put(R.id.et_pic, 4);
        sViewsWithIds.put(R.id.iv_pho_img, 5);
        sViewsWithIds.put(R.id.rl_code, 6);
        // Slots 1 to 7 follow the layout ids in this insertion order.
        sViewsWithIds.put(R.id.ed_authen_code, 7);
    }

    public ActivityPhoneAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven mapped ids plus the root give 8 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.edPhone = (EditText) bindings[1];
        this.edFuwupwd = (EditText) bindings[2];
        // rllImg and rlCode are RelativeLayouts. The casts throw if either container type changes
        // in the layout.
        this.rllImg = (RelativeLayout) bindings[3];
        this.etPic = (EditText) bindings[4];
        this.ivPhoImg = (ImageView) bindings[5];
        this.rlCode = (RelativeLayout) bindings[6];
        this.edAuthenCode = (EditText) bindings[7];
        setRootTag(root);
        // invalidateAll runs last, so the first scheduled rebind finds every view field already
        // assigned.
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

    /**
     * Nothing is stored for any id, and true is returned regardless.
     */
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
    public static ActivityPhoneAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the casts. A view from another layout is rejected before any slot
        // is read.
        if ("layout/activity_phone_auth_0".equals(view.getTag())) {
            return new ActivityPhoneAuthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
