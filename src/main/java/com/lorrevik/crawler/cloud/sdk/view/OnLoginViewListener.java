package com.lorrevik.crawler.cloud.sdk.view;

/**
 * 登录页回调，在主线程调用
 */
public interface OnLoginViewListener {

    /**
     * Called at most once per load or reset, on the main thread, as onLoginFailure is.
     */
    void onLoginSuccess(int serviceId);

    /**
     * @param resultCode CCOM-2: the one-key login failed, fall back to account login
     */
    void onLoginFailure(String resultCode, String resultDesc, int serviceId);

    void onLoadUrlStart();

    void onLoadUrlProgress(int progress);

    void onLoadUrlFinish();
}
