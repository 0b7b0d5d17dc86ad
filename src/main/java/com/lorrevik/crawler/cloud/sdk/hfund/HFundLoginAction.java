/*
 * Drives a housing fund login flow against a remote service: listing supported cities, listing
 * login types for a city, logging in, and fetching a new captcha. Each public method builds a JSON
 * body with CloudSdkConfig.newRequestBody, starts an HFundQueryTask on a new thread, and the
 * main-thread handler built in the constructor sends the returned CloudResponse to the listener
 * stored for that request kind. The static logTag ties calls into a session: login with a null
 * captcha clears it, a CCOM3066 login response sets it, and a captcha retry of login and
 * getCaptcha both send it, so getCaptcha only proceeds once logTag has been set.
 */
package com.lorrevik.crawler.cloud.sdk.hfund;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorrevik.crawler.cloud.sdk.OnGetCaptchaListener;
import com.lorrevik.crawler.cloud.sdk.model.CloudResponse;
import com.lorrevik.crawler.cloud.sdk.CloudSdkConfig;
import com.lorrevik.crawler.cloud.sdk.task.HFundQueryTask;
import com.lorrevik.crawler.cloud.sdk.task.HandlerTask;
import com.lorrevik.crawler.cloud.sdk.util.ByteDecoder;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;
import com.lorrevik.crawler.cloud.sdk.util.SdkException;

import java.util.Map;

import org.json.JSONObject;

/**
 * Runs each request on its own thread and delivers the response on the main thread. Each request
 * kind keeps only the listener of its latest call, which receives the responses of that kind.
 */
public class HFundLoginAction extends HandlerTask {
    /**
     * Request kinds, passed to each HFundQueryTask; the handler switches on msg.arg1 against these
     * values to pick the listener array and callbacks.
     */
    final int supportCityWhat = 1;
    final int loginTypeWhat = 2;
    final int loginWhat = 3;
    final int captchaWhat = 4;
    /**
     * Each request method clears its array before adding, so each array holds at most one
     * listener, keyed by its hashCode.
     */
    private SparseArray<OnHFundGetSupportCityListener> supportCityListeners = new SparseArray<>();
    private SparseArray<OnHFundGetLoginTypeListener> loginTypeListeners = new SparseArray<>();
    private SparseArray<OnHFundLoginListener> loginListeners = new SparseArray<>();
    private SparseArray<OnGetCaptchaListener> captchaListeners = new SparseArray<>();

