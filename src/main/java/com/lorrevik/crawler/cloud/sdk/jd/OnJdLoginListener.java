/*
 * Adds to the shared login callbacks a prompt to enter the login SMS code.
 */
package com.lorrevik.crawler.cloud.sdk.jd;

import com.lorrevik.crawler.cloud.sdk.ILoginListener;

public interface OnJdLoginListener extends ILoginListener {

    /**
     * 需要输入登录短信验证码 CCOM3069
     */
    void onInputLoginSmsCode();
}
