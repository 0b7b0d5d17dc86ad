package com.lorrevik.crawler.cloud.sdk;

/**
 * 授权结果回调
 */
public interface OnLoginResultListener {

    /**
     * Echoes the service whose login ended, so one listener can serve several services.
     */
    void onLoginSuccess(int serviceId);

    /**
     * @param resultCode CCOM-1 for a cancelled or locally refused login, else the service's code
     */
    void onLoginFailure(String resultCode, String resultDesc, int serviceId);
}
