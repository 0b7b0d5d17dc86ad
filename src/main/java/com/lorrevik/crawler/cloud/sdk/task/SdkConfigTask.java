package com.lorrevik.crawler.cloud.sdk.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorrevik.crawler.cloud.sdk.CloudSdkConfig;
import com.lorrevik.crawler.cloud.sdk.model.CloudResponse;
import com.lorrevik.crawler.cloud.sdk.util.SdkException;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;

import org.json.JSONObject;

/**
 * Fetches a service's config from the crawler service, caches it in CloudSdkConfig, then calls
 * back on the main thread unless destroyed first.
 */
public class SdkConfigTask implements Runnable {

    private final int serviceId;
    /**
     * volatile so that a null set by destroy is seen by the runnable posted below.
     */
    private volatile ConfigCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SdkConfigTask(int serviceId, ConfigCallback callback) {
        this.serviceId = serviceId;
        this.callback = callback;
    }

    @Override
    public void run() {
        CloudResponse response;
        try {
            // A null logTag means every config fetch starts without a session.
            JSONObject body = CloudSdkConfig.newRequestBody(null);
            body.put("serviceId", serviceId);
            response = new HFundQueryTask("https://api.crawler-cloud.example/clweb/api/common/config",
                    body.toString(), CloudSdkConfig.getHeaders(), null).execute();
        } catch (SdkException e) {
            SdkLogger.error(e);
            response = new CloudResponse("CCOM-1", e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(e);
            response = new CloudResponse("CCOM-1", "未知异常");
        }
        // Success needs both the success code and a config. CCOM1000 without loginInfo is reported
        // as a failure carrying the service's code and message.
        final boolean success = TextUtils.equals(response.getCode(), "CCOM1000")
                && response.getLoginInfo() != null;
        // Cached before the callback is posted, so onGetConfigSuccess can read it through
        // getServiceConfig. The config stays cached even if destroy comes first.
        if (success) {
            CloudSdkConfig.putServiceConfig(serviceId, response.getLoginInfo());
        }
        final CloudResponse result = response;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Read once into a local, so the null check and the call see the same value.
                ConfigCallback cb = callback;
                if (cb == null) {
                    return;
                }
                if (success) {
                    cb.onGetConfigSuccess();
                } else {
                    cb.onGetConfigFailure(result.getCode(), result.getMessage());
                }
            }
        });
    }

    /**
     * 取消回调
     */
    public void destroy() {
        callback = null;
        // Drops a result that was posted but has not run. A request already in flight still
        // completes and still caches.
        handler.removeCallbacksAndMessages(null);
    }
}
