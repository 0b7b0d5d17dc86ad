package com.lorrevik.crawler.cloud.sdk;

import android.app.Activity;
import android.os.Build;
import android.util.SparseArray;

import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.util.KeyUtil;
import com.lorrevik.crawler.cloud.sdk.util.SdkException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide SDK state: the caller's params and result listener, and the service configs
 * fetched from the crawler service.
 */
public class CloudSdkConfig {

    /**
     * 配置缓存有效期
     */
    private static final long CONFIG_VALIDITY = 30 * 60 * 1000L;

    /**
     * Set by the caller before any request. newRequestBody throws SdkException while it is null or
     * incomplete.
     */
    public static BqsParams params;

    public static OnLoginResultListener loginCallback;

    /**
     * An SDK screen to close once a result is delivered; null when there is none.
     */
    public static Activity activity;

    /**
     * Both arrays are keyed by serviceId and are only written together in putServiceConfig, so a
     * stored time means a stored config. Access is guarded by the class lock.
     */
    private static final SparseArray<LoginInfo> serviceConfigs = new SparseArray<>();
    private static final SparseArray<Long> configTimes = new SparseArray<>();

    /**
     * 获取缓存的服务配置
     *
     * @param serviceId   服务id
     * @param checkExpiry true: a config older than its validity counts as missing
     */
    public static synchronized LoginInfo getServiceConfig(int serviceId, boolean checkExpiry) {
        Long time = configTimes.get(serviceId);
        // The validity is 1,800,000 ms, so a config cached at t is stale from t + 1,800,001 ms.
        // Without checkExpiry, any config ever cached is returned.
        if (time == null || (checkExpiry && System.currentTimeMillis() - time > CONFIG_VALIDITY)) {
            return null;
        }
        return serviceConfigs.get(serviceId);
    }

    public static synchronized void putServiceConfig(int serviceId, LoginInfo info) {
        serviceConfigs.put(serviceId, info);
        configTimes.put(serviceId, System.currentTimeMillis());
    }

    /**
     * 请求体：授权参数 + 会话标识
     *
     * @param logTag 会话标识，首次请求为null
     */
    public static JSONObject newRequestBody(String logTag) throws SdkException, JSONException {
        KeyUtil.checkParams(params);
        JSONObject body = new JSONObject();
        body.put("partnerId", params.getPartnerId());
        body.put("name", params.getName());
        body.put("certNo", params.getCertNo());
        body.put("mobile", params.getMobile());
        // org.json removes a key that is put with null, so the first request sends no logTag field
        // at all.
        body.put("logTag", logTag);
        body.put("fromType", "sdk");
        body.put("platform", "android");
        body.put("platformVersion", "2.2.6");
        body.put("sysVersion", Build.VERSION.SDK_INT);
        return body;
    }

    /**
     * 请求头
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("Accept", "application/json");
        // Added only when set. The body needs partnerId regardless, because of checkParams.
        if (params != null && params.getPartnerId() != null) {
            headers.put("partnerId", params.getPartnerId());
        }
        return headers;
    }
}
