package com.zaldavia.xdy.mainhome.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldavia.xdy.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is missing from the layout. The string names the method
        // in that error.
        View view = (View) finder.findRequiredView(source, R.id.tv_customer_service, "method 'OnClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens only one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_my_loan, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.tv_message, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_help, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_about_us, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_mine_setting, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_my_bank, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_invite_friend, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_mine_coupon, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.OnClick(arg0);
            }
        });
    }

    /**
     * Nothing is held here, so there is nothing to release.
     */
    @Override
    public void unbind(T target) {
    }
}
