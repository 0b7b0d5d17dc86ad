/*
 * MVP contract for the message center: the presenter builds the list and loads data by count, and
 * the view only needs to toggle its empty state.
 */
package com.zaldavia.xdy.message;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface MessageActivityContract {
    interface View extends BaseView {//mvp框架，定义view接口
        void showEmptyView(boolean isShow);
    }
    abstract class Presenter extends BasePresenter<View> {//定义Presenter，继承自BasePresenter，并施加约束。P层承担着M和View之间的数据交互
        public abstract void initRecyclerView(XRecyclerView xRecyclerView);//初始化消息中心列表

        public abstract void getMessageData(int count);//请求消息中心数据
    }

}
