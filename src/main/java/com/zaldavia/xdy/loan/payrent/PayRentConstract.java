/*
 * Contract for the rent-payment screen. The presenter picks a rental length and prices it, then
 * pays by one of several routes, and reports the chosen days and total back through confirmDays.
 */
package com.zaldavia.xdy.loan.payrent;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface PayRentConstract {

  abstract class Presenter extends BasePresenter<View>{
    abstract void showPickerDialog(String id,String dayRent);
    abstract void selectDay(String day, String orderId,String dayRent);
    /**
     * The presenter turns type into a day count rather than sending it as is; payWay chooses the
     * payment client.
     */
    abstract void rentPay(int type, int payWay, String orderId, String price, String dayRent);
    abstract void rentPayByLianLian(int type, String orderId, String price, String dayRent);
    abstract void submitPay(String cardTopNum,String cardLastNum,String orderId,
                            String requestId,int type,String price,String dayRent);
  }

  interface View extends BaseView {
    void confirmDays(String day, String totalMoney);
  }

}
