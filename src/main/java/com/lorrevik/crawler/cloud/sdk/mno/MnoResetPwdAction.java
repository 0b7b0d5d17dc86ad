/*
 * Resets an operator service password in rounds that the server drives. resetPwd(listener) clears
 * logTag and sends an empty reset request. A CCOM4211 reply stores logTag and passes the extra
 * fields and message to the listener. sendResetPwdSmsCode can then request a code, and the
 * four-argument resetPwd sends the code, new password and contact numbers under the same logTag.
 * Results come back on the main-looper handler sorted by msg.arg1, and CCOM1000 clears logTag.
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 运营商重置密码
 */
public class MnoResetPwdAction extends MnoSmsAction {

    /**
     * Value 4 differs from the base smsMsgType of 3, so both kinds of result share one switch.
     */
    private final int resetPwdMsgType = 4;

    /**
     * Holds only the listener of the latest resetPwd call.
     */
    private SparseArray<OnMnoResetPwdListener> resetPwdListeners = new SparseArray<>();

    public MnoResetPwdAction(){
        // Main looper for UI-thread callbacks. Results go to the registered listener of the
        // matching type.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only CloudResponse objects are handled; anything else produces no callback.
                if((smsListeners != null || resetPwdListeners != null) && msg.obj != null && msg.obj instanceof CloudResponse){
                    CloudResponse response = (CloudResponse) msg.obj;
                    switch(msg.arg1){
                        case resetPwdMsgType:
                            if(resetPwdListeners != null) {
                                for (int i = 0; i < resetPwdListeners.size(); i++) {
                                    OnMnoResetPwdListener listener = resetPwdListeners.valueAt(i);
                                    //CCOM1000 成功
                                    if (TextUtils.equals(response.getCode(), "CCOM1000")) {
                                        //操作成功，清空logtag
                                        logTag = null;
                                        if (listener != null) {
                                            listener.onResetPwdSuccess();
                                        }
                                    }//CCOM4211 可能需要输入附加数据
                                    else if (TextUtils.equals(response.getCode(), "CCOM4211")) {
                                        // Keeps the session tag from this reply, and the next
                                        // resetPwd and sendResetPwdSmsCode both send it.
                                        logTag = response.getLogTag();
                                        if (listener != null) {
                                            // The six extras and the message are passed on in
                                            // order, as the response holds them.
                                            listener.onResetPwdInputExtraData(
                                                    response.getExtra1(),
                                                    response.getExtra2(),
                                                    response.getExtra3(),
                                                    response.getExtra4(),
                                                    response.getExtra5(),
                                                    response.getExtra6(),
                                                    response.getMessage()
                                            );
                                        }
                                    } else {
                                        // Other codes become failures and leave logTag in place,
                                        // so the caller can correct the input and call resetPwd
                                        // again.
                                        if (listener != null) {
                                            listener.onResetPwdFailure(response.getCode(), response.getMessage());
                                        }
                                    }
                                }
                            }
                            break;
                        // Results of sendResetPwdSmsCode land here through the handler that
                        // sendSms passes to its task.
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
     * 运营商重置密码
     *
     * @param code 短信验证码
     * @param pwd  服务密码
     * @param callNumbers 联系人号码
     * @param listener
     */

    public void resetPwd(String code, String pwd, List<String> callNumbers, OnMnoResetPwdListener listener){
        // This form checks none of its arguments: null values are left out by org.json, and empty
        // strings are sent as they are.
        resetPwdListeners.clear();
        if(listener != null) {
            int key = listener.hashCode();
            resetPwdListeners.put(key, listener);
        }

        try {
            // Sends the stored logTag, which is normally the one from a CCOM4211 reply.
            JSONObject jsonObject = CloudSdkConfig.newRequestBody(logTag);
            // A null code or pwd removes the key instead of sending a null value.
            jsonObject.put("smsCode", code);
            jsonObject.put("pwd", pwd);
            // The numbers go out as a JSON array. A null list leaves the key out.
            jsonObject.put("callNumbers", callNumbers == null ? null : new JSONArray(callNumbers));
            // resetPwdMsgType tags the result so the handler reaches the reset branch.
            HFundQueryTask task = new HFundQueryTask("https://api.crawler-cloud.example/clweb/api/mno/resetpwd", jsonObject.toString(), CloudSdkConfig.getHeaders(), resetPwdMsgType, handler);
            new Thread(task).start();
        }catch(SdkException sdkE){
            SdkLogger.error(sdkE);
            if(listener != null){
                listener.onResetPwdFailure("CCOM-1", sdkE.getMessage());
            }
        }catch(Exception e){
            SdkLogger.error(e);
            if(listener != null){
                listener.onResetPwdFailure("CCOM-1", "未知异常");
            }
        }
    }

    public void resetPwd(OnMnoResetPwdListener listener){
        // With logTag cleared and all three values null, the body holds only what
        // newRequestBody(null) puts in.
        logTag = null;
        resetPwd(null, null, null, listener);
    }

    /**
     * logTag is checked here and again in sendSms, and both checks give CCOM-1 if no reset round
     * has stored one.
     */
    public void sendResetPwdSmsCode(OnMnoSendSmsListener listener){
        if(TextUtils.isEmpty(logTag)){
            if(listener != null){
                listener.onSendSmsFailure("CCOM-1", "非法操作");
            }
            SdkLogger.error("非法请求(用户绕过resetpwd请求)");
        }else {
            sendSms("https://api.crawler-cloud.example/clweb/api/mno/sendresetpwdsms", listener);
        }
    }

}
