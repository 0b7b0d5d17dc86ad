package com.zaldavia.xdy.util.base;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP 中 Presenter 层的父类：mContext 由所在的 Activity / Fragment 设置，mView 由 setView 设置
 */
public abstract class BasePresenter<V> {

    protected Context mContext;
    protected V mView;

    public void setView(V view) {
        this.mView = view;
    }

    /**
     * Creates the presenter named by type argument index of owner's class, as declared where it
     * extends base.
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Object owner, Class<?> base, int index, Context context) {
        Class<?> type = owner.getClass();
        // owner must extend base, directly or indirectly. For X extends BaseActivity<XPresenter,
        // XBinding>, the loop stops at X, and index 0 gives XPresenter.
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Type generic = type.getGenericSuperclass();
        try {
            // The type argument at that level must be a concrete class. A raw superclass or a type
            // variable fails this cast with ClassCastException.
            Class<P> presenterClass = (Class<P>) ((ParameterizedType) generic).getActualTypeArguments()[index];
            // The presenter needs a no-argument constructor, which may be private.
            Constructor<P> constructor = presenterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            P presenter = constructor.newInstance();
            // mView is not set here; the owner must call setView.
            presenter.mContext = context;
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create presenter of " + owner.getClass(), e);
        }
    }
}
