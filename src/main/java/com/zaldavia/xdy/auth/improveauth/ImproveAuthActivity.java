/*
 * Shows the information-completion screen, with the step labels in a list header. On every resume
 * it clears all steps, then asks the presenter for the current status, which comes back through
 * setAuthStatus. Only one step is highlighted and clickable at a time: the first unfinished one in
 * the order basic info, identity, bank card, phone. When none is unfinished, the completed entry
 * is highlighted and opens the evaluation details. refresh and the identity-check success callback
 * both rerun onResume, so the same clear-then-query order applies after each change.
 */
package com.zaldavia.xdy.auth.improveauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityImproveAuthBinding;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;
import com.zaldavia.xdy.util.utils.auth.YouDunAuthHelper;
import com.zyf.fwms.commonlibrary.utils.AutoUtils;

public class ImproveAuthActivity extends BaseActivity<ImproveAuthPresenter, ActivityImproveAuthBinding> implements ImproveAuthContract.View {

    /**
     * Status codes compared against the values passed to setAuthStatus. Any value that a branch
     * does not test, such as AUTH_SUCCESS, lets the chain fall through to the next step.
     */
    static final int AUTH_UNAUTH = 1;
    static final int AUTH_VERIFY = 2;
    static final int AUTH_SUCCESS = 3;
    static final int AUTH_REFUSE = 4;

    private TextView tvAuthBasic, tvAuthIdentity, tvBankCardAuth, tvPhoneAuth,tvCompleteAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_auth);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("完善信息");
        tvAuthBasic = mBindingView.tvAuthBasic;
        tvAuthIdentity = mBindingView.tvAuthIdentity;
        tvBankCardAuth = mBindingView.tvBankCardAuth;
        tvPhoneAuth = mBindingView.tvPhoneAuth;
        tvCompleteAuth = mBindingView.tvCompleteAuth;

        XRecyclerView xRecyclerView = mBindingView.xRecyclerView;
        mPresenter.initRecyclerView(xRecyclerView);
        // 下拉列表头部
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_improve_auth, null);
        // The header is inflated without a parent, so it goes through AutoUtils.auto before it is
        // attached as the list header.
        AutoUtils.auto(headerView);
        xRecyclerView.addHeaderView(headerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first matters because setAuthStatus sets only one view. Without it, a selection
        // or listener from an earlier status would stay active.
        disableAllView();
        mPresenter.checkAuthStatus();
    }

    @Override
    public void setAuthStatus(int baseAuth, int identityAuth, int phoneAuth, int bankAuth) {
        // The branch order decides which step is live. Example: baseAuth 3, identityAuth 3,
        // bankAuth 2, phoneAuth 1 stops at the bank-card review branch and shows the waiting
        // toast, leaving the phone step unselected. The parameters list phone before bank, but
        // bank is checked first.
        if (baseAuth == AUTH_UNAUTH) { //基本信息
            tvAuthBasic.setSelected(true);
            tvAuthBasic.setOnClickListener(v -> {
                UIHelper.gotoBasicAuthActivity(mContext);
            });

        } else if (identityAuth == AUTH_UNAUTH) { //身份认证
            tvAuthIdentity.setSelected(true);
            tvAuthIdentity.setOnClickListener(v -> {
                new YouDunAuthHelper((Activity) mContext, new YouDunAuthHelper.ResponseListener() {
                    @Override
                    public void sucess() {
                        onResume();
                    }
                }).startYouDunAuth();
            });

        } else if (identityAuth == AUTH_VERIFY) {
            tvAuthIdentity.setSelected(true);
            tvAuthIdentity.setOnClickListener(v -> {
                CommonUtil.showToast("该认证正在审核，请等待");
            });

        }else if (bankAuth == AUTH_UNAUTH) { //银行卡认证
            tvBankCardAuth.setSelected(true);
            tvBankCardAuth.setOnClickListener(v -> {
                UIHelper.gotoBankCardAuthActivity(mContext);
            });

        } else if (bankAuth == AUTH_VERIFY) {
            tvBankCardAuth.setSelected(true);
            tvBankCardAuth.setOnClickListener(v -> {
                CommonUtil.showToast("该认证正在审核，请等待");
            });

        }else if (phoneAuth == AUTH_UNAUTH) { //手机认证
            tvPhoneAuth.setSelected(true);
            tvPhoneAuth.setOnClickListener(v -> {
                UIHelper.gotoPhoneAuthActivity(mContext);
            });

        } else if (phoneAuth == AUTH_VERIFY) {
            tvPhoneAuth.setSelected(true);
            tvPhoneAuth.setOnClickListener(v -> {
                CommonUtil.showToast("该认证正在审核，请等待1~2分钟后刷新重试");
            });

        } else if (phoneAuth == AUTH_REFUSE) {
            tvPhoneAuth.setSelected(true);
            tvPhoneAuth.setOnClickListener(v -> {
                CommonUtil.showToast("该认证未通过审核");
            });

        } else {
            // Reached when no earlier branch matched. That includes every refusal other than the
            // phone one, and a basic-info status of AUTH_VERIFY.
            tvCompleteAuth.setSelected(true);
            tvCompleteAuth.setOnClickListener(v -> {
                UIHelper.gotoEvaluateDetailActivity(mContext); //跳转到评估详情页面
            });

        }
    }

    @Override
    public void disableAllView() {
        tvAuthBasic.setSelected(false);
        tvAuthBasic.setOnClickListener(null);
        tvAuthIdentity.setSelected(false);
        tvAuthIdentity.setOnClickListener(null);
        tvPhoneAuth.setSelected(false);
        tvPhoneAuth.setOnClickListener(null);
        tvBankCardAuth.setSelected(false);
        tvBankCardAuth.setOnClickListener(null);
        tvCompleteAuth.setSelected(false);
        tvCompleteAuth.setOnClickListener(null);
    }

    @Override
    public void refresh() {
        onResume();
    }
}
