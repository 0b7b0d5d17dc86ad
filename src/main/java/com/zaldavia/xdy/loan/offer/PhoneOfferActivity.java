/*
 * Shows the price quoted for this device's brand and a submit button. initView asks the presenter
 * for the price and the order state. The answers come back through setPhonePrice and
 * nextBtnEnable, so whichever response lands last sets whether the button is enabled.
 */
package com.zaldavia.xdy.loan.offer;

import android.os.Bundle;
import android.os.Handler;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityPhoneOfferBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

public class PhoneOfferActivity extends BaseActivity<PhoneOfferPresenter, ActivityPhoneOfferBinding> implements PhoneOfferConstract.View {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_offer);
  }

  @Override
  protected void initPresenter() {
    mPresenter.setView(this);
  }

  @Override
  protected void initView() {
    setTitle("手机报价");
    mPresenter.getPhonePrice();
    mPresenter.getUserOrderState();
  }

  @Override
  public void setPhonePrice(String phonePrice) {
    mBindingView.tvPrice.setText("￥" + phonePrice);
    // No listener exists until a price arrives, so tapping submit before then does nothing.
    mBindingView.btnSubmit.setOnClickListener(v -> {
      mPresenter.checkAuthStatus();
      mBindingView.btnSubmit.setClickable(false);
      // Taps are ignored for one second, which blocks a double submit.
      new Handler().postDelayed(() -> mBindingView.btnSubmit.setClickable(true), 1000);
    });
  }

  @Override
  public void nextBtnEnable(boolean enable) {
    mBindingView.btnSubmit.setEnabled(enable);
  }
}
