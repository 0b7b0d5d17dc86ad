package com.lorrevik.crawler.cloud.sdk;

import static org.junit.Assert.assertEquals;

import com.lorrevik.crawler.cloud.sdk.mno.MnoAuthAction;
import com.lorrevik.crawler.cloud.sdk.mno.MnoLoginAction;
import com.lorrevik.crawler.cloud.sdk.mno.MnoResetPwdAction;
import com.lorrevik.crawler.cloud.sdk.mno.OnMnoAuthListener;
import com.lorrevik.crawler.cloud.sdk.mno.OnMnoLoginListener;
import com.lorrevik.crawler.cloud.sdk.mno.OnMnoResetPwdListener;
import com.lorrevik.crawler.cloud.sdk.mno.OnMnoSendSmsListener;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MnoActionTest extends CrawlerTestBase {

    @Test
    public void loginWithLoginSmsCode() {
        // The mobile number is set up front; login takes only the service password.
        setMobile("13800000002");
        MnoLoginAction action = new MnoLoginAction();
        OnMnoLoginListener login = listener(OnMnoLoginListener.class);
        // An empty password is refused at once, before any request.
        action.login("", login);
        assertEquals("onLoginFailure(CCOM-1, 请输入服务密码)", calls.get(0));
        // Asking for a login SMS before a login has asked for one is refused at once as 非法操作.
        action.sendLoginSmsCode(listener(OnMnoSendSmsListener.class));
        assertEquals("onSendSmsFailure(CCOM-1, 非法操作)", calls.get(1));

        // 000000 is a wrong password for this server; 222222 below leads to the SMS step.
        action.login("000000", login);
        assertEquals("onLoginFailure(CCOM3001, 手机号或服务密码错误)", awaitCall(3));
        action.login("222222", login);
        assertEquals("onInputLoginSmsCode()", awaitCall(4));
        // A code typed before any SMS was sent is refused with CCOM3003.
        action.login("222222", "123", login);
        assertEquals("onLoginFailure(CCOM3003, 请先获取短信验证码)", awaitCall(5));
        action.sendLoginSmsCode(listener(OnMnoSendSmsListener.class));
        assertEquals("onSendSmsSuccess()", awaitCall(6));
        // a later login reports to its own listener only
        action.login("222222", server.lastSmsCode(), listener(OnMnoLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(7));
        assertEquals(7, calls.size());
    }

    @Test
    public void loginThenAuthSmsCode() {
        setMobile("13800000003");
        // 333333 logs in but asks for an auth SMS code, handled by a separate MnoAuthAction.
        new MnoLoginAction().login("333333", listener(OnMnoLoginListener.class));
        assertEquals("onInputAuthSmsCode()", awaitCall(1));
        MnoAuthAction auth = new MnoAuthAction();
        auth.sendAuthSmsCode(listener(OnMnoSendSmsListener.class));
        assertEquals("onSendSmsSuccess()", awaitCall(2));
        OnMnoAuthListener verify = listener(OnMnoAuthListener.class);
        auth.verifyAuthSmsCode("", verify);
        assertEquals("onAuthFailure(CCOM-1, 请输入短信验证码)", calls.get(2));
        String code = server.lastSmsCode();
        // Picks a code sure to differ from the one sent.
        auth.verifyAuthSmsCode(code.equals("000000") ? "111111" : "000000", verify);
        assertEquals("onAuthFailure(CCOM3002, 短信验证码错误)", awaitCall(4));
        auth.verifyAuthSmsCode(code, listener(OnMnoAuthListener.class));
        assertEquals("onAuthSuccess()", awaitCall(5));
        assertEquals(5, calls.size());
        // Once passed, the same code is refused at once as 非法操作: the auth step cannot be passed
        // twice.
        auth.verifyAuthSmsCode(code, verify);
        assertEquals("onAuthFailure(CCOM-1, 非法操作)", calls.get(5));
    }

    @Test
    public void resetPasswordThenLoginWithIt() {
        MnoResetPwdAction reset = new MnoResetPwdAction();
        OnMnoResetPwdListener resetListener = listener(OnMnoResetPwdListener.class);
        // Without data the first call only names the fields to supply: SMS code, new password and
        // recent numbers.
        reset.resetPwd(resetListener);
        assertEquals("onResetPwdInputExtraData(smsCode, pwd, callNumbers, null, null, null, "
                + "请输入短信验证码、新服务密码和近期通话号码)", awaitCall(1));
        reset.sendResetPwdSmsCode(listener(OnMnoSendSmsListener.class));
        assertEquals("onSendSmsSuccess()", awaitCall(2));
        String code = server.lastSmsCode();
        // 13500000000 is not a recent call on the server; 13900000000 is.
        reset.resetPwd(code, "654321", Arrays.asList("13500000000"), resetListener);
        assertEquals("onResetPwdFailure(CCOM1001, 通话号码不正确)", awaitCall(3));
        reset.resetPwd(code, "654321", Arrays.asList("13900000000"), listener(OnMnoResetPwdListener.class));
        assertEquals("onResetPwdSuccess()", awaitCall(4));
        assertEquals(4, calls.size());

        // The new password now logs in straight away, with no SMS step.
        new MnoLoginAction().login("654321", listener(OnMnoLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(5));
    }
}
