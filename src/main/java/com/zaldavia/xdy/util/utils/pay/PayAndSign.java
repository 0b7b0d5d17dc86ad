package com.zaldavia.xdy.util.utils.pay;

import com.llpay.secure.sdk.SignPayTask;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.network.response.SignMessageResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.UIHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连连签约支付：用后台给的签约参数调起签约，签约成功即完成付租
 */
public class PayAndSign {

    private static final String SUCCESS_CODE = "0000";

    private final BaseActivity activity;

    public PayAndSign(BaseActivity activity) {
        this.activity = activity;
    }

    public void sign(SignMessageResponse data, String orderId, String days, String dayRent) {
        String orderInfo;
        try {
            // put with a null value drops the key, so a field the response left out is simply
            // absent from the order.
            orderInfo = new JSONObject()
                    .put("oid_partner", data.getOidPartner())
                    .put("user_id", data.getUserId())
                    .put("sign_type", data.getSignType())
                    .put("sign", data.getSign())
                    .put("risk_item", data.getRiskItem())
                    .put("no_order", orderId)
                    .put("info_order", String.format("租期%s天，日租金%s元", days, dayRent))
                    .toString();
        } catch (JSONException e) {
            CommonUtil.showToast("签约参数错误");
            return;
        }
        // signAndPay returns only when the flow ends, so it runs off the main thread. The result
        // is handled back on the UI thread because handling it shows toasts and opens a screen.
        new Thread(() -> {
            String result = new SignPayTask(activity).signAndPay(orderInfo);
            activity.runOnUiThread(() -> onResult(result));
        }).start();
    }

    private void onResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Success here is the four-digit "0000", unlike the identity check's "000000".
            if (SUCCESS_CODE.equals(json.optString("ret_code"))) {
                CommonUtil.showToast("支付成功");
                UIHelper.gotoRepaySuccessActivity(activity);
            } else {
                CommonUtil.showToast(json.optString("ret_msg"));
            }
        } catch (JSONException e) {
            CommonUtil.showToast("签约失败");
        }
    }
}
