/*
 * Runs a Maimai login against the crawler-cloud endpoint. login validates the username and
 * password, registers one listener and starts an HFundQueryTask on a new thread, and that task's
 * CloudResponse comes back to a main-looper handler. Only CCOM1000 counts as success; any other
 * code goes to onLoginFailure with the server's message.
 */
package com.lorrevik.crawler.cloud.sdk.maimai;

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
 * 脉脉登录
 * (1) 输入账号/密码 —> 登录成功
 * (2) 输入账号/密码 —> 登录失败
 */
public final class MaimaiAction extends HandlerTask {

    /**
     * Holds only the listener of the latest login; each login clears the earlier ones.
     */
    private SparseArray<OnMaimaiLoginListener> loginListeners = new SparseArray<>();

    public MaimaiAction(){
        // This handler does not read msg.arg1, because login is the only request this class sends.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(loginListeners != null && msg.obj != null && msg.obj instanceof CloudResponse){
                    CloudResponse response = (CloudResponse) msg.obj;
                    for(int i = 0; i < loginListeners.size(); i++){
                        OnMaimaiLoginListener listener = loginListeners.valueAt(i);
                        //CCOM1000 成功
                        if(TextUtils.equals(response.getCode(), "CCOM1000")){
                            if(listener != null){
                                listener.onLoginSuccess();
                            }
                        }else{
                            if(listener != null){
                                listener.onLoginFailure(response.getCode(), response.getMessage());
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * An empty username is checked before the password, so with both empty only the account prompt
     * is reported; these early failures leave the registered listener as it was.
     */
    public void login(String username, String pwd, OnMaimaiLoginListener listener){

        if(TextUtils.isEmpty(username)){
            if(listener != null){
                listener.onLoginFailure("CCOM-1", "请输入登录账号");
            }
        }else if(TextUtils.isEmpty(pwd)){
            if(listener != null){
                listener.onLoginFailure("CCOM-1", "请输入登录密码");
            }
        }else{
            // Only the latest listener is kept, and the next response that arrives is reported to
            // it.
            loginListeners.clear();
            if(listener != null){
                int key = listener.hashCode();
                loginListeners.put(key, listener);
            }
            try {
                // The inherited logTag is sent as it stands; nothing in this class assigns it.
                JSONObject jsonObject = CloudSdkConfig.newRequestBody(logTag);
                jsonObject.put("userName", username);
                jsonObject.put("pwd", pwd);
                // This task constructor takes no message type, which matches a handler that
                // ignores arg1.
                HFundQueryTask task = new HFundQueryTask("https://api.crawler-cloud.example/clweb/api/maimai/login", jsonObject.toString(), CloudSdkConfig.getHeaders(), handler);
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
