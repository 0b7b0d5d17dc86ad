/*
 * Collects a bank card number and, when Next is tapped, passes it to the presenter together with
 * the request id and type taken from the launching intent.
 */
package com.zaldavia.xdy.loan.bankcardfirst;

import android.content.Intent;
import android.os.Bundle;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityBankCardFirstBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

public class BankCardFirstActivity extends BaseActivity<BankCardFirstPresenter, ActivityBankCardFirstBinding> implements
        BankCardFirstConstract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_first);
    }


    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }


    @Override
    protected void initView() {
        setTitle("填写银行卡号");

        Intent intent = getIntent();
        String requestId = intent.getStringExtra("requestId");
        // Falls back to 1 when the caller put no type extra.
        int type = intent.getIntExtra("type", 1);

        mBindingView.btnNext.setOnClickListener(v -> {
            // The card number is read at tap time, while requestId and type were read once when
            // the view was set up.
            mPresenter.submit(getCardNumber(), requestId, type);
        });
    }

    private String getCardNumber() {
        return mBindingView.edCard.getText().toString();
    }


}
