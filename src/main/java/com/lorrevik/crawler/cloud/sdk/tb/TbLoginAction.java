/*
 * Runs a multi-step login by password or by SMS, plus requests that send the login SMS code, and
 * reports results to listeners on the main thread. doLogin and doSendSmsCode check input, keep one
 * listener each, build a JSON body from CloudSdkConfig.newRequestBody(logTag) and start an
 * HFundQueryTask on a new thread. The handler sorts replies by msg.arg1 into login or SMS-send
 * callbacks. The logTag field carries state between the steps: a CCOM3069 login reply stores it,
 * doSendSmsCode refuses to run without it, and a login call with no smsCode clears it. The
 * expected order is therefore: login, then sendSmsCode4Pwd or sendSmsCode4Sms, then login again
 * with the code.
 */
package com.lorrevik.crawler.cloud.sdk.tb;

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
 * 淘宝登录
 */
public class TbLoginAction extends HandlerTask {
    /**
     * The handler compares msg.arg1 against these codes; requests pass loginMsg or sendSmsMsg to
     * HFundQueryTask.
     */
    final int loginMsg = 1;
    final int sendSmsMsg = 2;
    final int smsLoginMsg = 3;
    /**
     * Both password and SMS login listeners live here; each call keeps only its own listener.
     */
    private SparseArray<OnTbLoginListener> loginListeners = new SparseArray<>();
    /**
     * Holds only the listener of the latest send-SMS call, because doSendSmsCode clears it before
     * adding one.
     */
    private SparseArray<OnTbSendLoginSmsListener> smsListeners = new SparseArray<>();

