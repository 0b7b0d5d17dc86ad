/*
 * Runs the phone-quote flow against the server. getPhonePrice fetches the quote for Build.BRAND
 * and stores the brand and price in fields, which getEvaluateDetail later sends. Those values
 * therefore exist only after a successful price call. Submitting runs a chain of asynchronous
 * calls: checkAuthStatus, then checkAuth grades the auth fields, and only a fully authenticated
 * user goes on to getBankCardList and then getEvaluateDetail, which opens the loan detail screen.
 * A response whose isSuccess is false shows its message as a toast and ends the chain there.
 */
package com.zaldavia.xdy.loan.offer;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.request.EvaluateDetailRequest;
import com.zaldavia.xdy.util.network.response.AuthStateResponse;
import com.zaldavia.xdy.util.network.response.EvaluateResponse;
import com.zaldavia.xdy.util.network.response.InitialPriceResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneOfferPresenter extends PhoneOfferConstract.Presenter {

  /**
   * Filled by a successful getPhonePrice and read by getEvaluateDetail; both stay null if the
   * price request failed.
   */
  private String phonePrice;
  private String phoneName;

  /**
   * The four results of checkRentAuth; checkAuth maps each one to a toast, a screen or the next
   * request.
   */
  public static final int AUTH_WAITING = 1;
  public static final int AUTH_SUCCESS = 2;
  public static final int AUTH_REFUSE = 3;
  public static final int AUTH_VERIFY = 4;

  @Override
  public void getPhonePrice() {
    String brand = Build.BRAND;
    RetrofitHelper.getRetrofit()
            .create(LoanApi.class)
            .getInitialPrice(brand)
            .enqueue(new BaseCallBack<BaseResponse<InitialPriceResponse>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<InitialPriceResponse>> call,
                                    Response<BaseResponse<InitialPriceResponse>> response) {
                if (response.body().isSuccess()) {
                  mView.setPhonePrice(response.body().getData().getInitialPrice());
                  // isIsclick from the quote decides whether submit is enabled, separately from
                  // getUserOrderState, which only ever turns it on.
                  mView.nextBtnEnable(response.body().getData().isIsclick());
                  // brand is the captured local, so the stored name is the same value that was
                  // sent in this request.
                  PhoneOfferPresenter.this.phoneName = brand;
                  PhoneOfferPresenter.this.phonePrice = response.body().getData().getInitialPrice();
                } else {
                  Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
              }
            });
  }

  @Override
  public void checkAuthStatus() {
    RetrofitHelper.getRetrofit()
            .create(UserApi.class)
            .getAuthStatus()
            .enqueue(new BaseCallBack<BaseResponse<AuthStateResponse>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<AuthStateResponse>> call,
                                    Response<BaseResponse<AuthStateResponse>> response) {
                if (response.body().isSuccess()) {
                  checkAuth(response.body().getData());
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }
            });
  }

  /**
   * Reached only on a successful auth response. A user who has not started is sent to the main
   * screen in its auth mode; refused and reviewing users only get a toast and stay here.
   */
  private void checkAuth(AuthStateResponse authData) {
    int authState = checkRentAuth(authData);
    if (authState == AUTH_REFUSE) {
      CommonUtil.showToast("您的认证申请已被拒绝");
    } else if (authState == AUTH_VERIFY) {
      CommonUtil.showToast("您的认证申请正在审核，请稍等");
    } else if (authState == AUTH_WAITING) {
      CommonUtil.showToast("请先完成认证");
      UIHelper.gotoMainActivityWithAuth(mContext);
    } else {
      getBankCardList(authState);
    }
  }

  /**
   * A non-empty data string means a card is on file and the chain continues. An empty or null
   * string opens the first bank-card screen with an empty argument instead.
   */
  private void getBankCardList(int authState) {
    RetrofitHelper.getRetrofit()
            .create(UserApi.class)
            .getBankCard()
            .enqueue(new BaseCallBack<BaseResponse<String>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<String>> call,
                                    Response<BaseResponse<String>> response) {
                if (response.body().isSuccess()) {
                  String bankListStr = response.body().getData();
                  if (!TextUtils.isEmpty(bankListStr)) {
                    getEvaluateDetail(authState);
                  } else {
                    UIHelper.gotoBankCardFirstActivity(mContext, "");
                  }
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }
            });
  }

  //检测是否已全部认证
  private int checkRentAuth(AuthStateResponse authData) {
    //认证失败
    if ("2".equals(authData.getUserBaseMsgAuth()) ||
            "2".equals(authData.getIdentityAuth()) ||
            "2".equals(authData.getPhoneRecordAuth()) ||
            "2".equals(authData.getBankCardAuth()) ||
            "2".equals(authData.getZmAuth())) {

      // The groups are checked in order, so a refusal in any field wins: fields "2" and "0" give
      // AUTH_REFUSE, and "0" with "3" gives AUTH_WAITING.
      return AUTH_REFUSE;
    }
    //未认证
    else if ("0".equals(authData.getUserBaseMsgAuth()) ||
            "0".equals(authData.getIdentityAuth()) ||
            "0".equals(authData.getPhoneRecordAuth()) ||
            "0".equals(authData.getBankCardAuth()) ||
            "0".equals(authData.getZmAuth())) {
      return AUTH_WAITING;
    }
    //审核中
    else if ("3".equals(authData.getUserBaseMsgAuth())
            || "3".equals(authData.getIdentityAuth())
            || "3".equals(authData.getPhoneRecordAuth())
            || "3".equals(authData.getZmAuth())
            || "3".equals(authData.getBankCardAuth())) {
      return AUTH_VERIFY;
    }
    //认证成功
    else {
      // Field values other than "0", "2" or "3", including null, all lead to success here.
      return AUTH_SUCCESS;
    }
  }

  @Override
  public void getUserOrderState() {
    RetrofitHelper.getRetrofit()
            .create(UserApi.class)
            .getUserOrderState()
            .enqueue(new BaseCallBack<BaseResponse>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A failed order-state check leaves the button as getPhonePrice set it; only
                // success forces it on.
                if (response.body().isSuccess()) {
                  mView.nextBtnEnable(true);
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }
            });
  }

  private void getEvaluateDetail(int authState){
    EvaluateDetailRequest request = new EvaluateDetailRequest();
    request.setName(phoneName);
    // Sends the brand and price saved by the last successful getPhonePrice.
    request.setEvaluationPrice(phonePrice);
    RetrofitHelper.getRetrofit()
            .create(UserApi.class)
            .getEvaluateDetail(request)
            .enqueue(new BaseCallBack<BaseResponse<EvaluateResponse>>(mContext) {
              @Override
              public void onSuccess(Call<BaseResponse<EvaluateResponse>> call,
                                    Response<BaseResponse<EvaluateResponse>> response) {
                if (response.body().isSuccess()) {
                  UIHelper.gotoLoanDetailActivity(mContext,response.body().getData(), authState);
                } else {
                  CommonUtil.showToast(response.body().getMsg());
                }
              }
            });
  }

}
