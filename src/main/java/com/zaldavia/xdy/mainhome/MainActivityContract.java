/*
 * Defines the main screen's contract. The view sets up its fragments, swaps the shown fragment and
 * switches the selected navigation tab. The presenter's one job is checking for an app update.
 */
package com.zaldavia.xdy.mainhome;

import com.zaldavia.xdy.util.base.BaseFragment;
import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;
import com.zaldavia.xdy.util.view.NavigationView;

public interface MainActivityContract {

    interface View extends BaseView {

        void initFragment();

        void changeFragment(BaseFragment fragment);

        void changeTab(NavigationView navigationView);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void checkUpdate();

    }
}
