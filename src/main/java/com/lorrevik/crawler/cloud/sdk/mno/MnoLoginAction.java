/*
 * Logs in to an operator account with the service password and follows up to two server prompts
 * before success. login sends the password, an optional smsCode and the current logTag through an
 * HFundQueryTask thread. The main-looper handler reads msg.arg1 and reports either a login result
 * or the result of an SMS send. A CCOM3014 or CCOM3069 reply stores the server's logTag:
 * sendLoginSmsCode requires it, a later login with smsCode sends it back, and CCOM3014 hands over
 * to the separate authorization flow. Success, or a login without smsCode, clears logTag.
 */
package com.lorrevik.crawler.cloud.sdk.mno;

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

import org.json.JSONObject;

/**
 * 运营商登录
 * (1) 输入登录密码（直接登录）—>登录成功
 * (2) 输入登录密码（直接登录）—>登录失败
 * (3) 输入登录密码（直接登录） —>resp_code为"CCOM3014"出现“需要输入授权验证码”提示，弹出输入框，请输入手机短信上的验证码。走授权接口
 * (4) 输入登录密码（点击获取短信验证码）—>弹出短信验证码—>登录成功
 */
public class MnoLoginAction extends MnoSmsAction {

    /**
     * Value 1 differs from the base smsMsgType of 3, so both kinds of result can share one
     * handler.
     */
    private final int loginMsgType = 1;

    /**
     * Holds at most the listener of the latest login call.
     */
    private SparseArray<OnMnoLoginListener> loginListeners = new SparseArray<>();

    public MnoLoginAction() {

        // Main looper, so callbacks reach the UI thread. Each result is sent to the registered
        // listener of its type.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // An obj that is not a CloudResponse is ignored and produces no callback.
                if((loginListeners != null || smsListeners != null) && msg.obj != null && msg.obj instanceof CloudResponse){
                    CloudResponse response = (CloudResponse) msg.obj;
                    switch(msg.arg1){
                        case loginMsgType:
                            if(loginListeners != null) {
                                for (int i = 0; i < loginListeners.size(); i++) {
                                    OnMnoLoginListener listener = loginListeners.valueAt(i);
                                    //CCOM1000 成功
                                    if (TextUtils.equals(response.getCode(), "CCOM1000")) {
                                        //操作成功，清空logtag
                                        logTag = null;
                                        if (listener != null) {
                                            listener.onLoginSuccess();
                                        }
                                    }//CCOM3014 需要输入授权验证码
                                    else if (TextUtils.equals(response.getCode(), "CCOM3014")) {
                                        // Stores the session tag that the authorization calls
                                        // need.
                                        logTag = response.getLogTag();
                                        if (listener != null) {
                                            listener.onInputAuthSmsCode();
                                        }
                                    }//CCOM3069 需要输入登录短信验证码
                                    else if (TextUtils.equals(response.getCode(), "CCOM3069")) {
                                        // Stores the session tag so that sendLoginSmsCode passes
                                        // its check and login(pwd, smsCode) continues this
                                        // session.
                                        logTag = response.getLogTag();
                                        if (listener != null) {
                                            listener.onInputLoginSmsCode();
                                        }
                                    } else {
                                        // Any other code is reported with the server's message as
                                        // a plain failure and leaves logTag as it was.
                                        if (listener != null) {
                                            listener.onLoginFailure(response.getCode(), response.getMessage());
                                        }
                                    }
                                }
                            }
                            break;
                        // Results of sendLoginSmsCode arrive here because sendSms hands this
                        // class's handler to its task.
                        case smsMsgType:
                            if(smsListeners != null){
                                for(int i = 0; i < smsListeners.size(); i++){
                                    OnMnoSendSmsListener listener = smsListeners.valueAt(i);

                                    if(TextUtils.equals(response.getCode(), "CCOM1000")){
                                        if(listener != null){
                                            listener.onSendSmsSuccess();
                                        }
                                    }else{
                                        if(listener != null){
                                            listener.onSendSmsFailure(response.getCode(), response.getMessage());
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        };
    }

    /**
     * 不带短信验证码登录
     * @param pwd 服务密码
     * @param listener
     */
    public void login(String pwd, OnMnoLoginListener listener){
        // A null code makes the three-argument form clear logTag.
        login(pwd, null, listener);
    }

    public void login(String pwd, String smsCode, OnMnoLoginListener listener){

        // Clearing happens before the password check, so even a rejected call without smsCode ends
        // a pending session.
        if(TextUtils.isEmpty(smsCode)){
            logTag = null;
        }

        if(TextUtils.isEmpty(pwd)){
            if(listener != null){
                listener.onLoginFailure("CCOM-1", "请输入服务密码");
            }
        }else{
            // Replaces any earlier listener; the next login response goes to this one.
            loginListeners.clear();
            if(listener != null){
                int key = listener.hashCode();
                loginListeners.put(key, listener);
            }
            try {
                JSONObject jsonObject = CloudSdkConfig.newRequestBody(logTag);
                jsonObject.put("pwd", pwd);
                // When smsCode is null, org.json removes the key, so a plain login sends no
                // smsCode field.
                jsonObject.put("smsCode", smsCode);
                // Example: login("pwd", l) gets CCOM3069 and stores logTag, sendLoginSmsCode(s)
                // then passes its check, and login("pwd", "123456", l) sends that logTag with the
                // code.
                HFundQueryTask task = new HFundQueryTask("https://api.crawler-cloud.example/clweb/api/mno/login", jsonObject.toString(), CloudSdkConfig.getHeaders(), loginMsgType, handler);
                new Thread(task).start();
            }catch(SdkException sdkE){
                SdkLogger.error(sdkE);
                if(listener != null){
                    listener.onLoginFailure("CCOM-1", sdkE.getMessage());
                }
            }catch(Exception e){
                SdkLogger.error(e);
                if(listener != null){
                    listener.onLoginFailure("CCOM-1", "未知异常");
                }
            }
        }
    }

    /**
     * Fails with CCOM-1 unless an earlier response has stored logTag.
     */
    public void sendLoginSmsCode(OnMnoSendSmsListener listener){
        sendSms("https://api.crawler-cloud.example/clweb/api/mno/sendloginsms", listener);
    }

}
