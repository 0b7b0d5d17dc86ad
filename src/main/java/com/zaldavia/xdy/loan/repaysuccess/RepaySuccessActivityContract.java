/*
 * Pairs the repay-success view, whose only extra hook is listener setup, with a presenter that
 * declares no operations.
 */
package com.zaldavia.xdy.loan.repaysuccess;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface RepaySuccessActivityContract {

    interface View extends BaseView {
        void initListener();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
