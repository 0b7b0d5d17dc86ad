package com.zaldavia.xdy.auth.improveauth;

import android.support.v7.widget.LinearLayoutManager;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.app.MyApplication;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.AuthStateResponse;
import com.zaldavia.xdy.util.network.response.TaoBaoMsgResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the four auth states for the improve-info screen and the Auth tab. The server codes each
 * step "0" not done, "3" in review, "1" passed, "2" refused; the views take 1 not done, 2 in
 * review, 3 passed, 4 refused.
 */
public class ImproveAuthPresenter extends ImproveAuthContract.Presenter {

    /**
     * Kept from initRecyclerView so a status load can end the refresh. It is null before that.
     */
    private XRecyclerView xRecyclerView;

    @Override
    public void checkAuthStatus() {
        Call<BaseResponse<AuthStateResponse>> call = RetrofitHelper.getRetrofit().create(UserApi.class).getAuthStatus();
        call.enqueue(new BaseCallBack<BaseResponse<AuthStateResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<AuthStateResponse>> call, Response<BaseResponse<AuthStateResponse>> response) {
                if (response.body().isSuccess()) {
                    AuthStateResponse data = response.body().getData();
                    mView.disableAllView();
                    // Arguments go in the order basic info, identity, phone record, bank card,
                    // each mapped through toViewState.
                    mView.setAuthStatus(toViewState(data.getUserBaseMsgAuth()), toViewState(data.getIdentityAuth()),
                            toViewState(data.getPhoneRecordAuth()), toViewState(data.getBankCardAuth()));
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner. There is nothing to stop before
                // initRecyclerView.
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * Server auth code to the views' state: "3" in review 2, "1" passed 3, "2" refused 4, any other
     * (such as "0") not done 1.
     */
    static int toViewState(String serverState) {
        // constant.equals makes a null state map to AUTH_UNAUTH instead of throwing.
        if ("3".equals(serverState)) {
            return ImproveAuthActivity.AUTH_VERIFY;
        } else if ("1".equals(serverState)) {
            return ImproveAuthActivity.AUTH_SUCCESS;
        } else if ("2".equals(serverState)) {
            return ImproveAuthActivity.AUTH_REFUSE;
        }
        return ImproveAuthActivity.AUTH_UNAUTH;
    }

    @Override
    public void initRecyclerView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-to-refresh is offered; there is no further page to load.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(new EmptyAdapter(mContext));
        // 下拉刷新认证状态
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mView.refresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void startAliPayAuth() {
        // "zfb" followed by the current millis, so millis 123456 gives zfb123456.
        String taskId = "zfb" + System.currentTimeMillis();
        Call<BaseResponse> call = RetrofitHelper.getRetrofit().create(UserApi.class)
                .uploadAlipayAuth(MyApplication.getString("userId"), taskId);
        call.enqueue(new BaseCallBack<BaseResponse>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body().isSuccess()) {
                    // After the upload is accepted, the auth states are loaded again.
                    mView.refresh();
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    @Override
    public void getTaobaoAuthMsg() {
        Call<BaseResponse<TaoBaoMsgResponse>> call = RetrofitHelper.getRetrofit().create(UserApi.class).getTaoBaoAuthMsg();
        call.enqueue(new BaseCallBack<BaseResponse<TaoBaoMsgResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<TaoBaoMsgResponse>> call, Response<BaseResponse<TaoBaoMsgResponse>> response) {
                // Only a failure produces anything the user sees.
                if (!response.body().isSuccess()) {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }
}
