package com.zaldavia.xdy.mainhome.mine;

import android.view.View;

import butterknife.OnClick;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.FragmentMineBinding;
import com.zaldavia.xdy.mainhome.MainActivity;
import com.zaldavia.xdy.util.base.BaseFragment;
import com.zaldavia.xdy.util.network.response.ProfileResponse;
import com.zaldavia.xdy.util.utils.SharedPreUtil;
import com.zaldavia.xdy.util.utils.UIHelper;
import com.zaldavia.xdy.util.view.dialog.MineCustomerServiceDialog;

/**
 * 功能模块：我的
 */

public class MineFragment extends BaseFragment<FragmentMineBinding, MineFragmentPresenter> implements MineFragmentContact.View {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        hideTitleBar(true);
    }

    /**
     * Every id listed here needs a matching case below, and a matching binding in the view binder.
     */
    @OnClick({R.id.tv_mine_coupon, R.id.tv_my_bank, R.id.tv_invite_friend, R.id.tv_help, R.id.tv_customer_service,
            R.id.tv_mine_setting, R.id.tv_my_loan, R.id.tv_about_us, R.id.tv_message})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_loan:
                UIHelper.gotoLoanRecordActivity(mContext);
                break;
            case R.id.tv_help:
                UIHelper.gotoHelpCenterActivity(mContext);
                break;
            case R.id.tv_message:
                UIHelper.gotoMessageActivity(mContext);
                break;
            case R.id.tv_mine_setting:
                UIHelper.gotoSettingActivity(mContext);
                break;
            case R.id.tv_invite_friend:
                UIHelper.gotoInviteFriendActivity(mContext);
                break;
            case R.id.tv_about_us:
                UIHelper.gotoAboutUsActivity(mContext);
                break;
            case R.id.tv_my_bank:
                // The cast requires that this fragment is hosted by MainActivity. "-1" is passed
                // as given.
                UIHelper.gotoBankListActivity((MainActivity) mContext, "-1");
                break;
            case R.id.tv_customer_service:
                // Customer service opens a dialog in place instead of starting an activity.
                new MineCustomerServiceDialog(mContext).show();
                break;
            case R.id.tv_mine_coupon:
                UIHelper.gotoCouponActivity(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUnreadMsg(int count) {
        mBindingView.tvUnreadCount.setText(String.valueOf(count));
        mBindingView.tvUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserProfile(ProfileResponse data) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reread on each resume so the number stays current after a login change elsewhere.
        mBindingView.txtMinePhone.setText(SharedPreUtil.getString("phone", ""));

        // A hidden fragment still gets onResume; the check avoids a fetch while this tab is not
        // visible.
        if (!isHidden())
        mPresenter.getUnreadMsgCount();
    }

    /**
     * Switching tabs with show and hide does not call onResume, so the count is refreshed here
     * when the tab becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getUnreadMsgCount();
        }
    }
}
