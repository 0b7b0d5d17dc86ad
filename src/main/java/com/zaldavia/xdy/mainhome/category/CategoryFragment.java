/*
 * Shows the category grid as a titled tab page with no back button, and hands list setup and
 * loading to CategoryPresenter.
 */
package com.zaldavia.xdy.mainhome.category;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.FragmentCategoryBinding;
import com.zaldavia.xdy.util.base.BaseFragment;

public class CategoryFragment extends BaseFragment<FragmentCategoryBinding, CategoryPresenter> implements CategoryConstract.View {

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        hideTitleBar(false);
        hideBackImg();
        setTitle("分类");
        // Setup must come first, because loading fills the adapter that setup creates.
        mPresenter.initRecyclerView(mBindingView.xRecyclerView);
        mPresenter.getCategoryData();
    }

}
