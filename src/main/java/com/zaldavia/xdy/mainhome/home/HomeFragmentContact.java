package com.zaldavia.xdy.mainhome.home;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;
import com.zaldavia.xdy.util.network.response.IndexTextResponse;

import java.util.List;

/**
 * Pairs the home presenter and view; both sides must change together.
 */
public interface HomeFragmentContact {

    abstract class Presenter extends BasePresenter<View> {

        abstract void initRecyclerView(XRecyclerView xRecyclerView);

        abstract void getBannerList();

        abstract void getIndexText();

        /**
         * Passing false replaces the list, and passing true appends to it.
         */
        abstract void getIndexData(boolean loadMore);
    }

    interface View extends BaseView {

        void setBannerList(List<String> imageList);

        void setIndexHeader(IndexTextResponse headData);

        /**
         * Called with the clicked item's brand and name.
         */
        void toEvaluate(String brand, String model);
    }

}
