// Stand-in for the Android data binding library's DataBindingUtil (not served by any registry):
// inflates or takes a layout's view and creates its binding, found by name: layout
// "activity_phone_auth" -> class "<app package>.databinding.ActivityPhoneAuthBinding", made through
// its static bind(View, DataBindingComponent).
package android.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent,
                                                        DataBindingComponent component) {
        if (parent != null && attachToParent) {
            inflater.inflate(layoutId, parent, true);
            // Only the last child added is bound. The library binds every view that a layout
            // rooted in merge adds to the parent.
            return bind(component, parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        return bind(component, inflater.inflate(layoutId, parent, false), layoutId);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        @SuppressWarnings("unchecked") T binding = (T) ViewDataBinding.getBinding(view);
        return binding;
    }

    /** "layout/activity_main_0" (or "layout-land/...") -> "activity_main". */
    static String layoutName(String tag) {
        String name = tag.substring(tag.indexOf('/') + 1);
        int cut = name.lastIndexOf('_');
        return cut > 0 && name.substring(cut + 1).matches("\\d+") ? name.substring(0, cut) : name;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        Resources res = root.getResources();
        String name = res.getResourceEntryName(layoutId);
        String pkg = root.getContext().getPackageName();
        StringBuilder cls = new StringBuilder(pkg).append(".databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        cls.append("Binding");
        try {
            Class<?> type = Class.forName(cls.toString(), true, DataBindingUtil.class.getClassLoader());
            return (T) type.getMethod("bind", View.class, DataBindingComponent.class).invoke(null, root, component);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class " + cls + " for layout " + name, e);
        }
    }
}
