/*
 * Prices and pays rent for an order. The picker feeds selectDay, which stores the day count in
 * days and reports the total to the view. Every pay method then turns type into a day count
 * through getDays. rentPay and submitPay sign the days and price with an MD5 digest. rentPay hands
 * the server's answer to Alipay or WeChat Pay, and rentPayByLianLian hands it to PayAndSign.
 * submitPay shows a wait dialog and confirms the card payment through confirmPay five seconds
 * later.
 */
package com.zaldavia.xdy.loan.payrent;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.response.BankAuthResponse;
import com.zaldavia.xdy.util.network.response.PayRentResponse;
import com.zaldavia.xdy.util.network.response.SignMessageResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.DigestUtil;
import com.zaldavia.xdy.util.utils.UIHelper;
import com.zaldavia.xdy.util.utils.pay.PayAndSign;
import com.zaldavia.xdy.util.view.WaitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyf.fwms.commonlibrary.pickerview.PickCityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PayRentPresenter extends PayRentConstract.Presenter {

  /**
   * Set only by selectDay; it stays 0 if no day was picked, and getDays uses it only when type is
   * neither 2 nor 3.
   */
  private int days = 0;
  private static final int ALI_SDK_PAY_FLAG = 7;

  /**
   * Created in submitPay and dismissed when confirmPay's request finishes.
   */
  private WaitDialog waitDialog;

  /**
   * 选择天数
   */
  @Override
  void showPickerDialog(String id,String dayRent) {
    // datas holds the labels shown and times holds the values handed on; they are matched by
    // position, so both lists must keep the same length and order.
    String title = "租赁时间";
    List<String> datas = new ArrayList<>();
    datas.add("5天");
    List<String> times = new ArrayList<>();
    times.add("5天");
    PickCityUtil.showSinglePickView(mContext, datas, title, (position, s) -> selectDay(times.get(position),id,dayRent));
  }

  @Override
  public void selectDay(String day, String orderId,String dayRent) {
    // Drops the last character, the unit, so "5天" becomes "5"; a day string without that
    // one-character suffix would lose a digit.
    String splitDay = day.substring(0,day.length() - 1);
    // The total is truncated, not rounded: dayRent "12.345" times 5 is 61.725, which becomes
    // "61.72".
    BigDecimal totalMoney = new BigDecimal(dayRent).multiply(new BigDecimal(splitDay)).setScale(2, BigDecimal.ROUND_DOWN);
    days = Integer.parseInt(splitDay);
    mView.confirmDays(day, totalMoney.toString());
  }

  /**
   * 支付租金
   */
  @Override
  void rentPay(int type, int payWay, String orderId, String price, String dayRent) {
    String days = Integer.toString(getDays(type));
    // The digest input is the day count, then the price, then a fixed suffix, joined as text, so
    // days "5" and price "60.00" hash "560.00" followed by the suffix.
    String secret = DigestUtil.MD5Encrpytion(days + price + "YOUR_RENT_PAY_SALT");
    RetrofitHelper.getRetrofit()
            .create(LoanApi.class)
            .payRent(orderId, price, days, dayRent, secret, payWay)
            .enqueue(new BaseCallBack<BaseResponse<PayRentResponse>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<PayRentResponse>> call,
                                    Response<BaseResponse<PayRentResponse>> response) {
                if (response.body().isSuccess()) {
                  // payWay 1 goes to Alipay with the order string; any other value is handled as
                  // WeChat Pay.
                  if(payWay == 1){
                    toAliPay(response.body().getData().getAlipay());
                  } else {
                    toWxPay(response.body().getData());
                  }
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }
            });
  }

  @Override
  void rentPayByLianLian(int type, String orderId, String price, String dayRent) {
    String days = Integer.toString(getDays(type));
    RetrofitHelper.getRetrofit()
            .create(LoanApi.class)
            .payRentByLianLian(orderId, price, days, dayRent)
            .enqueue(new BaseCallBack<BaseResponse<SignMessageResponse>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<SignMessageResponse>> call, Response<BaseResponse<SignMessageResponse>> response) {
                if (response.body().isSuccess()) {
                  SignMessageResponse data = response.body().getData();
                  // mContext is cast to BaseActivity, so this presenter must be attached to one
                  // for this path.
                  new PayAndSign((BaseActivity) mContext).sign(data,orderId,days,dayRent);
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }
            });
  }

  /**
   * 调起支付宝
   */
  private void toAliPay(String data){
    // payV2 blocks until the Alipay screen returns, so it runs on a new thread and passes the
    // result map back through mHandler instead of touching the UI here.
    Runnable payRunnable = () -> {
      PayTask alipay = new PayTask((Activity) mContext);
      Map<String, String> result = alipay.payV2(data, true);
      Message msg = new Message();
      msg.what = ALI_SDK_PAY_FLAG;
      msg.obj = result;
      mHandler.sendMessage(msg);
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }


  /**
   * 支付宝支付结果
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case ALI_SDK_PAY_FLAG: {
          aliPaySuccess(msg.obj);
          break;
        }
        default:
          break;
      }
    }
  };

  /**
   * 处理支付宝支付结果
   */
  private void aliPaySuccess(Object obj) {
    Map map = ((Map) obj);
    Object resultStatus = map.get("resultStatus");

    // Only resultStatus "9000" leads anywhere; any other status shows nothing.
    if("9000".equals(resultStatus)){
      Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
      UIHelper.gotoRepaySuccessActivity(mContext);
    }
  }

  /**
   * 调起微信支付
   */
  private void toWxPay(final PayRentResponse data) {
    // The request fields are copied one for one from the server's prepay answer, and sendReq
    // passes them to WeChat; nothing in this class receives the result.
    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
    PayReq request = new PayReq();
    request.appId = data.getAppid();
    request.partnerId = data.getPartnerid();
    request.prepayId = data.getPrepayid();
    request.packageValue = data.getPackageX();
    request.nonceStr = data.getNoncestr();
    request.timeStamp = data.getTimestamp();
    request.sign = data.getSign();
    api.sendReq(request);
  }

  @Override
  void submitPay(String cardTopNum, String cardLastNum, String orderId, String requestId,
                              int type, String price, String dayRent) {
    int days = getDays(type);
    String secret = DigestUtil.MD5Encrpytion(days + price + "YOUR_CARD_PAY_SALT");
    RetrofitHelper.getRetrofit()
            .create(LoanApi.class)
            .submitPay(cardTopNum, cardLastNum, orderId, days, secret, price, dayRent)
            .enqueue(new BaseCallBack<BaseResponse<BankAuthResponse>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<BankAuthResponse>> call,
                                    Response<BaseResponse<BankAuthResponse>> response) {
                if (response.body().isSuccess()) {
                  // A non-null errorcode, even an empty one, counts as a card error here, while
                  // confirmPay treats an empty errorcode as success.
                  if (!(response.body().getData().getErrorcode() == null)) {
                    CommonUtil.showToast(response.body().getData().getErrormsg());
                  } else {
                    waitDialog = new WaitDialog(mContext,
                        "正在处理支付请求，请勿进行关闭此界面");
                    waitDialog.show();

                    android.os.Message message = new android.os.Message();
                    message.obj = requestId;
                    // The request id travels as the message object; handler calls confirmPay with
                    // it after 5000 ms while the wait dialog stays up.
                    handler.sendMessageDelayed(message, 5000);

                  }
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }
            });
  }

  private int getDays(int type) {
    int days;
    // type 2 sends 0 days and type 3 sends -1; any other type uses the picked day count.
    if (type == 2) {
      days = 0;
    } else if (type == 3) {
      days = -1;
    } else {
      days = this.days;
    }
    return days;
  }

  private void confirmPay(String requestId) {
    RetrofitHelper.getRetrofit()
            .create(LoanApi.class)
            .authCardPayConfirm(requestId)
            .enqueue(new BaseCallBack<BaseResponse<BankAuthResponse>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<BankAuthResponse>> call,
                                    Response<BaseResponse<BankAuthResponse>> response) {
                if (response.body().isSuccess()) {
                  // An errorcode that is null or empty means success and opens the repay success
                  // screen.
                  if (response.body().getData().getErrorcode() != null &&
                      !"".equals(response.body().getData().getErrorcode())) {
                    CommonUtil.showToast(response.body().getData().getErrormsg());
                  } else {
                    UIHelper.gotoRepaySuccessActivity(mContext);
                  }
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }

              @Override
              public void onFinish() {
                super.onFinish();
                // Closes the wait dialog opened by submitPay; the checks skip a dialog that was
                // never created or is already closed.
                if (waitDialog != null && waitDialog.isShowing()) {
                  waitDialog.dismiss();
                }
              }
            });
  }

  /**
   * Receives only the delayed message from submitPay and casts its object to String, so any other
   * message posted here would be treated as a request id.
   */
  private final Handler handler = new Handler() {
    @Override
    public void handleMessage(android.os.Message msg) {
      super.handleMessage(msg);
      confirmPay((String) msg.obj);
    }
  };
}
