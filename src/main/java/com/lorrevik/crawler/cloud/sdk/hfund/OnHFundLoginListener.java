package com.lorrevik.crawler.cloud.sdk.hfund;

import com.lorrevik.crawler.cloud.sdk.ILoginListener;

/**
 * On a captcha prompt, call login again with the same fields plus the typed captcha; the kept
 * session tag links the two attempts.
 */
public interface OnHFundLoginListener extends ILoginListener{
    /**
     * 登录需要输入图片验证码
     *
     * @param captchaImg 验证码图片，可使用BitmapFactory.decodeByteArray(captchaImg, 0, captchaImg.length)进行转换
     * @param retMsg     结果描述
     */
    void onInputCaptcha(byte[] captchaImg, String retMsg);
}
