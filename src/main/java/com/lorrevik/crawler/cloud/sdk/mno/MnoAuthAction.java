/*
 * Handles the operator authorization step that follows a CCOM3014 login reply. sendAuthSmsCode
 * asks the server to text an authorization code, and verifyAuthSmsCode submits that code. Both
 * calls need logTag to hold a session tag already, and both run HFundQueryTask threads whose
 * results reach the main-looper handler built here. The handler sorts results by msg.arg1, sending
 * authMsgType to the auth listener and the inherited smsMsgType to the SMS listener, and a
 * successful verification clears logTag.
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
 * 运营商授权
 * 在登录时，有“需要输入授权验证码”提示(CCOM3014)，需要调用发送授权短信接口(sendauthsms)和输入授权短信接口(verifyauthsms)
 */
public class MnoAuthAction extends MnoSmsAction {

    /**
     * Value 2 differs from the base smsMsgType of 3, so both can be case labels in the same
     * switch.
     */
    private final int authMsgType = 2;

    /**
     * Holds at most one listener, because verifyAuthSmsCode clears the map before it registers
     * one.
     */
    private SparseArray<OnMnoAuthListener> authListeners = new SparseArray<>();


    public MnoAuthAction() {
        // Assigning the inherited handler here is what lets sendSms in the base class route its
        // results to the smsMsgType branch below.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The map checks pass for any constructed instance; the filter that matters is
                // that obj must be a CloudResponse.
                if((authListeners != null || smsListeners != null) && msg.obj != null && msg.obj instanceof CloudResponse){
                    CloudResponse response = (CloudResponse) msg.obj;
                    switch(msg.arg1){
                        case authMsgType:
                            if(authListeners != null) {
                                for (int i = 0; i < authListeners.size(); i++) {
                                    OnMnoAuthListener listener = authListeners.valueAt(i);
                                    //CCOM1000 成功
                                    if (TextUtils.equals(response.getCode(), "CCOM1000")) {
                                        //操作成功，清空logtag
                                        logTag = null;
                                        if (listener != null) {
                                            listener.onAuthSuccess();
                                        }
                                    } else {
                                        // A failed verification keeps logTag, so the user can
                                        // retry or request another code in the same session.
                                        if (listener != null) {
                                            listener.onAuthFailure(response.getCode(), response.getMessage());
                                        }
                                    }
                                }
                            }
                            break;
                        case smsMsgType:
                            if(smsListeners != null) {
                                for (int i = 0; i < smsListeners.size(); i++) {
                                    OnMnoSendSmsListener listener = smsListeners.valueAt(i);
                                    if (TextUtils.equals(response.getCode(), "CCOM1000")) {
                                        if (listener != null) {
                                            listener.onSendSmsSuccess();
                                        }
                                    } else {
                                        if (listener != null) {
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

    public void verifyAuthSmsCode(String smsCode, OnMnoAuthListener listener){
        // Without a stored logTag there is no session to verify against, so the call fails at once
        // with CCOM-1 and sends nothing.
        if(TextUtils.isEmpty(logTag)){
            if(listener != null){
                listener.onAuthFailure("CCOM-1", "非法操作");
            }
            SdkLogger.error("非法请求(用户绕过login请求)");
        }else if(TextUtils.isEmpty(smsCode)){
            if(listener != null) {
                listener.onAuthFailure("CCOM-1", "请输入短信验证码");
            }
            SdkLogger.error("输入短信验证码为空");
        } else{
            authListeners.clear();
            if(listener != null){
                int key = listener.hashCode();
                authListeners.put(key, listener);
            }

            try {
                // The body carries the stored logTag plus the code, for example the logTag from a
                // CCOM3014 reply and smsCode "123456".
                JSONObject jsonObject = CloudSdkConfig.newRequestBody(logTag);
                jsonObject.put("smsCode", smsCode);

                HFundQueryTask task = new HFundQueryTask("https://api.crawler-cloud.example/clweb/api/mno/verifyauthsms", jsonObject.toString(), CloudSdkConfig.getHeaders(), authMsgType, handler);
                new Thread(task).start();
            }catch(SdkException sdkE){
                SdkLogger.error(sdkE);
                if(listener != null){
                    listener.onAuthFailure("CCOM-1", sdkE.getMessage());
                }
            }catch(Exception e){
                SdkLogger.error(e);
                if(listener != null){
                    listener.onAuthFailure("CCOM-1", "未知异常");
                }
            }
        }
    }

    /**
     * Delegates to sendSms, which applies the same logTag check and reports through the smsMsgType
     * branch.
     */
    public void sendAuthSmsCode(OnMnoSendSmsListener listener){
        sendSms("https://api.crawler-cloud.example/clweb/api/mno/sendauthsms", listener);
    }

}
