package com.lorrevik.crawler.cloud.sdk.mno;

import com.lorrevik.crawler.cloud.sdk.ILoginListener;

/**
 * 运营商登录回调
 */
public interface OnMnoLoginListener extends ILoginListener {

    /**
     * 需要输入授权验证码 CCOM3014：sendAuthSmsCode, then verifyAuthSmsCode
     */
    void onInputAuthSmsCode();

    /**
     * 需要输入登录短信验证码 CCOM3069：sendLoginSmsCode, then login with the code
     */
    void onInputLoginSmsCode();
}
