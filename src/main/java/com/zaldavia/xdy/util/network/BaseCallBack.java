package com.zaldavia.xdy.util.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaldavia.xdy.app.MyApplication;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.view.WaitDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * With a Context a wait dialog shows until the reply comes. onFinish runs after success and after
 * failure. A reply saying the login has expired is not handed to onSuccess: it is broadcast to
 * LoginOutReceiver instead.
 */
public abstract class BaseCallBack<T> implements Callback<T> {

    public static final String ACTION_LOGIN_OUT = "com.zaldavia.xdy.action.LOGIN_OUT";

    private WaitDialog waitDialog;

    public BaseCallBack() {
    }

    public BaseCallBack(Context context) {
        // Only a live Activity can show the dialog. An application context or a finishing activity
        // gets none.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            waitDialog = new WaitDialog(context, "加载中...");
            waitDialog.show();
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public void onFinish() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Dismissed first, on every reply path.
        dismissWait();
        T body = response.body();
        // HTTP errors and empty bodies show the status code, e.g. 服务器异常(500), and skip onSuccess.
        if (!response.isSuccessful() || body == null) {
            CommonUtil.showToast("服务器异常(" + response.code() + ")");
        } else if (body instanceof BaseResponse && ((BaseResponse) body).isLoginExpired()) {
            Context context = MyApplication.getInstance();
            context.sendBroadcast(new Intent(ACTION_LOGIN_OUT).setPackage(context.getPackageName()));
        } else {
            onSuccess(call, response);
        }
        // onFinish also runs for HTTP errors and expired logins, not only for onSuccess.
        onFinish();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissWait();
        CommonUtil.showToast("网络连接失败，请检查网络");
        onFinish();
    }

    private void dismissWait() {
        // isShowing prevents dismissing a dialog that is already closed.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
