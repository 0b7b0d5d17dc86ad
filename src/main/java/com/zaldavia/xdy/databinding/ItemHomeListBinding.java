/*
 * Binds the item_home_list layout to typed view fields. The static factories either inflate the
 * layout or take an already inflated view, then the constructor maps the view tree into an
 * index-ordered array using the id table built in the static block, and casts each slot into a
 * public field. The layout declares no variables, so the rebind cycle only moves a dirty flag: the
 * constructor marks the binding dirty, requestRebind schedules executeBindings, and that call
 * resets the flag without writing to any view.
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
import android.widget.TextView;

import com.zaldavia.xdy.R;

public class ItemHomeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRecoveryCount;
    @NonNull
    public final TextView tvToEvaluate;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, starting at 1 because
        // slot 0 holds the root. Renumbering an entry means the matching cast in the constructor
        // must read the same slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_recovery_count, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_to_evaluate, 5);
    }

    public ItemHomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 6 is the root plus five ids. For example, R.id.tv_price is entered as 4, so
        // bindings[4] becomes tvPrice.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which bind compares against the layout name, after mapping has
        // finished with it.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvPrice = (TextView) bindings[4];
        this.tvRecoveryCount = (TextView) bindings[3];
        this.tvToEvaluate = (TextView) bindings[5];
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, any id is accepted and true is returned without storing
        // anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flag under the lock is the whole rebind, and afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeListBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind finding the layout
        // tag on the new root.
        return bind(inflater.inflate(R.layout.item_home_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's variant 0 is accepted. Any other tag, including
        // null, throws a RuntimeException that prints the tag.
        if ("layout/item_home_list_0".equals(view.getTag())) {
            return new ItemHomeListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
