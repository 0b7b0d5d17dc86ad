// Stand-in for the signing (sign-and-pay agreement) SDK behind PayAndSign, an outside billing
// service no registry serves. It answers unsigned: ret_code other than "0000".
package com.llpay.secure.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignPayTask {

    public SignPayTask(Activity activity) {
    }

    /** Blocks like the vendor's task (call it off the main thread); returns the result JSON. */
    public String signAndPay(String orderInfo) {
        try {
            return new JSONObject()
                    .put("ret_code", "1006")
                    .put("ret_msg", "用户未完成签约")
                    .put("no_order", new JSONObject(orderInfo).optString("no_order"))
                    .toString();
        } catch (JSONException e) {
            return "{\"ret_code\":\"1004\",\"ret_msg\":\"参数错误\"}";
        }
    }
}
