/*
 * Exposes the views of the layout_improve_auth layout as typed fields under a LinearLayout root.
 * The views are four RelativeLayout rows, each with an ImageView and two TextViews, followed by
 * one more TextView. Factories inflate or accept a tagged view, then the constructor maps the tree
 * into an eighteen-slot array with the static id table and casts every slot to its field. The
 * binding carries no variables, so its rebind cycle only sets and clears mDirtyFlags, and
 * executeBindings leaves every view as the layout inflated it.
 */
package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavia.xdy.R;

public class LayoutImproveAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bankAuth;
    @NonNull
    public final ImageView bankAuthImg;
    @NonNull
    public final RelativeLayout llBankAuth;
    @NonNull
    public final RelativeLayout llBasicAuth;
    @NonNull
    public final RelativeLayout llPhoneAuth;
    @NonNull
    public final RelativeLayout llRealNameAuth;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Zero means no rebind is pending, and any other value means one is. Access is guarded by
     * synchronized on this.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView personInfo;
    @NonNull
    public final ImageView personInfoImg;
    @NonNull
    public final TextView phoneAuth;
    @NonNull
    public final ImageView phoneAuthImg;
    @NonNull
    public final TextView realName;
    @NonNull
    public final ImageView realNameImg;
    @NonNull
    public final TextView tvBankAuthState;
    @NonNull
    public final TextView tvBasicAuthState;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvPhoneAuthState;
    @NonNull
    public final TextView tvRealNameAuthState;

    static {
        sIncludes = null;
        // Ids come in four groups of four, starting at slots 1, 5, 9 and 13. Each group is a
        // RelativeLayout, an ImageView and two TextViews in that slot order, and tv_hint sits
        // alone at 17. Slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_basic_auth, 1);
        sViewsWithIds.put(R.id.person_info_img, 2);
        sViewsWithIds.put(R.id.person_info, 3);
        sViewsWithIds.put(R.id.tv_basic_auth_state, 4);
        sViewsWithIds.put(R.id.ll_real_name_auth, 5);
        sViewsWithIds.put(R.id.real_name_img, 6);
        sViewsWithIds.put(R.id.real_name, 7);
        sViewsWithIds.put(R.id.tv_real_name_auth_state, 8);
        sViewsWithIds.put(R.id.ll_phone_auth, 9);
        sViewsWithIds.put(R.id.phone_auth_img, 10);
        sViewsWithIds.put(R.id.phone_auth, 11);
        sViewsWithIds.put(R.id.tv_phone_auth_state, 12);
        sViewsWithIds.put(R.id.ll_bank_auth, 13);
        sViewsWithIds.put(R.id.bank_auth_img, 14);
        sViewsWithIds.put(R.id.bank_auth, 15);
        sViewsWithIds.put(R.id.tv_bank_auth_state, 16);
        sViewsWithIds.put(R.id.tv_hint, 17);
    }

    public LayoutImproveAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 18 is the seventeen ids plus the root. For example, ll_phone_auth is entered as
        // 9, so bindings[9] is cast to RelativeLayout and becomes llPhoneAuth, and slots 10 to 12
        // fill its image, label and state fields.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bankAuth = (TextView) bindings[15];
        this.bankAuthImg = (ImageView) bindings[14];
        this.llBankAuth = (RelativeLayout) bindings[13];
        this.llBasicAuth = (RelativeLayout) bindings[1];
        this.llPhoneAuth = (RelativeLayout) bindings[9];
        this.llRealNameAuth = (RelativeLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapBindings has used it. From then on the root's
        // tag no longer matches the string that bind checks.
        this.mboundView0.setTag(null);
        this.personInfo = (TextView) bindings[3];
        this.personInfoImg = (ImageView) bindings[2];
        this.phoneAuth = (TextView) bindings[11];
        this.phoneAuthImg = (ImageView) bindings[10];
        this.realName = (TextView) bindings[7];
        this.realNameImg = (ImageView) bindings[6];
        this.tvBankAuthState = (TextView) bindings[16];
        this.tvBasicAuthState = (TextView) bindings[4];
        this.tvHint = (TextView) bindings[17];
        this.tvPhoneAuthState = (TextView) bindings[12];
        this.tvRealNameAuthState = (TextView) bindings[8];
        // Ties the binding to its root view, after all fields are assigned and before
        // invalidateAll requests a rebind.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so a freshly built binding reports pending
        // work until executeBindings clears it.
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
                // Any nonzero flag counts as pending, including the -1 written at the start of
                // construction.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are not declared for this layout, so every id gets true and nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed change requires a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to zero ends the pending state, and no view field is written during this
            // pass.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutImproveAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImproveAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent, optionally attaching it,
        // and return the matching binding.
        return (LayoutImproveAuthBinding) DataBindingUtil.inflate(inflater, R.layout.layout_improve_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutImproveAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImproveAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then passes the new root to bind, which validates
        // its tag before constructing.
        return bind(inflater.inflate(R.layout.layout_improve_auth, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutImproveAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImproveAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the tag for variant 0 of this layout. A view from another layout, or with
        // no tag, ends in a RuntimeException that shows the tag.
        if ("layout/layout_improve_auth_0".equals(view.getTag())) {
            return new LayoutImproveAuthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
