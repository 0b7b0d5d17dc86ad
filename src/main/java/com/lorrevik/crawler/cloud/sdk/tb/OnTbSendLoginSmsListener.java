package com.lorrevik.crawler.cloud.sdk.tb;

/**
 * 淘宝发送短信验证码回调
 */
public interface OnTbSendLoginSmsListener {

    /**
     * 发送短信验证码成功
     */
    void onSendSmsSuccess();

    /**
     * 发送短信验证码失败
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onSendSmsFailure(String code, String message);
}
