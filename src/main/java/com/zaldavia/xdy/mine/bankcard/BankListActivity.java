/*
 * Lists the user's bank cards and, when opened for a result, hands the tapped card's number
 * fragments back to the caller. The layout is set and the presenter bound in initPresenter;
 * initView wires the list with the "requestId" extra, and onResume reloads the cards.
 */
package com.zaldavia.xdy.mine.bankcard;

import android.content.Intent;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityBankListBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

/**
 * 银行卡列表
 */
public class BankListActivity extends BaseActivity<BankListActivityPresenter, ActivityBankListBinding> implements BankListActivityContract.View {

    /**
     * Set on the first selection so further taps before finish() completes do not send the result
     * again.
     */
    private boolean isClick = false; // 屏蔽双击

    @Override
    protected void initPresenter() {
        setContentView(R.layout.activity_bank_list);
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("银行卡");
        mPresenter.initRecyclerView(mBindingView.recyclerView, getIntent().getStringExtra("requestId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the card list is fetched again whenever
        // the screen returns to the foreground.
        mPresenter.getBankCardList(getIntent().getStringExtra("requestId"));
    }


    @Override
    public void selectBankCard(String cardLastNum, String cardTopNum) {
        if (!isClick) {
            isClick = true;
            Intent intent = new Intent();
            intent.putExtra("cardLastNum", cardLastNum);//返回银行卡号后4位
            intent.putExtra("cardTopNum", cardTopNum);//返回银行卡号开头几位
            // The caller receives RESULT_OK with the extras "cardLastNum" and "cardTopNum".
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
