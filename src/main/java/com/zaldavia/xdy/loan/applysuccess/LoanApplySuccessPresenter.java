/*
 * Presenter for the submission-success screen; it adds nothing to its contract's base class.
 */
package com.zaldavia.xdy.loan.applysuccess;

public class LoanApplySuccessPresenter extends LoanApplySuccessContract.Presenter {
}
