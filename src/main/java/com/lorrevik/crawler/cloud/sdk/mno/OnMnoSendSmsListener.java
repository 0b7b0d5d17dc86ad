package com.lorrevik.crawler.cloud.sdk.mno;

/**
 * 运营商发送短信验证码回调
 */
public interface OnMnoSendSmsListener {

    /**
     * Confirms only that the code was sent; verifying it is a separate step.
     */
    void onSendSmsSuccess();

    void onSendSmsFailure(String code, String msg);
}
