package com.zaldavia.xdy.mainhome.home;

import android.os.Build;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.FragmentHomeBinding;
import com.zaldavia.xdy.util.base.BaseFragment;
import com.zaldavia.xdy.util.network.response.IndexTextResponse;
import com.zaldavia.xdy.util.utils.UIHelper;

import java.util.List;

/**
 * 功能模块：首页
 */

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeFragmentPresenter> implements HomeFragmentContact.View {

    /**
     * Factory with no arguments; the fragment reads no bundle state.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    /**
     * The home screen draws its own header, so the shared title bar is hidden.
     */
    @Override
    protected void initView() {
        hideTitleBar(true);

        // Shows the model string of the device this app runs on, not a server value.
        mBindingView.tvBrand.setText("型号 " +  Build.MODEL);

        // The main button goes straight to phone detection; no presenter call is made first.
        mBindingView.btnToLoan.setOnClickListener(v -> {
            UIHelper.gotoPhoneDetectionActivity(mContext);
        });
    }

    /**
     * Left empty, so header text from the presenter has no effect on screen.
     */
    @Override
    public void setIndexHeader(IndexTextResponse data) {

    }

    @Override
    public void setBannerList(List<String> imageList) {

    }

    @Override
    public void toEvaluate(String brand, String name) {

    }
}
