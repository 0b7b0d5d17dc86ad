package com.lorrevik.crawler.cloud.sdk.tb;

import com.lorrevik.crawler.cloud.sdk.ILoginListener;

/**
 * 淘宝登录回调
 */
public interface OnTbLoginListener extends ILoginListener {

    /**
     * 用户登录中,输入短信验证码
     */
    void onInputLoginSmsCode();
}
