/*
 * Contract between the phone-quote screen and its presenter: three requests the presenter sends to
 * the server, and two callbacks it uses to show the price and to enable or disable submit.
 */
package com.zaldavia.xdy.loan.offer;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface PhoneOfferConstract {

  abstract class Presenter extends BasePresenter<PhoneOfferConstract.View> {

    //获取手机报价
    public abstract void getPhonePrice();

    //获取用户状态（是否可以提交）
    public abstract void getUserOrderState();
    //获取认证状态
    public abstract void checkAuthStatus();
  }

  interface View extends BaseView {

    //设置手机报价
    void setPhonePrice(String phonePrice);
    //控制提交按钮是否可用
    void nextBtnEnable(boolean enable);
  }

}
