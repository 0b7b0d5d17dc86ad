// Stand-in for the Android data binding library's DataBindingUtil (not served by any registry):
// inflates or takes a layout's view and creates its binding, found by name: layout
// "activity_phone_auth" -> class "<app package>.databinding.ActivityPhoneAuthBinding", made through
// its static bind(View, DataBindingComponent) or its (DataBindingComponent, View) constructor.
package android.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent component) {
        sDefaultComponent = component;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent,
                                                        DataBindingComponent component) {
        if (parent != null && attachToParent) {
            inflater.inflate(layoutId, parent, true);
            return bind(component, parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        return bind(component, inflater.inflate(layoutId, parent, false), layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    /** Binds a layout root by its "layout/<name>_0" tag; a root already bound gives its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = layoutName((String) tag);
        Resources res = root.getResources();
        String pkg = root.getContext().getPackageName();
        int layoutId = res.getIdentifier(name, "layout", pkg);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(component, root, layoutId);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        @SuppressWarnings("unchecked") T binding = (T) ViewDataBinding.getBinding(view);
        return binding;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
                                                               DataBindingComponent component) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(component, content.getChildAt(content.getChildCount() - 1), layoutId);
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
            try {
                Method bind = type.getMethod("bind", View.class, DataBindingComponent.class);
                if (Modifier.isStatic(bind.getModifiers())) {
                    return (T) bind.invoke(null, root, component);
                }
            } catch (NoSuchMethodException ignored) {
                // falls back to the constructor
            }
            return (T) type.getConstructor(DataBindingComponent.class, View.class).newInstance(component, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class " + cls + " for layout " + name, e);
        }
    }
}
