/*
 * Concrete presenter for the repay-success screen; it adds nothing to the contract's base.
 */
package com.zaldavia.xdy.loan.repaysuccess;

public class RepaySuccessActivityPresenter extends RepaySuccessActivityContract.Presenter {

}