    public TbLoginAction() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A null payload, or one that is not a CloudResponse, is dropped with no callback.
                if (msg.obj == null) return;
                if (msg.obj instanceof CloudResponse) {
                    CloudResponse response = (CloudResponse) msg.obj;
                    // Replies to password login and to SMS login both go to the login listeners.
                    if (msg.arg1 == loginMsg || msg.arg1 == smsLoginMsg) {
                        if (loginListeners == null) return;
                        for (int i = 0; i < loginListeners.size(); i++) {
                            OnTbLoginListener listener = loginListeners.valueAt(i);
                            if (TextUtils.equals(response.getCode(), "CCOM1000")) {
                                if (listener != null) listener.onLoginSuccess();
                            } else if (TextUtils.equals(response.getCode(), "CCOM3069")) {
                                // The logTag is stored before the listener check, so it is kept
                                // even with no listener; the next login or send-SMS call then
                                // sends it in the request body.
                                logTag = response.getLogTag();
                                if (listener != null) {
                                    listener.onInputLoginSmsCode();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onLoginFailure(response.getCode(), response.getMessage());
                                }
                            }
                        }
                    } else if (msg.arg1 == sendSmsMsg) {
                        if (smsListeners == null) return;
                        for (int i = 0; i < smsListeners.size(); i++) {
                            OnTbSendLoginSmsListener listener = smsListeners.valueAt(i);
                            if (TextUtils.equals(response.getCode(), "CCOM1000")) {
                                if (listener != null) listener.onSendSmsSuccess();
                            } else {
                                if (listener != null) {
                                    listener.onSendSmsFailure(response.getCode(), response.getMessage());
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * 淘宝短信登陆
     *
     * @param userName 淘宝登陆账号
     * @param listener OnTbLoginListener
     */
    public void login4Sms(String userName, OnTbLoginListener listener) {
        // A null code makes doLogin clear logTag, so this starts the SMS flow afresh.
        login4Sms(userName, null, listener);
    }

    /**
     * 淘宝短信登陆
     *
     * @param userName 淘宝登陆账号
     * @param smsCode  淘宝登陆短信验证码
     * @param listener OnTbLoginListener
     */
    public void login4Sms(String userName, String smsCode, OnTbLoginListener listener) {
        // Type 2 skips the password check and leaves pwd out of the body.
        doLogin(userName, null, smsCode, 2, listener);
    }

    /**
     * 密码登陆
     *
     * @param userName 淘宝登陆账号
     * @param pwd      淘宝登陆密码
     * @param listener OnTbLoginListener
     */
    public void login4Pwd(String userName, String pwd, OnTbLoginListener listener) {
        login4Pwd(userName, pwd, null, listener);
    }

    /**
     * 密码登陆
     *
     * @param userName 淘宝登陆账号
     * @param pwd      淘宝登陆密码
     * @param smsCode  淘宝登陆短信验证码
     * @param listener OnTbLoginListener
     */
    public void login4Pwd(String userName, String pwd, String smsCode, OnTbLoginListener listener) {
        // Type 1 needs a non-empty password and sends it in the body.
        doLogin(userName, pwd, smsCode, 1, listener);
    }

    private void doLogin(String userName, String pwd, String smsCode, int type, OnTbLoginListener listener) {
        // A call with no SMS code counts as a first step, so any logTag from an earlier reply is
        // dropped and newRequestBody gets null. For example, login4Pwd(user, pwd, listener) after
        // a CCOM3069 reply starts over, while login4Pwd(user, pwd, "123456", listener) keeps the
        // stored logTag.
        if (TextUtils.isEmpty(smsCode)) logTag = null;
        if (TextUtils.isEmpty(userName)) {
            if (listener != null) listener.onLoginFailure("CCOM-1", "请输入登录账号");
            return;
        }
        if (TextUtils.isEmpty(pwd) && type == 1) {
            if (listener != null) listener.onLoginFailure("CCOM-1", "请输入登录密码");
            return;
        }
        // Clearing before the request means a late reply to an earlier login reaches the listener
        // stored here.
        loginListeners.clear();
        if (listener != null) {
            final int listenerCode = listener.hashCode();
            loginListeners.put(listenerCode, listener);
        }
        try {
            JSONObject jsonParam = CloudSdkConfig.newRequestBody(logTag);
            jsonParam.put("userName", userName);
            // The password goes into the body only for type 1, and smsCode only when it is
            // non-empty.
            if (type == 1) jsonParam.put("pwd", pwd);
            jsonParam.put("type", type);
            if (!TextUtils.isEmpty(smsCode)) jsonParam.put("smsCode", smsCode);
            // The request is tagged with loginMsg so the handler routes the reply to
            // loginListeners.
            HFundQueryTask loginTask = new HFundQueryTask("https://credit.provider.example/clweb/api/tb/login", jsonParam.toString(),
                    CloudSdkConfig.getHeaders(), loginMsg, handler);
            new Thread(loginTask).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null) listener.onLoginFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null) listener.onLoginFailure("CCOM-1", "未知异常");
        }
    }

    /**
     * 发送密码登陆短信验证码
     *
     * @param listener OnTbSendLoginSmsListener
     */
    public void sendSmsCode4Pwd(OnTbSendLoginSmsListener listener) {
        // The type value is sent as "type" in the body: 1 for the password flow, 2 for the
        // SMS-login flow.
        doSendSmsCode(1, listener);
    }

    /**
     * 发送短信登陆验证码
     *
     * @param listener OnTbSendLoginSmsListener
     */
    public void sendSmsCode4Sms(OnTbSendLoginSmsListener listener) {
        doSendSmsCode(2, listener);
    }

    private void doSendSmsCode(int type, OnTbSendLoginSmsListener listener) {
        // A logTag is set only by a CCOM3069 login reply here; without one the request is refused
        // with CCOM-1 and logged, and smsListeners is left unchanged.
        if (TextUtils.isEmpty(logTag)) {
            if (listener != null) listener.onSendSmsFailure("CCOM-1", "非法操作");
            SdkLogger.error("非法请求(用户绕过login请求)");
            return;
        }
        smsListeners.clear();
        if (listener != null) {
            final int listenerCode = listener.hashCode();
            smsListeners.put(listenerCode, listener);
        }
        try {
            // The body holds only the stored logTag and the type; no account data is sent with
            // this request.
            JSONObject jsonParam = CloudSdkConfig.newRequestBody(logTag);
            jsonParam.put("type", type);
            HFundQueryTask smsTask = new HFundQueryTask("https://credit.provider.example/clweb/api/tb/sendloginsms", jsonParam.toString(),
                    CloudSdkConfig.getHeaders(), sendSmsMsg, handler);
            new Thread(smsTask).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null) listener.onSendSmsFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null) listener.onSendSmsFailure("CCOM-1", "未知异常");
        }
    }
}
