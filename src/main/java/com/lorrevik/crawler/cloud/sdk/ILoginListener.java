package com.lorrevik.crawler.cloud.sdk;

/**
 * 登录回调
 */
public interface ILoginListener {

    /**
     * Success carries no code or message. Failure always does.
     */
    void onLoginSuccess();

    /**
     * @param code CCOM-1 for local errors, else the service's code
     */
    void onLoginFailure(String code, String msg);
}
