/*
 * Declares the bank-card entry screen's view, which needs no callbacks, and a presenter that must
 * implement card submission.
 */
package com.zaldavia.xdy.loan.bankcardfirst;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface BankCardFirstConstract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void submit(String bankCardNumber, String requestId, int type);
    }
}
