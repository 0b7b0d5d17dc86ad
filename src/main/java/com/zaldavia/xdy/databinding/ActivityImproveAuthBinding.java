package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.R;

/**
 * Holds the activity_improve_auth layout: five TextViews and an XRecyclerView under a LinearLayout
 * root. No variables are bound.
 */
public class ActivityImproveAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAuthBasic;
    @NonNull
    public final TextView tvAuthIdentity;
    @NonNull
    public final TextView tvBankCardAuth;
    @NonNull
    public final TextView tvPhoneAuth;
    @NonNull
    public final TextView tvCompleteAuth;
    @NonNull
    public final XRecyclerView xRecyclerView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_auth_basic, 1);
        sViewsWithIds.put(R.id.tv_auth_identity, 2);
        sViewsWithIds.put(R.id.tv_bank_card_auth, 3);
        sViewsWithIds.put(R.id.tv_phone_auth, 4);
        sViewsWithIds.put(R.id.tv_complete_auth, 5);
        sViewsWithIds.put(R.id.x_recycler_view, 6);
    }

    public ActivityImproveAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six mapped ids plus the root give 7 slots. Adding a view with an id needs a new map
        // entry and a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthBasic = (TextView) bindings[1];
        this.tvAuthIdentity = (TextView) bindings[2];
        this.tvBankCardAuth = (TextView) bindings[3];
        this.tvPhoneAuth = (TextView) bindings[4];
        this.tvCompleteAuth = (TextView) bindings[5];
        // The cast needs the XRecyclerView class from com.example.xrecyclerview. A plain
        // RecyclerView in the layout throws here.
        this.xRecyclerView = (XRecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every change to mDirtyFlags happens under this instance's lock after construction. This
     * keeps the flag consistent with the rebind that requestRebind schedules.
     */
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

    /**
     * With nothing bound, this only clears the flag. No view is written to.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImproveAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the actual tag in the message when the view was not
        // inflated from this layout.
        if ("layout/activity_improve_auth_0".equals(view.getTag())) {
            return new ActivityImproveAuthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
