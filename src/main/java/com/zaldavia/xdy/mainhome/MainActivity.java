package com.zaldavia.xdy.mainhome;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.app.MyApplication;
import com.zaldavia.xdy.databinding.ActivityMainBinding;
import com.zaldavia.xdy.mainhome.category.CategoryFragment;
import com.zaldavia.xdy.mainhome.evaluate.EvaluateFragment;
import com.zaldavia.xdy.mainhome.home.HomeFragment;
import com.zaldavia.xdy.mainhome.mine.MineFragment;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.base.BaseFragment;
import com.zaldavia.xdy.util.utils.UIHelper;
import com.zaldavia.xdy.util.view.NavigationView;

/**
 * 主界面：首页、分类、认证、我的四个标签
 */
public class MainActivity extends BaseActivity<MainActivityPresenter, ActivityMainBinding> implements MainActivityContract.View {

    private HomeFragment homeFragment;
    private CategoryFragment categoryFragment;
    private EvaluateFragment evaluateFragment;
    private MineFragment mineFragment;
    /**
     * Null until the first showTab, so the first changeFragment hides nothing.
     */
    private BaseFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        // 每个标签页有自己的标题栏
        findViewById(R.id.rl_base_title_bar).setVisibility(View.GONE);
        initFragment();
        mBindingView.navHome.setOnClickListener(v -> showTab(homeFragment, mBindingView.navHome));
        mBindingView.navCategory.setOnClickListener(v -> showTab(categoryFragment, mBindingView.navCategory));
        mBindingView.navAuth.setOnClickListener(v -> showTab(evaluateFragment, mBindingView.navAuth));
        mBindingView.navMine.setOnClickListener(v -> showTab(mineFragment, mBindingView.navMine));

        // Logout removes the stored token and phone before opening login. checkUpdate still runs
        // after either branch.
        if (getIntent().getBooleanExtra("logout", false)) {
            MyApplication.deleteString("token");
            MyApplication.deleteString("phone");
            UIHelper.gotoLoginActivity(mContext);
        } else if (getIntent().getBooleanExtra("toAuth", false)) {
            showTab(evaluateFragment, mBindingView.navAuth);
        }
        mPresenter.checkUpdate();
    }

    /**
     * Switches the content and the selected tab together.
     */
    private void showTab(BaseFragment fragment, NavigationView navigationView) {
        changeFragment(fragment);
        changeTab(navigationView);
    }

    @Override
    public void initFragment() {
        // All four fragments are created up front, but each is added to the manager only when
        // first shown.
        homeFragment = HomeFragment.newInstance();
        categoryFragment = CategoryFragment.newInstance();
        evaluateFragment = EvaluateFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        showTab(homeFragment, mBindingView.navHome);
    }

    /**
     * 标签页第一次显示时才添加，之后只切换显示和隐藏
     */
    @Override
    public void changeFragment(BaseFragment fragment) {
        // Reselecting the current tab returns before any transaction is started.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A fragment already added is only shown again, so it keeps its existing views.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(mBindingView.flMainContent.getId(), fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    @Override
    public void changeTab(NavigationView navigationView) {
        // Exactly one of the four tabs ends up selected. A view that is none of them clears all
        // four.
        mBindingView.navHome.setSelected(navigationView == mBindingView.navHome);
        mBindingView.navCategory.setSelected(navigationView == mBindingView.navCategory);
        mBindingView.navAuth.setSelected(navigationView == mBindingView.navAuth);
        mBindingView.navMine.setSelected(navigationView == mBindingView.navMine);
    }
}
