package com.zaldavia.xdy.mainhome.mine;

import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.EvaluateResponse;
import com.zaldavia.xdy.util.network.response.ProfileResponse;
import com.zaldavia.xdy.util.network.response.UnreadCountResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The network calls for the "mine" tab. Results go to mView or open screens.
 */
public class MineFragmentPresenter extends MineFragmentContact.Presenter {

    @Override
    public void checkPayPwdIsExist() {
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .checkPayPwdIsExist()
                .enqueue(new BaseCallBack<BaseResponse>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body().isSuccess()) {
                            // The server reports whether a pay password exists through the msg
                            // text "true", not through data. Any other text leads to the setup
                            // screen.
                            if ("true".equals(response.body().getMsg())) {
                                UIHelper.gotoPayPwdUpdateActivity(mContext);
                            } else {
                                UIHelper.gotoPayPwdActivity(mContext);
                            }
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    public void getUserProfile() {
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .getUserProfile()
                .enqueue(new BaseCallBack<BaseResponse<ProfileResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<ProfileResponse>> call, Response<BaseResponse<ProfileResponse>> response) {
                        if (response.body().isSuccess()) {
                            mView.setUserProfile(response.body().getData());
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    public void getMyEvaluate() {
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .getMyEvaluate()
                .enqueue(new BaseCallBack<BaseResponse<EvaluateResponse>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<EvaluateResponse>> call, Response<BaseResponse<EvaluateResponse>> response) {
                        if (response.body().isSuccess()) {
                            // A successful reply with null data means there is no evaluation yet,
                            // and is not treated as an error.
                            if (response.body().getData() == null) {
                                CommonUtil.showToast("暂无评估记录");
                            } else {
                                UIHelper.gotoEvaluateDetailActivity(mContext);
                            }
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    public void getUnreadMsgCount() {
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .getUnreadMsgCount()
                .enqueue(new BaseCallBack<BaseResponse<UnreadCountResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<UnreadCountResponse>> call, Response<BaseResponse<UnreadCountResponse>> response) {
                        if (response.body().isSuccess()) {
                            // getData() is read without a null check, so success is taken to
                            // always carry a count.
                            mView.setUnreadMsg(response.body().getData().getCount());
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }
}
