/*
 * Shared base for the operator actions. sendSms posts an SMS-code request to the given URL under
 * the current logTag and returns the result through the inherited handler, tagged with smsMsgType.
 * Each subclass shown sets that handler in its constructor and handles smsMsgType there.
 */
package com.lorrevik.crawler.cloud.sdk.mno;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lorrevik.crawler.cloud.sdk.CloudSdkConfig;
import com.lorrevik.crawler.cloud.sdk.util.SdkException;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;
import com.lorrevik.crawler.cloud.sdk.task.HFundQueryTask;
import com.lorrevik.crawler.cloud.sdk.task.HandlerTask;

import org.json.JSONObject;

/**
 * 封装了发送短信验证码的请求
 * 登录、授权、重置密码时均需要用到
 *
 */
class MnoSmsAction extends HandlerTask {

    /**
     * Value 3 differs from the subclasses' own types (1, 2 and 4), so their switch cases do not
     * clash.
     */
    protected final int smsMsgType = 3;

    /**
     * Holds only the listener of the latest SMS request.
     */
    protected SparseArray<OnMnoSendSmsListener> smsListeners = new SparseArray<>();


    /**
     * Fails at once with CCOM-1 when logTag is empty, because the request body holds only what
     * newRequestBody builds from logTag.
     */
    protected void sendSms(String url, final OnMnoSendSmsListener listener){
        if(TextUtils.isEmpty(logTag)){
            if(listener != null){
                listener.onSendSmsFailure("CCOM-1", "非法操作");
            }
            SdkLogger.error("非法请求(用户绕过login请求)");
        }else {
            // Only the latest listener is kept.
            smsListeners.clear();
            if(listener != null){
                int key = listener.hashCode();
                smsListeners.put(key, listener);
            }
            try {
                JSONObject jsonObject = CloudSdkConfig.newRequestBody(logTag);
                // The task gets the handler field as it is when sendSms runs, so the subclass
                // constructor must have assigned it first.
                HFundQueryTask task = new HFundQueryTask(url, jsonObject.toString(), CloudSdkConfig.getHeaders(), smsMsgType, handler);
                new Thread(task).start();
            }catch(SdkException sdkE){
                SdkLogger.error(sdkE);
                if(listener != null){
                    listener.onSendSmsFailure("CCOM-1", sdkE.getMessage());
                }
            }catch(Exception e){
                SdkLogger.error(e);
                if(listener != null){
                    listener.onSendSmsFailure("CCOM-1", "未知异常");
                }
            }
        }
    }
}
