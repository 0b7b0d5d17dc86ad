/*
 * Sends login and task-finish requests to the credit service, each on its own new thread, with
 * results posted back through a main-looper handler. doLogin checks the input, keeps only the
 * newest listener and builds the JSON body from CloudSdkConfig. handleMessage then maps the
 * response code onto that listener. The logTag field is shared across calls: a CCOM3069 reply sets
 * it, and a later login with an SMS code or a taskFinish sends it back.
 */
package com.lorrevik.crawler.cloud.sdk.zm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorrevik.crawler.cloud.sdk.CloudSdkConfig;
import com.lorrevik.crawler.cloud.sdk.model.CloudResponse;
import com.lorrevik.crawler.cloud.sdk.util.SdkException;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;
import com.lorrevik.crawler.cloud.sdk.task.HFundQueryTask;
import com.lorrevik.crawler.cloud.sdk.task.HandlerTask;

import org.json.JSONObject;

/**
 * Sends zm login and task-finish requests on background threads and reports results on the main
 * thread to the listener of the latest login.
 */
public class ZmLoginAction extends HandlerTask {
    /**
     * Holds only the listener of the latest login; each login clears the earlier ones.
     */
    private SparseArray<OnZmLoginListener> listeners = new SparseArray<>();
    /**
     * Each request carries its type into HFundQueryTask, and handleMessage compares msg.arg1 with
     * it. Only login replies reach listeners, so taskFinish replies are dropped.
     */
    final int loginMsgType = 1;
    final int taskFinishMsgType = 2;
    
    public ZmLoginAction() {
        // handler is inherited and bound to the main looper, so every listener callback runs on
        // the main thread, whichever worker thread finished the request.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages whose obj is not a CloudResponse are ignored.
                if (msg.obj != null && msg.obj instanceof CloudResponse) {
                    CloudResponse response = (CloudResponse) msg.obj;
                    if (msg.arg1 == loginMsgType && listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            OnZmLoginListener listener = listeners.valueAt(i);
                            // Response codes: CCOM1000 means success, CCOM3069 means an SMS code
                            // is needed, and any other code goes to onLoginFailure with the
                            // server's message.
                            if (TextUtils.equals(response.getCode(), "CCOM1000")) {//登录成功
                                if (listener != null) listener.onLoginSuccess();
                            } else if (TextUtils.equals(response.getCode(), "CCOM3069")) {//用户需要输入短信验证码
                                // Storing the tag lets the follow-up call that carries the SMS
                                // code continue the same server session.
                                logTag = response.getLogTag();
                                if (listener != null) listener.onInputLoginSmsCode();
                            } else {
                                if (listener != null) listener.onLoginFailure(response.getCode(), response.getMessage());
                            }
                        }
                    }
                }
            }
        };
    }
    
    public void login4Sms(String userName, OnZmLoginListener listener) {
        login4Sms(userName, null, listener);
    }
    
    public void login4Sms(String userName, String smsCode, OnZmLoginListener listener) {
        doLogin(userName, null, smsCode, "tbsms", listener);
    }
    
    public void login4Pwd(String userName, String pwd, OnZmLoginListener listener) {
        login4Pwd(userName, pwd, null, listener);
    }
    
    public void login4Pwd(String userName, String pwd, String smsCode, OnZmLoginListener listener) {
        doLogin(userName, pwd, smsCode, "tb", listener);
    }
    
    private void doLogin(String userName, String pwd, String smsCode, String loginType, OnZmLoginListener listener) {
        // A call without an SMS code starts a fresh session. For example, login4Pwd(u, p) gets
        // CCOM3069 and sets logTag, then login4Pwd(u, p, code) keeps and sends that tag.
        if (TextUtils.isEmpty(smsCode)) logTag = null;
        // Input errors are reported at once on the caller's thread with code CCOM-1. No request is
        // sent and the registered listeners stay unchanged.
        if (TextUtils.isEmpty(userName)) {
            if (listener != null) {
                if (TextUtils.equals(loginType, "tb")) listener.onLoginFailure("CCOM-1", "请输入淘宝登录账号");
                else listener.onLoginFailure("CCOM-1", "请输入淘宝绑定手机号");
            }
            return;
        }
        // Only the password type needs a password, and only it sends one. The tbsms type sends
        // just the user name and SMS code.
        if (TextUtils.equals(loginType, "tb") && TextUtils.isEmpty(pwd)) {
            if (listener != null) listener.onLoginFailure("CCOM-1", "请输入淘宝登录密码");
            return;
        }
        // Clearing first means that a reply to an earlier, still running request is delivered to
        // this newer listener. A null listener leaves none registered.
        listeners.clear();
        if (listener != null) {
            int tag = listener.hashCode();
            listeners.put(tag, listener);
        }
        try {
            // SdkException messages are passed to the listener as they are. Any other exception
            // becomes a generic unknown-error failure.
            JSONObject params = CloudSdkConfig.newRequestBody(logTag);
            params.put("userName", userName);
            params.put("loginType", loginType);
            if (TextUtils.equals(loginType, "tb")) params.put("pwd", pwd);
            if (!TextUtils.isEmpty(smsCode)) params.put("smsCode", smsCode);
            HFundQueryTask queryTask = new HFundQueryTask("https://credit.api.example/clweb/api/zm/login", params.toString(), CloudSdkConfig.getHeaders(), loginMsgType, handler);
            new Thread(queryTask).start();
            
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null) listener.onLoginFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null) listener.onLoginFailure("CCOM-1", "未知异常");
        }
    }
    
    /**
     * 任务完成，通知服务端结束任务
     */
    public void taskFinish() {
        // Sends the current logTag, which may be null if no SMS step happened or a later login
        // reset it. Failures are only logged, since this method has no callback.
        try {
            JSONObject params = CloudSdkConfig.newRequestBody(logTag);
            HFundQueryTask queryTask = new HFundQueryTask("https://credit.api.example/clweb/api/zm/taskfinish", params.toString(), CloudSdkConfig.getHeaders(), taskFinishMsgType, handler);
            new Thread(queryTask).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
        } catch (Exception e) {
            SdkLogger.error(e);
        }
    }
    
}
