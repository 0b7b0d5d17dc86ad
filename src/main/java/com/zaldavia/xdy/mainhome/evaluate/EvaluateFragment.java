/*
 * Shows the verification tab: a list header with four rows for basic information, real-name, phone
 * carrier and bank card, each with a status label. Each time the tab resumes while visible, it
 * asks the presenter for the status, and the callbacks setAuthStatus or disableAllView repaint the
 * rows. Rows after the first unlock in order: a tap is accepted only if the previous row's label
 * is not the refused or unverified text, so the labels double as the state the gating reads. The
 * real-name step and refresh both loop back through onResume to reload the status.
 */
package com.zaldavia.xdy.mainhome.evaluate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.auth.improveauth.ImproveAuthContract;
import com.zaldavia.xdy.auth.improveauth.ImproveAuthPresenter;
import com.zaldavia.xdy.databinding.FragmentEvaluateBinding;
import com.zaldavia.xdy.util.base.BaseFragment;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;
import com.zaldavia.xdy.util.utils.auth.YouDunAuthHelper;

public class EvaluateFragment extends BaseFragment<FragmentEvaluateBinding, ImproveAuthPresenter> implements
        ImproveAuthContract.View, View.OnClickListener {


    public static EvaluateFragment newInstance() {
        return new EvaluateFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_evaluate;
    }

    @Override
    protected void initView() {
        mBindingView.tvTitle.setText("认证");
        XRecyclerView xRecyclerView = mBindingView.xRecyclerView;
        // Load-more is hidden, and the verification rows live in a header view rather than in
        // adapter items.
        xRecyclerView.setLoadMoreGone();
        mPresenter.initRecyclerView(xRecyclerView);
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_improve_auth, null);
        xRecyclerView.refreshComplete();
        xRecyclerView.addHeaderView(headerView);
        // The row and label views come from the inflated header, so every later method needs
        // initView to have run first.
        llAuthBasic = (RelativeLayout) headerView.findViewById(R.id.ll_basic_auth);
        llAuthRealName = (RelativeLayout) headerView.findViewById(R.id.ll_real_name_auth);
        llAuthPhone = (RelativeLayout) headerView.findViewById(R.id.ll_phone_auth);
        llAuthBankCard = (RelativeLayout) headerView.findViewById(R.id.ll_bank_auth);

        tvAuthBasicState = (TextView) headerView.findViewById(R.id.tv_basic_auth_state);
        tvAuthRealNameState = (TextView) headerView.findViewById(R.id.tv_real_name_auth_state);
        tvAuthPhoneState = (TextView) headerView.findViewById(R.id.tv_phone_auth_state);
        tvAuthBankCardState = (TextView) headerView.findViewById(R.id.tv_bank_auth_state);
        tvHint = (TextView) headerView.findViewById(R.id.tv_hint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the fragment is hidden, so a tab kept in the background does not query the
        // status. hidden starts false, so the first resume does query.
        if (!hidden) {
            mPresenter.checkAuthStatus();
        }
    }

    @Override
    public void setAuthStatus(int baseAuth, int identityAuth, int phoneAuth, int bankAuth) {
        setAuthView(baseAuth, tvAuthBasicState, llAuthBasic);
        setAuthView(identityAuth, tvAuthRealNameState, llAuthRealName);
        setAuthView(phoneAuth, tvAuthPhoneState, llAuthPhone);
        setAuthView(bankAuth, tvAuthBankCardState, llAuthBankCard);
        // The hint changes only when all four states equal AUTH_SUCCESS; otherwise it keeps its
        // previous text.
        if (baseAuth == AUTH_SUCCESS && identityAuth == AUTH_SUCCESS && phoneAuth == AUTH_SUCCESS && bankAuth == AUTH_SUCCESS) {
            tvHint.setText("认证全部完成，请返回首页再次点击我要卖手机进行回租");
        }
    }

    /**
     * Only an unverified row gets this fragment as its click listener, and its label text is left
     * as it was. Pending and verified use the primary colour; refused uses red. A state outside 1
     * to 4 changes nothing. Listeners set by earlier calls are not removed here, only in
     * disableAllView.
     */
    private void setAuthView(int state, TextView tvAuthState, RelativeLayout llAuth) {
        if (state == AUTH_UNAUTH) {
            llAuth.setOnClickListener(this);
        } else if (state == AUTH_VERIFY) {
            tvAuthState.setText("待审核");
            tvAuthState.setTextColor(getResources().getColor(R.color.color_font_primary));
        } else if (state == AUTH_REFUSE) {
            tvAuthState.setText("未通过");
            tvAuthState.setTextColor(getResources().getColor(R.color.public_red));
        } else if (state == AUTH_SUCCESS) {
            tvAuthState.setText("已认证");
            tvAuthState.setTextColor(getResources().getColor(R.color.color_font_primary));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_basic_auth:
                UIHelper.gotoBasicAuthActivity(mContext);
                break;
            case R.id.ll_real_name_auth:
                // The label text is the gate. After setAuthView(AUTH_REFUSE, …) the basic label
                // reads 未通过, so real-name verification is refused with a toast. After AUTH_VERIFY
                // it reads 待审核, so verification starts.
                String basicAuth = tvAuthBasicState.getText().toString();
                if (!"未通过".equals(basicAuth) && !"未认证".equals(basicAuth)) {
                    // The callback given to the helper re-runs onResume, which reloads the states
                    // if the tab is visible.
                    YouDunAuthHelper youDunAuthHelper = new YouDunAuthHelper((Activity) mContext, ()->{
                        onResume();
                    });
                    youDunAuthHelper.startYouDunAuth();
                } else {
                    CommonUtil.showToast("请先完成个人信息认证");
                }
                break;
            case R.id.ll_phone_auth:
                String identityAuth = tvAuthRealNameState.getText().toString();
                if (!"未通过".equals(identityAuth) && !"未认证".equals(identityAuth)) {
                    UIHelper.gotoPhoneAuthActivity(mContext);
                } else {
                    CommonUtil.showToast("请先完成身份认证");
                }
                break;
            case R.id.ll_bank_auth:
                String phoneAuth = tvAuthPhoneState.getText().toString();
                if (!"未通过".equals(phoneAuth) && !"未认证".equals(phoneAuth)) {
                    UIHelper.gotoBankCardAuthActivity(mContext);
                } else {
                    CommonUtil.showToast("请先完成运营商认证");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void disableAllView() {
        // Resets all four labels to the unverified text in grey and removes every row listener, so
        // no row reacts to taps until setAuthView sets a listener again.
        tvAuthBasicState.setText("未认证");
        tvAuthBasicState.setTextColor(getResources().getColor(R.color.color999999));

        tvAuthRealNameState.setText("未认证");
        tvAuthRealNameState.setTextColor(getResources().getColor(R.color.color999999));

        tvAuthPhoneState.setText("未认证");
        tvAuthPhoneState.setTextColor(getResources().getColor(R.color.color999999));

        tvAuthBankCardState.setText("未认证");
        tvAuthBankCardState.setTextColor(getResources().getColor(R.color.color999999));

        llAuthBasic.setOnClickListener(null);
        llAuthRealName.setOnClickListener(null);
        llAuthPhone.setOnClickListener(null);
        llAuthBankCard.setOnClickListener(null);
    }

    @Override
    public void refresh() {
        onResume();
    }

    /**
     * Holds the last onHiddenChanged value for onResume's check.
     */
    private boolean hidden;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    private TextView tvAuthBasicState;
    private TextView tvAuthRealNameState;
    private TextView tvAuthPhoneState;
    private TextView tvAuthBankCardState;
    private RelativeLayout llAuthBasic;
    private RelativeLayout llAuthRealName;
    private RelativeLayout llAuthPhone;
    private RelativeLayout llAuthBankCard;
    private TextView tvHint;

    /**
     * State codes compared in setAuthView and setAuthStatus. Going by the labels each one sets: 1
     * is unverified, 2 is pending review, 3 is verified and 4 is refused.
     */
    static final int AUTH_UNAUTH = 1;
    static final int AUTH_VERIFY = 2;
    static final int AUTH_SUCCESS = 3;
    static final int AUTH_REFUSE = 4;

    private String name;
    private String brand;
    private String selectProblem;
    private LinearLayout llAuthTaobao;
}
