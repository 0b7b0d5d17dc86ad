package com.lorrevik.crawler.cloud.sdk.task;

/**
 * 获取服务配置回调，在主线程调用
 */
public interface ConfigCallback {

    void onGetConfigSuccess();

    /**
     * resultCode is CCOM-1 for local errors, such as missing params; otherwise it is the service's
     * code.
     */
    void onGetConfigFailure(String resultCode, String resultDesc);
}
