/*
 * Login callback that adds one event to the base login callbacks: the server wants an SMS code.
 */
package com.lorrevik.crawler.cloud.sdk.zm;

import com.lorrevik.crawler.cloud.sdk.ILoginListener;

public interface OnZmLoginListener extends ILoginListener {
    
    /**
     * 需要输入验证码，请用logTag发起短信验证请求<br>
     * 短信验证请求,需要调用logintype=tbsms的登录接口，不需要填密码，只传用户名和验证码即可
     */
    void onInputLoginSmsCode();
}
