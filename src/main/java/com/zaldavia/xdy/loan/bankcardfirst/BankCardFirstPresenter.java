/*
 * Checks the card number and, if it is present, sends it with the request id to the bind-card API.
 * A successful reply always opens the add-bank-card screen with the reply's request number and the
 * caller's type. An error reply only toasts its message.
 */
package com.zaldavia.xdy.loan.bankcardfirst;

import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.response.BankAuthResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardFirstPresenter extends BankCardFirstConstract.Presenter {


    @Override
    void submit(String bankCardNumber, String requestId, int type) {
        // Nothing is sent when the check fails, and the toast from checkInput is the only
        // feedback.
        if (checkInput(bankCardNumber)) {
            RetrofitHelper.getRetrofit()
                    .create(LoanApi.class)
                    .authBindCardRequest(bankCardNumber, requestId)
                    .enqueue(new BaseCallBack<BaseResponse<BankAuthResponse>>(mContext) {

                        @Override
                        public void onSuccess(Call<BaseResponse<BankAuthResponse>> call, Response<BaseResponse<BankAuthResponse>> response) {
                            if (response.body().isSuccess()) {
                                // An empty errorcode means the phone code went out. Any other
                                // errorcode is toasted, but the flow still moves on and passes
                                // false to the next screen.
                                boolean isPhoneCodeSend = CommonUtil.isEmpty(response.body().getData().getErrorcode());
                                if (!isPhoneCodeSend) {
                                    CommonUtil.showToast(response.body().getData().getErrormsg());
                                }

                                UIHelper.gotoAddBankCardActivity(mContext, response.body().getData().getRequestno(),
                                        type,isPhoneCodeSend);
                            } else {
                                CommonUtil.showToast(response.body().getMsg());
                            }
                        }
                    });
        }
    }


    /**
     * Only emptiness is checked, as CommonUtil.isEmpty judges it; format and length are left to
     * the server.
     */
    private boolean checkInput(String bankCardNumber) {
        if (CommonUtil.isEmpty(bankCardNumber)) {
            CommonUtil.showToast("请填写银行卡号");
            return false;
        }

        return true;
    }
}
