/*
 * Contract for the bank-card list: the view reports only a chosen card, while the presenter sets
 * up the list, loads cards and checks authorization status.
 */
package com.zaldavia.xdy.mine.bankcard;

import android.support.v7.widget.RecyclerView;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

/**
 * 银行卡列表
 */
public interface BankListActivityContract {
    interface View extends BaseView {

        void selectBankCard(String cardlastnum, String cardtopnum);
    }

    /**
     * The abstract methods are package-private, so only code in this package can call them.
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract void initRecyclerView(RecyclerView mRecyclerView, String requestId);

        abstract void getBankCardList(String requestId);

        abstract void getAuthState();
    }
}
