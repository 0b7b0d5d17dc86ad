/*
 * Checks three credentials, sends them to the server as JSON on a background thread, and delivers
 * the server reply to the caller's listener on the main thread. login checks userName, pwd and
 * codeId in that order and stores the listener. It then builds the body from
 * CloudSdkConfig.newRequestBody and starts an HFundQueryTask that is given the handler built in
 * the constructor. That handler receives a CloudResponse as msg.obj and calls onLoginSuccess for
 * code CCOM1000 and onLoginFailure for any other code. An empty field or a failure while building
 * the request is reported at once, on the caller's thread, with code CCOM-1.
 */
package com.lorrevik.crawler.cloud.sdk.pbccrc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorrevik.crawler.cloud.sdk.CloudSdkConfig;
import com.lorrevik.crawler.cloud.sdk.model.CloudResponse;
import com.lorrevik.crawler.cloud.sdk.task.HFundQueryTask;
import com.lorrevik.crawler.cloud.sdk.task.HandlerTask;
import com.lorrevik.crawler.cloud.sdk.util.SdkException;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;

import org.json.JSONObject;

/**
 * 人行征信登录
 */
public final class PbccrcAction extends HandlerTask {
    /**
     * Holds only the listener of the latest login; each login clears the earlier ones.
     */
    private SparseArray<OnPbccrcLoginListener> loginListeners = new SparseArray<>();

    public PbccrcAction() {
        // The handler is bound to the main looper, so listener callbacks run on the UI thread
        // whichever thread the task posts from.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message with no payload, or with a payload that is not a CloudResponse, is
                // dropped without any callback.
                if (loginListeners == null || msg.obj == null) return;
                if (msg.obj instanceof CloudResponse) {
                    CloudResponse response = (CloudResponse) msg.obj;
                    // The loop visits at most one listener, because login clears the array before
                    // adding one; after a login with a null listener it visits none and the reply
                    // is lost.
                    for (int i = 0; i < loginListeners.size(); i++) {
                        OnPbccrcLoginListener listener = loginListeners.valueAt(i);
                        if (TextUtils.equals(response.getCode(), "CCOM1000")) {
                            if (listener != null) listener.onLoginSuccess();
                        } else {
                            if (listener != null) {
                                listener.onLoginFailure(response.getCode(), response.getMessage());
                            }
                        }
                    }
                }
            }
        };
    }

    public void login(String userName, String pwd, String codeId, OnPbccrcLoginListener listener) {
        // A null or empty field ends the call with CCOM-1 and a prompt text; no request is sent
        // and the stored listener stays as it was.
        if (TextUtils.isEmpty(userName)) {
            if (listener != null) listener.onLoginFailure("CCOM-1", "请输入登录账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            if (listener != null) listener.onLoginFailure("CCOM-1", "请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(codeId)) {
            if (listener != null) listener.onLoginFailure("CCOM-1", "请输入身份校验码");
            return;
        }
        // Both old and new requests post to the same handler, so a late reply to an earlier login
        // reaches the listener stored here, not the one it was sent with.
        loginListeners.clear();
        if (listener != null) {
            final int listenerCode = listener.hashCode();
            loginListeners.put(listenerCode, listener);
        }
        try {
            JSONObject jsonParam = CloudSdkConfig.newRequestBody(null);
            jsonParam.put("userName", userName);
            jsonParam.put("pwd", pwd);
            jsonParam.put("codeId", codeId);
            HFundQueryTask loginTask = new HFundQueryTask("https://credit.provider.example/clweb/api/rhzx/login", jsonParam.toString(),
                    CloudSdkConfig.getHeaders(), handler);
            // Each call starts a new thread; nothing here stops a request that is still running.
            new Thread(loginTask).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null) listener.onLoginFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null) listener.onLoginFailure("CCOM-1", "未知异常");
        }
    }
}
