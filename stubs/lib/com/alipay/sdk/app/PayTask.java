// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry): a billing
// service. payV2 answers unpaid (resultStatus "6001", cancelled; "4000" for an empty order) unless a
// test's own call to setPaidForTest(true) made it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether later payments answer paid. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /** Pays orderInfo; blocks like the real call, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // isShowPayLoading is ignored here; Alipay's payV2 opens its own payment screen.
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "order info is empty");
            result.put("result", "");
        } else if (sPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "payment cancelled");
            result.put("result", "");
        }
        return result;
    }
}
