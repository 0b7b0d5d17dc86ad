package com.zaldavia.xdy.message;

import android.support.v7.widget.LinearLayoutManager;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.MessageItemResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for the message list. Pull-to-refresh and load-more are off, so rows appear only when
 * getMessageData is called.
 */
public class MessageActivityPresenter extends MessageActivityContract.Presenter {
    private MessageListAdapter adapter;

    @Override
    public void initRecyclerView(XRecyclerView xRecyclerView) {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        // initRecyclerView must run before a reply to getMessageData arrives, because onSuccess
        // adds rows to this adapter.
        adapter = new MessageListAdapter(mContext);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    public void getMessageData(int count) {
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .getMsgList(String.valueOf(count))
                .enqueue(new BaseCallBack<BaseResponse<List<MessageItemResponse>>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<List<MessageItemResponse>>> call, Response<BaseResponse<List<MessageItemResponse>>> response) {
                        // BaseCallBack calls onSuccess only for a 2xx reply with a non-null body,
                        // so body() is not null here.
                        if (response.body().isSuccess()) {
                            List<MessageItemResponse> list = response.body().getData();
                            // A missing data field and an empty list both count as empty.
                            boolean empty = list == null || list.isEmpty();
                            mView.showEmptyView(empty);
                            if (!empty) {
                                // addAll appends, so a second getMessageData call adds its rows
                                // after the existing ones instead of replacing them.
                                adapter.addAll(list);
                            }
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }
}
