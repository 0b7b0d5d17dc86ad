/*
 * Shows the payment-success screen and always sends the user to the main screen from it, whether
 * they tap the confirm button or press back. The presenter has no logic of its own. The activity
 * only binds itself to the presenter and wires the button listener when its view is set up.
 */
package com.zaldavia.xdy.loan.repaysuccess;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityRepaySuccessBinding;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.utils.UIHelper;

public class RepaySuccessActivity extends BaseActivity<RepaySuccessActivityPresenter, ActivityRepaySuccessBinding> implements RepaySuccessActivityContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_success);
    }

    @Override
    protected void initView() {
        setTitle("付款成功");
        initListener();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void initListener(){
        mBindingView.btnConfirm.setOnClickListener((view)->{
            UIHelper.gotoMainActivity(mContext);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the main screen and not handed to the superclass, so the default back
        // handling does not run for it. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.gotoMainActivity(mContext);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
