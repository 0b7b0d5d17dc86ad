/*
 * Pairs the phone list screen with its presenter: the presenter fills a list widget with a
 * category's phones, and the view returns the picked phone's brand and name.
 */
package com.zaldavia.xdy.loan.phonelist;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface PhoneListConstact {
    interface View extends BaseView {
        void toEvaluate(String brand,String name);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void initRecyclerView(XRecyclerView xRecyclerView);

        abstract void getPhoneList(int categoryId);
    }
}
