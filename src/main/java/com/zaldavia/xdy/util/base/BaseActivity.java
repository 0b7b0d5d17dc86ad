package com.zaldavia.xdy.util.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldavia.xdy.R;

/**
 * Activity 的父类：按类型参数创建 Presenter；setContentView 把布局绑定在标题栏下面。
 * initPresenter() 和 initView() 在 Activity 创建完成后(onPostCreate)依次执行一次。
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends Activity {

    protected Context mContext;
    protected P mPresenter;
    protected B mBindingView;

    private TextView tvTitle;
    private View ivBack;

    protected abstract void initPresenter();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before any content is set. The window's own title is removed because
        // layout_base supplies the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Index 0 is P, the first type argument where the subclass extends BaseActivity.
        mPresenter = BasePresenter.create(this, BaseActivity.class, 0, this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart. Subclasses must call setContentView in
        // onCreate so mBindingView is set before initView.
        initPresenter();
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        View base = getLayoutInflater().inflate(R.layout.layout_base, null);
        ViewGroup content = (ViewGroup) base.findViewById(R.id.fl_base_content);
        // The subclass layout is attached inside fl_base_content. mBindingView is that layout's
        // binding, not the frame's.
        mBindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, content, true);
        tvTitle = (TextView) base.findViewById(R.id.tv_base_title);
        ivBack = base.findViewById(R.id.iv_base_back);
        ivBack.setOnClickListener(v -> finish());
        super.setContentView(base);
        // Binding comes after super.setContentView so ButterKnife finds the views in the window.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before setContentView, only the window title changes.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Call this only after setContentView; ivBack is null before that.
     */
    public void hideBackImg() {
        ivBack.setVisibility(View.GONE);
    }
}
