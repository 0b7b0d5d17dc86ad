/*
 * Contract for the category screen. The presenter's two steps are package-private, so only
 * presenters in this package can implement them.
 */
package com.zaldavia.xdy.mainhome.category;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface CategoryConstract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void initRecyclerView(XRecyclerView xRecyclerView);

        abstract void getCategoryData();
    }
}
