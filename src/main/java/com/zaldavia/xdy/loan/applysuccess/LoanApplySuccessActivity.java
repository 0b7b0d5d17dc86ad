/*
 * Shows the confirmation screen after a loan application is submitted. It sets the layout, binds
 * the presenter to this activity as its view and sets the success title, and it has no other
 * behavior.
 */
package com.zaldavia.xdy.loan.applysuccess;

import android.os.Bundle;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityLoanApplySuccessBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

public class LoanApplySuccessActivity extends BaseActivity<LoanApplySuccessPresenter, ActivityLoanApplySuccessBinding>
        implements LoanApplySuccessContract.View {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_apply_success);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("提交成功");
    }
}
