/*
 * Runs a JD login against the crawler-cloud login endpoint and reports the result through listener
 * callbacks. login checks its inputs, registers the caller's listener and builds a JSON body from
 * logTag and the credentials. It then runs an HFundQueryTask on a new thread, and the task's
 * result comes back to the handler built in the constructor, which uses msg.arg1 to choose the
 * listeners. A CCOM3069 reply stores the server's logTag, so a following login that carries
 * smsCode continues that session, while a login without smsCode drops it.
 */
package com.lorrevik.crawler.cloud.sdk.jd;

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
 * 京东登录
 * (1) 输入登录账号/密码 —>登录 —>弹出短信验证码
 * (2) 输入登录账号/密码  —>登录  —>登录成功
 */
public class JdLoginAction extends HandlerTask {

    /**
     * Given to the task with each login request; the handler compares msg.arg1 with it to pick
     * loginListeners.
     */
    final int loginMsgType = 1;

    /**
     * Value of msg.arg1 that sends a response to smsListeners instead of loginListeners.
     */
    final int smsMsgType = 2;

    /**
     * Holds only the listener of the latest login; each login clears the earlier ones.
     */
    private SparseArray<OnJdLoginListener> loginListeners = new SparseArray<>();

    private SparseArray<OnJdSendLoginSmsListener> smsListeners = new SparseArray<>();

    /**
     * The handler runs on the main looper, so every listener callback below happens on the UI
     * thread even though the request runs on a worker thread.
     */
    public JdLoginAction() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message whose obj is null or not a CloudResponse is dropped without any
                // callback.
                if(msg.obj != null && msg.obj instanceof CloudResponse){
                    CloudResponse response = (CloudResponse) msg.obj;
                    if(msg.arg1 == loginMsgType){
                        if(loginListeners != null){
                            for(int i = 0; i < loginListeners.size(); i++){
                                OnJdLoginListener listener = loginListeners.valueAt(i);
                                //CCOM1000 成功
                                if(TextUtils.equals(response.getCode(), "CCOM1000")){
                                    if(listener != null){
                                        listener.onLoginSuccess();
                                    }
                                    //CCOM3069 需要输入登录短信验证码
                                }else if(TextUtils.equals(response.getCode(), "CCOM3069")){
                                    // Keeps the server's session tag so that the next login with
                                    // smsCode sends it back in the body.
                                    logTag = response.getLogTag();
                                    if(listener != null){
                                        listener.onInputLoginSmsCode();
                                    }
                                }else{
                                    // Every code other than CCOM1000 and CCOM3069 reaches the
                                    // listener as a failure with the server's message.
                                    if(listener != null){
                                        listener.onLoginFailure(response.getCode(), response.getMessage());
                                    }
                                }
                            }
                        }
                    }else if(msg.arg1 == smsMsgType){
                        if(smsListeners != null){
                            for(int i = 0; i < smsListeners.size(); i++){
                                OnJdSendLoginSmsListener listener = smsListeners.valueAt(i);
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
                    }
                }
            }

        };
    }

    /**
     * Same as the four-argument form with no SMS code, which also clears logTag.
     */
    public void login(String username, String pwd, OnJdLoginListener listener){
        login(username, pwd, null, listener);
    }

    public void login(String username, String pwd, String smsCode, OnJdLoginListener listener){
        // This runs before validation, so even a rejected call without smsCode forgets an earlier
        // CCOM3069 session.
        if(TextUtils.isEmpty(smsCode)){
            logTag = null;
        }
        if(TextUtils.isEmpty(username)){
            if(listener != null){
                listener.onLoginFailure("CCOM-1", "请输入登录账号");
            }
        }else if(TextUtils.isEmpty(pwd)){
            if(listener != null){
                listener.onLoginFailure("CCOM-1", "请输入登录密码");
            }
        }else{
            // Only this call's listener is kept; a response is delivered to whichever listener is
            // registered when it arrives.
            loginListeners.clear();
            if(listener != null){
                int key = listener.hashCode();
                loginListeners.put(key, listener);
            }
            try {
                // Example: login("u","p",l) sends a body built from a null logTag; after CCOM3069,
                // login("u","p","123456",l) sends the stored logTag plus smsCode.
                JSONObject jsonObject = CloudSdkConfig.newRequestBody(logTag);
                jsonObject.put("userName", username);
                jsonObject.put("pwd", pwd);
                if(!TextUtils.isEmpty(smsCode)){
                    jsonObject.put("smsCode", smsCode);
                }
                HFundQueryTask task = new HFundQueryTask("https://api.crawler-cloud.example/clweb/api/jd/login", jsonObject.toString(), CloudSdkConfig.getHeaders(), loginMsgType, handler);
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

}
