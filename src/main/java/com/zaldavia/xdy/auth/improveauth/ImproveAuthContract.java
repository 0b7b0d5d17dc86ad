/*
 * Pairs the information-completion screen with its presenter. The view receives the four step
 * statuses and can clear or reload its steps. The presenter fetches the statuses, sets up the list
 * and starts Alipay or Taobao authorization.
 */
package com.zaldavia.xdy.auth.improveauth;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface ImproveAuthContract {

    interface View extends BaseView {

        void setAuthStatus(int baseAuth, int identityAuth, int phoneAuth, int bankAuth);

        void disableAllView();

        void refresh();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void checkAuthStatus();

        public abstract void initRecyclerView(XRecyclerView xRecyclerView);

        public abstract void startAliPayAuth();

        public abstract void getTaobaoAuthMsg();

    }
}
