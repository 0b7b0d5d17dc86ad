package com.zaldavia.xdy.util.base;

import android.app.Fragment;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldavia.xdy.R;

/**
 * Fragment 的父类：setContent() 的布局绑定在标题栏下面(标题栏默认隐藏，hideTitleBar(false) 显示)，视图创建后依次执行 initPresenter()、initView()
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends BasePresenter> extends Fragment {

    protected Context mContext;
    protected P mPresenter;
    protected B mBindingView;

    private View titleBar;
    private View ivBack;
    private TextView tvTitle;

    public abstract int setContent();

    protected abstract void initPresenter();

    protected abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Index 1 here because P is the second type parameter of BaseFragment, unlike
        // BaseActivity.
        mPresenter = BasePresenter.create(this, BaseFragment.class, 1, mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View base = inflater.inflate(R.layout.layout_base, container, false);
        ViewGroup content = (ViewGroup) base.findViewById(R.id.fl_base_content);
        mBindingView = DataBindingUtil.inflate(inflater, setContent(), content, true);
        titleBar = base.findViewById(R.id.rl_base_title_bar);
        // The title bar starts hidden. Call hideTitleBar(false) to show it.
        hideTitleBar(true);
        tvTitle = (TextView) base.findViewById(R.id.tv_base_title);
        ivBack = base.findViewById(R.id.iv_base_back);
        // This finishes the whole host activity, not only this fragment.
        ivBack.setOnClickListener(v -> getActivity().finish());
        return base;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs each time the view is recreated, so initPresenter and initView can run more
        // than once per fragment.
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
    }

    /**
     * hideTitleBar, hideBackImg and setTitle need onCreateView to have run; the fields are null
     * before that.
     */
    public void hideTitleBar(boolean hide) {
        titleBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void hideBackImg() {
        ivBack.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
