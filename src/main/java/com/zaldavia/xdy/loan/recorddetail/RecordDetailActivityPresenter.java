package com.zaldavia.xdy.loan.recorddetail;

import android.text.TextUtils;

import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.AgreementResponse;
import com.zaldavia.xdy.util.network.response.RentOrderResponse;
import com.zaldavia.xdy.util.network.response.RentOrderShellResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the order detail, starts repayment of owed rent and opens agreement pages.
 */
public class RecordDetailActivityPresenter extends RecordDetailActivityContract.Presenter {

    @Override
    public void getOrderDetail(String id) {
        RetrofitHelper.getRetrofit()
                .create(UserApi.class)
                .getOrderDetail(id)
                .enqueue(new BaseCallBack<BaseResponse<RentOrderShellResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<RentOrderShellResponse>> call, Response<BaseResponse<RentOrderShellResponse>> response) {
                        if (response.body().isSuccess()) {
                            RentOrderShellResponse data = response.body().getData();
                            mView.setOrderDetail(data.getOrder(), data.getTotalwing());
                        } else {
                            // 订单为空即获取失败
                            mView.setOrderDetail(null, null);
                        }
                    }
                });
    }

    /**
     * 还款：查询订单后按已欠租合计去支付(type 2)
     */
    @Override
    public void submitRepay(String orderId) {
        // The owed total comes from a fresh order query, not from what the screen shows.
        RetrofitHelper.getRetrofit()
                .create(UserApi.class)
                .getOrderDetail(orderId)
                .enqueue(new BaseCallBack<BaseResponse<RentOrderShellResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<RentOrderShellResponse>> call, Response<BaseResponse<RentOrderShellResponse>> response) {
                        if (!response.body().isSuccess()) {
                            CommonUtil.showToast(response.body().getMsg());
                            return;
                        }
                        RentOrderResponse order = response.body().getData().getOrder();
                        // A null or empty owed total counts as nothing owed, and no payment page
                        // opens.
                        if (TextUtils.isEmpty(order.getOweTotalMoney())) {
                            CommonUtil.showToast("该订单没有欠租");
                        } else {
                            // Type 2 opens the pay page in owed-rent mode. There the day picker is
                            // hidden and the amount is fixed.
                            UIHelper.gotoPayRentActivity(mContext, order.getId(), order.getOweTotalMoney(), order.getRequestno(), 2, order.getDayRent());
                        }
                    }
                });
    }

    @Override
    public void getAgreement(String title) {
        // title serves as the agreement type sent to the server and also as the title of the page
        // that opens.
        RetrofitHelper.getRetrofit()
                .create(UserApi.class)
                .getAgreementByType(title)
                .enqueue(new BaseCallBack<BaseResponse<AgreementResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<AgreementResponse>> call, Response<BaseResponse<AgreementResponse>> response) {
                        if (response.body().isSuccess()) {
                            UIHelper.gotoAgreementActivity(mContext, title, response.body().getData().getContent());
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }
}
