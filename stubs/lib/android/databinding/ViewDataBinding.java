// Stand-in for the Android data binding library's ViewDataBinding (not served by any registry):
// the base class of the generated *Binding classes. mapBindings walks the view tree and fills the
// slots; an <include>d layout listed in IncludedLayouts is bound to its own binding class.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private boolean mPendingRebind;
    private final Runnable mRebind = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };

    /**
     * This stub ignores bindingComponent and localFieldCount; the library's constructor keeps the
     * component and sets up listeners for that many observed fields.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now instead of on the next main-looper turn. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** Schedules one executePendingBindings() on the main looper. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebind);
    }

    /** Links the root view to this binding, so DataBindingUtil.getBinding finds it again. */
    protected void setRootTag(View view) {
        synchronized (BOUND) {
            BOUND.put(view, this);
        }
    }

    public static ViewDataBinding getBinding(View view) {
        synchronized (BOUND) {
            return view == null ? null : BOUND.get(view);
        }
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** index: slot of the view holding the include; indexes: slots the included bindings go to. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Walks the tree under root and returns numBindings slots: slot 0 is the root, a view whose id
     * is in viewsWithIds (or whose tag is "binding_N") goes to its slot, and a view whose tag is
     * "layout/<name>_0" for a layout named in includes is bound to that layout's binding class in
     * its slot (its own views are left to that binding). Same-named includes fill in tree order.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent component, ViewGroup parent, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            Object tag = view.getTag();
            String t = tag instanceof String ? (String) tag : null;
            if (t != null && t.startsWith("layout") && includes != null
                    && bindInclude(component, view, DataBindingUtil.layoutName(t), bindings, includes)) {
                continue;
            }
            int index = -1;
            if (t != null && t.startsWith("binding_")) {
                index = Integer.parseInt(t.substring("binding_".length()));
            } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
                index = viewsWithIds.get(view.getId(), -1);
            }
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            if (view instanceof ViewGroup) {
                mapChildren(component, (ViewGroup) view, bindings, includes, viewsWithIds);
            }
        }
    }

    private static boolean bindInclude(DataBindingComponent component, View view, String name,
                                       Object[] bindings, IncludedLayouts includes) {
        for (int i = 0; i < includes.layouts.length; i++) {
            String[] names = includes.layouts[i];
            if (names == null) {
                continue;
            }
            for (int j = 0; j < names.length; j++) {
                int slot = includes.indexes[i][j];
                if (names[j].equals(name) && bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(component, view, includes.layoutIds[i][j]);
                    return true;
                }
            }
        }
        return false;
    }
}
