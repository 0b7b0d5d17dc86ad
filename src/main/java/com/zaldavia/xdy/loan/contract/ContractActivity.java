package com.zaldavia.xdy.loan.contract;

import android.os.Bundle;
import android.text.Html;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityContractBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

/**
 * 租赁合同：显示协议，提交租赁申请；回到本页时查询签署状态
 */
public class ContractActivity extends BaseActivity<ContractActivityPresenter, ActivityContractBinding> implements ContractActivityContract.View {

    /**
     * Read from the "orderId" extra and used by both the status query and the submit.
     */
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("租赁合同");
        orderId = getIntent().getStringExtra("orderId");
        initListener();
        mPresenter.getAgreement();
    }

    /**
     * Runs on every return to this screen, so the signing status is fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getContractStatus(orderId);
    }

    @Override
    public void setAgreement(String agreement) {
        // The agreement arrives as HTML and is rendered with its markup.
        mBindingView.tvAgreement.setText(Html.fromHtml(agreement));
    }

    @Override
    public void initListener() {
        mBindingView.btnSubmit.setOnClickListener(v -> mPresenter.submitLoan(orderId));
    }
}
