package com.zaldavia.xdy.util.utils.auth;

import android.app.Activity;

import com.youdun.idauth.sdk.AuthBuilder;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.utils.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有盾身份认证(人脸 + 身份证)，认证结果由有盾服务器通知后台
 */
public class YouDunAuthHelper {

    private static final String AUTH_KEY = "YOUR_YOUDUN_AUTH_KEY";
    private static final String SUCCESS_CODE = "000000";

    private final Activity activity;
    private final ResponseListener listener;

    public YouDunAuthHelper(Activity activity, ResponseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void startYouDunAuth() {
        // The order id is "xdy" plus the current milliseconds, so two starts in the same
        // millisecond share an id.
        String orderId = "xdy" + System.currentTimeMillis();
        // The path is appended with no separator, so the server URL must already end in a slash.
        String notifyUrl = RetrofitHelper.getServerUrl() + "api/authentication/youdunNotify";
        new AuthBuilder(orderId, AUTH_KEY, notifyUrl, result -> {
            try {
                JSONObject json = new JSONObject(result);
                // Only "000000" counts as success and calls the listener. Any other code shows
                // ret_msg, and the listener is not called.
                if (SUCCESS_CODE.equals(json.optString("ret_code"))) {
                    listener.sucess();
                } else {
                    CommonUtil.showToast(json.optString("ret_msg"));
                }
            } catch (JSONException e) {
                CommonUtil.showToast("身份认证失败");
            }
        }).faceAuth(activity);
    }

    public interface ResponseListener {
        void sucess();
    }
}
