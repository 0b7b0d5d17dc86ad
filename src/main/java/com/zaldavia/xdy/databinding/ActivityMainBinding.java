package com.zaldavia.xdy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zaldavia.xdy.util.view.NavigationView;
import com.zaldavia.xdy.R;

/**
 * Holds the activity_main layout: the content frame and four NavigationView tabs. No variables are
 * bound.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flMainContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NavigationView navAuth;
    @NonNull
    public final NavigationView navCategory;
    @NonNull
    public final NavigationView navHome;
    @NonNull
    public final NavigationView navMine;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_main_content, 1);
        sViewsWithIds.put(R.id.nav_home, 2);
        sViewsWithIds.put(R.id.nav_category, 3);
        sViewsWithIds.put(R.id.nav_auth, 4);
        // Slots follow this insertion order: fl_main_content 1, nav_home 2, nav_category 3,
        // nav_auth 4, nav_mine 5.
        sViewsWithIds.put(R.id.nav_mine, 5);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five mapped ids plus the root give 6 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flMainContent = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Fields are set in alphabetical order, so the indices jump: navAuth reads slot 4, navHome
        // reads slot 2. Each cast needs that id to be a NavigationView.
        this.navAuth = (NavigationView) bindings[4];
        this.navCategory = (NavigationView) bindings[3];
        this.navHome = (NavigationView) bindings[2];
        this.navMine = (NavigationView) bindings[5];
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
     * Always false, because no observable field is registered.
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
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the activity_main tag is accepted. Any other root throws.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
