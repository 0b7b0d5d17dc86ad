package com.lorrevik.crawler.cloud.sdk;

/**
 * 获取图片验证码回调
 */
public interface OnGetCaptchaListener {

    /**
     * @param captchaImg 验证码图片
     */
    void onGetCaptchaSuccess(byte[] captchaImg);

    /**
     * Sent instead of onGetCaptchaSuccess; code and msg say why no image came.
     */
    void onGetCaptchaFailure(String code, String msg);
}
