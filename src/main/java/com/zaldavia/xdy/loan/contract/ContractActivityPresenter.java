/*
 * Drives the loan-contract screen through three network calls. getAgreement fetches agreement type
 * 4, stores its id in contractId and passes the content to the view. submitLoan sends the order
 * with that id and a device blackBox, and getContractStatus checks the signing status. submitLoan
 * does nothing until an agreement has loaded, and isSubmit blocks a second submit while one is in
 * flight. A successful submission or a completed status returns to the main screen.
 */
package com.zaldavia.xdy.loan.contract;

import cn.tongdun.android.shell.FMAgent;

import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.LoanApi;
import com.zaldavia.xdy.util.network.response.AgreementResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import retrofit2.Call;
import retrofit2.Response;

public class ContractActivityPresenter extends ContractActivityContract.Presenter {
    /**
     * Id of the loaded agreement; -1 means none has loaded yet, which keeps submitLoan inert.
     */
    private int contractId = -1;
    /**
     * True from a submit until its call finishes, so repeated taps send nothing.
     */
    private boolean isSubmit = false;

    @Override
    public void getContractStatus(String orderId) {
        RetrofitHelper.getRetrofit()
                .create(LoanApi.class)
                .getContractStatus(orderId)
                .enqueue(new BaseCallBack<BaseResponse<String>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                        if (response.body().isSuccess()) {
                            // Only the exact status string 签署完成 counts. Any other successful
                            // status shows nothing and leaves the user on this screen.
                            if ("签署完成".equals(response.body().getData())) {
                                CommonUtil.showToast("审核中，客服会尽快与您联系，请保持手机畅通");
                                UIHelper.gotoMainActivity(mContext);
                            }
                        }else{
                            CommonUtil.showToast(response.body().getMsg());

                        }
                    }
                });
    }

    @Override
    public void getAgreement() {
        RetrofitHelper.getRetrofit()
                .create(LoanApi.class)
                .getAgreementByType(Integer.toString(4))
                .enqueue(new BaseCallBack<BaseResponse<AgreementResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<AgreementResponse>> call, Response<BaseResponse<AgreementResponse>> response) {
                        if (response.body().isSuccess()) {
                            contractId = response.body().getData().getId();
                            mView.setAgreement(response.body().getData().getContent());

                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    public void submitLoan(String orderId) {
        // Both guards must pass. For example, a tap before getAgreement succeeds, or a second tap
        // while a call is running, returns silently.
        if (contractId != -1 && !isSubmit) {
            isSubmit = true;

            // 获取同盾的 blackBox
            String blackBox = FMAgent.onEvent(mContext);

            RetrofitHelper.getRetrofit()
                    .create(LoanApi.class)
                    .submitRent(Long.parseLong(orderId), contractId + "", 0L, blackBox)
                    .enqueue(new BaseCallBack<BaseResponse>(mContext) {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.body().isSuccess()) {
                                CommonUtil.showToast("借款申请提交成功,请等待审核");
                                UIHelper.gotoMainActivity(mContext);
                            } else {
                                CommonUtil.showToast(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Clearing the flag here lets the user submit again once this call
                            // ends, whether it succeeded or not.
                            isSubmit = false;
                        }
                    });
        }

    }

}
