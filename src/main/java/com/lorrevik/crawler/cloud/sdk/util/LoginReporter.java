package com.lorrevik.crawler.cloud.sdk.util;

import com.lorrevik.crawler.cloud.sdk.CloudSdkConfig;
import com.lorrevik.crawler.cloud.sdk.task.HFundQueryTask;

import org.json.JSONObject;

/**
 * 授权结果上报
 */
public class LoginReporter {

    /**
     * Sends the outcome to the crawler service in the background; without params nothing is sent.
     *
     * @param status 1 成功, 2 失败, 3 取消或参数错误
     */
    public static void report(int serviceId, int status, String resultDesc) {
        try {
            // Throws when params are missing or incomplete. The catch only logs it, and nothing is
            // sent.
            JSONObject body = CloudSdkConfig.newRequestBody(null);
            body.put("serviceId", serviceId);
            body.put("status", status);
            body.put("resultDesc", resultDesc);
            // Fire and forget: with no handler, the reply is only logged.
            new Thread(new HFundQueryTask("https://api.crawler-cloud.example/clweb/api/common/loginreport",
                    body.toString(), CloudSdkConfig.getHeaders(), null)).start();
        } catch (Exception e) {
            SdkLogger.error(e);
        }
    }
}