    public HFundLoginAction() {
        super();
        // Bound to the main looper, so response callbacks run on the main thread even though
        // requests run on worker threads.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message whose obj is not a CloudResponse triggers no callback at all.
                if (msg.obj != null && msg.obj instanceof CloudResponse) {
                    CloudResponse cloudResponse = (CloudResponse) msg.obj;
                    switch (msg.arg1) {
                        case supportCityWhat:
                            // Uses whichever listener is registered when the response arrives, not
                            // when the request was sent: if getSupportCityList is called with A
                            // and then B before A's response arrives, both responses go to B and A
                            // gets none.
                            for (int i = 0; i < supportCityListeners.size(); i++) {
                                OnHFundGetSupportCityListener onGetSupportCityListener = supportCityListeners.valueAt(i);
                                // Only CCOM1000 selects the success callback; any other code, null
                                // included, goes to the failure callback with the response's code
                                // and message.
                                if (TextUtils.equals(cloudResponse.getCode(), "CCOM1000")) {
                                    if (onGetSupportCityListener != null)
                                        onGetSupportCityListener.onGetSupportCitySuccess(cloudResponse.getSupportCityInfo());
                                } else {
                                    if (onGetSupportCityListener != null)
                                        onGetSupportCityListener.onGetSupportCityFailure(cloudResponse.getCode(), cloudResponse.getMessage());
                                }
                            }
                            break;
                        case loginTypeWhat:
                            for (int i = 0; i < loginTypeListeners.size(); i++) {
                                OnHFundGetLoginTypeListener onGetLoginTypeListener = loginTypeListeners.valueAt(i);
                                if (TextUtils.equals(cloudResponse.getCode(), "CCOM1000")) {
                                    if (onGetLoginTypeListener != null)
                                        onGetLoginTypeListener.onGetLoginTypeSuccess(cloudResponse.getLoginTypeInfo());
                                } else {
                                    // A failed login-type response also overwrites the shared
                                    // logTag, replacing any value saved by an earlier login.
                                    HFundLoginAction.logTag = cloudResponse.getLogTag();
                                    if (onGetLoginTypeListener != null)
                                        onGetLoginTypeListener.onGetLoginTypeFailure(cloudResponse.getCode(), cloudResponse.getMessage());
                                }
                            }
                            break;
                        case loginWhat:
                            for (int i = 0; i < loginListeners.size(); i++) {
                                OnHFundLoginListener onLoginListener = loginListeners.valueAt(i);
                                if (TextUtils.equals(cloudResponse.getCode(), "CCOM1000")) {
                                    if (onLoginListener != null) onLoginListener.onLoginSuccess();
                                } else if (TextUtils.equals(cloudResponse.getCode(), "CCOM3066")) {
                                    HFundLoginAction.logTag = cloudResponse.getLogTag();
                                    if (onLoginListener != null)
                                        onLoginListener.onInputCaptcha(ByteDecoder.decode(cloudResponse.getCaptchaData()), cloudResponse.getMessage());
                                } else {
                                    if (onLoginListener != null)
                                        onLoginListener.onLoginFailure(cloudResponse.getCode(), cloudResponse.getMessage());
                                }
                            }
                            break;
                        case captchaWhat:
                            if (captchaListeners != null)
                                for (int i = 0; i < captchaListeners.size(); i++) {
                                    OnGetCaptchaListener captchaListener = captchaListeners.valueAt(i);
                                    // On success the captcha data is run through ByteDecoder
                                    // before reaching onGetCaptchaSuccess.
                                    if (TextUtils.equals(cloudResponse.getCode(), "CCOM1000")) {
                                        if (captchaListener != null)
                                            captchaListener.onGetCaptchaSuccess(ByteDecoder.decode(cloudResponse.getCaptchaData()));
                                    } else {
                                        if (captchaListener != null)
                                            captchaListener.onGetCaptchaFailure(cloudResponse.getCode(), cloudResponse.getMessage());
                                    }
                                }
                            break;
                    }
                }
            }
        };
    }

    /**
     * 网络请求支持城市列表
     *
     * @param listener 回调监听器
     */
    public void getSupportCityList(OnHFundGetSupportCityListener listener) {
        // Clearing first drops any earlier listener, so an earlier pending response is delivered
        // here; with a null listener the array stays empty and the response reaches nobody.
        supportCityListeners.clear();
        if (listener != null) {
            int key = listener.hashCode();
            supportCityListeners.put(key, listener);
        }
        try {
            JSONObject accessDatas = CloudSdkConfig.newRequestBody(null);
            HFundQueryTask task = new HFundQueryTask("https://api.example/clweb/api/hfund/supportcity", accessDatas.toString(), CloudSdkConfig.getHeaders(), supportCityWhat, handler);
            new Thread(task).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onGetSupportCityFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onGetSupportCityFailure("CCOM-1", "未知异常");
        }
    }

    /**
     * 网络请求指定城市登录类型
     *
     * @param cityCode 城市Code
     * @param listener 回调监听器
     */
    public void getLoginType(String cityCode, OnHFundGetLoginTypeListener listener) {
        loginTypeListeners.clear();
        if (listener != null) {
            int key = listener.hashCode();
            loginTypeListeners.put(key, listener);
        }
        try {
            JSONObject accessDatas = CloudSdkConfig.newRequestBody(null);
            // JSONObject.put removes a key whose value is null, so a null cityCode leaves the
            // field out of the body.
            accessDatas.put("cityCode", cityCode);
            HFundQueryTask task = new HFundQueryTask("https://api.example/clweb/api/hfund/logintype", accessDatas.toString(), CloudSdkConfig.getHeaders(), loginTypeWhat, handler);
            new Thread(task).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onGetLoginTypeFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onGetLoginTypeFailure("CCOM-1", "未知异常");
        }
    }

    /**
     * 网络请求登录
     *
     * @param extraData 登录表单字段
     * @param captcha   验证码(第一次登录传输null)
     * @param cityCode  城市Code
     * @param loginType 登录类型
     * @param listener  回调监听器
     */
    public void login(Map<String, String> extraData, String captcha, String cityCode, String loginType, OnHFundLoginListener listener) {
        loginListeners.clear();
        if (listener != null) {
            int key = listener.hashCode();
            loginListeners.put(key, listener);
        }
        try {
            // 首次登录不带验证码时清除上次的会话标识
            if (captcha == null)
                logTag = null;
            // Built only after logTag is settled, so a retry sends the logTag saved from the
            // CCOM3066 response while a first attempt sends null.
            JSONObject accessDatas = CloudSdkConfig.newRequestBody(logTag);
            JSONObject loginData = new JSONObject();
            // A null extraData throws a NullPointerException here, which is caught below and
            // reported through onLoginFailure with the generic message.
            for (String key : extraData.keySet()) {
                loginData.put(key, extraData.get(key));
            }
            accessDatas.put("cityCode", cityCode);
            accessDatas.put("loginType", loginType);
            accessDatas.put("extraData", loginData);
            // Only retries carry the captcha key; a first attempt sends no such field.
            if (captcha != null)
                accessDatas.put("captcha", captcha);
            HFundQueryTask task = new HFundQueryTask("https://api.example/clweb/api/hfund/login", accessDatas.toString(), CloudSdkConfig.getHeaders(), loginWhat, handler);
            new Thread(task).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onLoginFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onLoginFailure("CCOM-1", "未知异常");
        }
    }

    /**
     * Passes a null captcha, so every call through this overload clears logTag first.
     */
    public void login(Map<String, String> extraData, String cityCode, String loginType, OnHFundLoginListener listener) {
        login(extraData, null, cityCode, loginType, listener);
    }

    /**
     * 网络请求验证码，需先调用login
     *
     * @param listener 回调监听器
     */
    public void getCaptcha(OnGetCaptchaListener listener) {
        // Rejects the call while logTag is null or empty, for example before any login response
        // has set it; the early return leaves captchaListeners untouched, so an earlier captcha
        // listener stays registered.
        if (TextUtils.isEmpty(logTag)) {
            if (listener != null)
                listener.onGetCaptchaFailure("CCOM-1", "非法操作");
            SdkLogger.log("非法请求(用户绕过login请求)");
            return;
        }
        captchaListeners.clear();
        if (listener != null) {
            int key = listener.hashCode();
            captchaListeners.put(key, listener);
        }
        try {
            // Carries the current logTag, the same value a captcha retry of login sends.
            JSONObject accessDatas = CloudSdkConfig.newRequestBody(logTag);
            HFundQueryTask task = new HFundQueryTask("https://api.example/clweb/api/hfund/getcaptcha", accessDatas.toString(), CloudSdkConfig.getHeaders(), captchaWhat, handler);
            new Thread(task).start();
        } catch (SdkException e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onGetCaptchaFailure("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            if (listener != null)
                listener.onGetCaptchaFailure("CCOM-1", "未知异常");
        }
    }
}
