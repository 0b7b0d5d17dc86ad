/*
 * Declares the empty view and presenter pair for the submission-success screen, with no methods.
 */
package com.zaldavia.xdy.loan.applysuccess;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface LoanApplySuccessContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
