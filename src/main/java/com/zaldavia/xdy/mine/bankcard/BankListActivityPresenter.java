/*
 * Drives the bank-card list screen. initRecyclerView creates the adapter with a clickable footer
 * and stores requestId, so it must run before any card data arrives. getBankCardList fetches the
 * cards as one JSON string, parses it into BankCardModel rows and replaces the adapter contents.
 * Tapping the footer fetches the authorization status, folds five per-item flags into one state,
 * and then shows a toast, sends the user to authentication, or opens the add-card flow with
 * requestId.
 */
package com.zaldavia.xdy.mine.bankcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.AuthStateResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankListActivityPresenter extends BankListActivityContract.Presenter {
    private BankListAdapter adapter;
    private String requestId;

    /**
     * Local aggregate states produced by checkRentAuth; they differ from the server's per-item
     * strings, where "2" means refused.
     */
    public static final int AUTH_SUCCESS = 2; // 认证通过
    public static final int AUTH_REFUSE = 3; // 拒绝
    public static final int AUTH_WAITING = 1; // 待认证
    public static final int AUTH_VERIFY = 4; // 审核中

    @Override
    public void initRecyclerView(RecyclerView mRecyclerView, String requestId) {
        adapter = new BankListAdapter(mContext);
        // Kept for checkAuth, which forwards it to the add-card screen.
        this.requestId = requestId;
        BankListFooterView footView = new BankListFooterView(mContext);
        footView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.addFooter(footView);

        // The footer never adds a card directly; it checks authorization first.
        footView.setOnClickListener(v -> getAuthState());

        adapter.setOnItemClickListener((binding, item, position) -> {
            // Only the exact string "-1" blocks selection; any other value, including null,
            // forwards the card's last and top digits to the view.
            if (!"-1".equals(requestId)) {
                // requestID  == -1 表示 只能管理银行卡   不能进行返回
                mView.selectBankCard(item.getCardlast(), item.getCardtop());
            }
        });
    }

    @Override
    void getBankCardList(String requestId) {
        // The card list arrives as a raw String rather than typed objects, so setData parses it by
        // hand.
        Call<BaseResponse<String>> call = RetrofitHelper.getRetrofit().create(UserApi.class)
                .getBankCard(); // 用动态代理实现接口，创建调度类，通过接口调用方法得到接口的实现类，该方法返回配置好的call对象
        call.enqueue(new BaseCallBack<BaseResponse<String>>(mContext) {//调用enqueue异步请求网络，在这里处理结果
            @Override
            public void onSuccess(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                // A successful reply with null data leaves the current rows in place; a failed
                // reply only shows the server message.
                if (response.body().isSuccess()) {
                    if (response.body().getData() != null)
                        setData(response.body().getData(), requestId);
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    @Override
    void getAuthState() {
        Call<BaseResponse<AuthStateResponse>> call = RetrofitHelper.getRetrofit().create(UserApi.class).getAuthStatus();
        call.enqueue(new BaseCallBack<BaseResponse<AuthStateResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<AuthStateResponse>> call, Response<BaseResponse<AuthStateResponse>> response) {
                if (response.body().isSuccess()) {
                    checkAuth(response.body().getData());
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    /**
     * Only AUTH_SUCCESS reaches the final branch, which opens the add-card flow with the stored
     * requestId.
     */
    private void checkAuth(AuthStateResponse authData) {
        int authState = checkRentAuth(authData);
        if (authState == AUTH_REFUSE) {//被拒绝
            CommonUtil.showToast("您的认证申请已被拒绝");
        } else if (authState == AUTH_VERIFY) {//正在审核
            CommonUtil.showToast("您的认证申请正在审核，请稍等");
        } else if (authState == AUTH_WAITING) {// 等待
            CommonUtil.showToast("请先完成认证");
            UIHelper.gotoMainActivityWithAuth(mContext); // 待认证
        } else {
            UIHelper.gotoBankCardFirstActivity(mContext, requestId);
        }
    }

    /**
     * Precedence is refused, then waiting, then reviewing. Flags "1","0","3","2","1" give
     * AUTH_REFUSE despite the "0" and "3"; "1","3","0","1","1" give AUTH_WAITING. Any value other
     * than "0", "2" or "3", including null, counts as passed.
     */
    private int checkRentAuth(AuthStateResponse rentAuth) {
        if ("2".equals(rentAuth.getUserBaseMsgAuth())
                || "2".equals(rentAuth.getIdentityAuth())
                || "2".equals(rentAuth.getPhoneRecordAuth())
                || "2".equals(rentAuth.getBankCardAuth())
                || "2".equals(rentAuth.getZmAuth())) {
            return AUTH_REFUSE;//有一项为2即被拒绝
        }
        if ("0".equals(rentAuth.getUserBaseMsgAuth())
                || "0".equals(rentAuth.getIdentityAuth())
                || "0".equals(rentAuth.getPhoneRecordAuth())
                || "0".equals(rentAuth.getBankCardAuth())
                || "0".equals(rentAuth.getZmAuth())) {
            return AUTH_WAITING;//1待认证
        }

        if ("3".equals(rentAuth.getUserBaseMsgAuth())
                || "3".equals(rentAuth.getIdentityAuth())
                || "3".equals(rentAuth.getPhoneRecordAuth())
                || "3".equals(rentAuth.getZmAuth())
                || "3".equals(rentAuth.getBankCardAuth())) {
            return AUTH_VERIFY; //4 审核中
        }
        return AUTH_SUCCESS; //2 认证通过
    }

    private void setData(String bankListStr, String requestId) {
        // An empty or null string shows a toast and leaves the adapter untouched.
        if (TextUtils.isEmpty(bankListStr))
            CommonUtil.showToast("暂无银行卡");
        else {
            List<BankCardModel> bankList = new ArrayList<>();
            List<LinkedTreeMap<String, String>> linkedTreeMaps = parseBankBeanGson(bankListStr);//调用解析方法
            for (LinkedTreeMap<String, String> item : linkedTreeMaps) {
                BankCardModel cardModel = new BankCardModel();
                // Keys missing from a map leave the matching field null.
                cardModel.setCardlast(item.get("cardlast"));// 银行卡号 后4位
                cardModel.setCardtop(item.get("cardtop"));// 银行卡号 开头几位
                cardModel.setCardname(item.get("cardname"));// 银行卡名字  银行
                cardModel.setBankcode(item.get("bankcode"));// 银行卡类型
                bankList.add(cardModel);
            }
            // Clearing before adding replaces the rows, so a reload on each resume does not append
            // duplicates.
            adapter.clear();
            adapter.addAll(bankList);
        }
    }

    private List<LinkedTreeMap<String, String>> parseBankBeanGson(String cardlist) {
        if (cardlist == null) {
            cardlist = "[]";
        }
        // Backslashes are stripped so an escaped payload becomes plain JSON, e.g.
        // [{\"cardlast\":\"1234\"}] turns into [{"cardlast":"1234"}].
        cardlist = cardlist.replace("\\", "");
        Gson gson = new Gson();
        // Parsing into the raw ArrayList class makes Gson build each JSON object as a
        // LinkedTreeMap, which the declared return type relies on.
        return gson.fromJson(cardlist, ArrayList.class);

    }


}
