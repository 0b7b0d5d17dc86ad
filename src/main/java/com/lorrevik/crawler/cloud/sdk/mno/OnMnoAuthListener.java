package com.lorrevik.crawler.cloud.sdk.mno;

/**
 * 运营商授权短信校验回调
 */
public interface OnMnoAuthListener {

    /**
     * Called once the authorization SMS code has passed verification.
     */
    void onAuthSuccess();

    void onAuthFailure(String code, String msg);
}
