/*
 * Declares the loan-contract screen. Its view shows agreement text and sets up listeners, and its
 * presenter fetches the agreement, submits the loan and checks the contract status for an order.
 */
package com.zaldavia.xdy.loan.contract;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface ContractActivityContract {
    interface View extends BaseView {
        void setAgreement(String agreement);

        void initListener();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAgreement();

        public abstract void submitLoan(String orderId);

        public abstract void getContractStatus(String orderId);
    }
}
