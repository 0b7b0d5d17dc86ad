/*
 * Wires PhoneAuthActivity's btn_auth_phone button to its onClink method for ButterKnife. Binding
 * fails if that view is missing, and the debouncing listener drops rapid repeat taps. unbind
 * releases nothing.
 */
package com.zaldavia.xdy.auth.phone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavia.xdy.R;

public class PhoneAuthActivity$$ViewBinder<T extends PhoneAuthActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_auth_phone, "method 'onClink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClink(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }

}
