package com.lorrevik.crawler.cloud.sdk;

import static org.junit.Assert.assertEquals;

import com.lorrevik.crawler.cloud.sdk.jd.JdLoginAction;
import com.lorrevik.crawler.cloud.sdk.jd.OnJdLoginListener;
import com.lorrevik.crawler.cloud.sdk.maimai.MaimaiAction;
import com.lorrevik.crawler.cloud.sdk.maimai.OnMaimaiLoginListener;
import com.lorrevik.crawler.cloud.sdk.pbccrc.OnPbccrcLoginListener;
import com.lorrevik.crawler.cloud.sdk.pbccrc.PbccrcAction;
import com.lorrevik.crawler.cloud.sdk.tb.OnTbLoginListener;
import com.lorrevik.crawler.cloud.sdk.tb.OnTbSendLoginSmsListener;
import com.lorrevik.crawler.cloud.sdk.tb.TbLoginAction;
import com.lorrevik.crawler.cloud.sdk.zm.OnZmLoginListener;
import com.lorrevik.crawler.cloud.sdk.zm.ZmLoginAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActionsTest extends CrawlerTestBase {

    @Test
    public void jdLoginSendsSmsCodeThenLogsIn() {
        JdLoginAction action = new JdLoginAction();
        OnJdLoginListener login = listener(OnJdLoginListener.class);
        // An empty password is refused without a request, so calls.get(0) is read without waiting.
        action.login("jduser", "", login);
        assertEquals("onLoginFailure(CCOM-1, 请输入登录密码)", calls.get(0));
        action.login("jduser", "jdpass", login);
        // Call 2, after the refusal: the right password only leads to the SMS step.
        assertEquals("onInputLoginSmsCode()", awaitCall(2));
        // The x in front makes the SMS code wrong whatever the server sent.
        action.login("jduser", "jdpass", "x" + server.lastSmsCode(), login);
        assertEquals("onLoginFailure(CCOM3002, 短信验证码错误)", awaitCall(3));
        // a later login reports to its own listener only
        action.login("jduser", "jdpass", server.lastSmsCode(), listener(OnJdLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(4));
        // Four in total: no listener got a second reply.
        assertEquals(4, calls.size());
    }

    @Test
    public void taobaoSmsLoginNeedsTheCodeItAsksFor() {
        TbLoginAction action = new TbLoginAction();
        OnTbLoginListener login = listener(OnTbLoginListener.class);
        // An empty account is refused at once, before any request.
        action.login4Sms("", login);
        assertEquals("onLoginFailure(CCOM-1, 请输入登录账号)", calls.get(0));
        action.login4Sms("13800000005", login);
        assertEquals("onInputLoginSmsCode()", awaitCall(2));
        // A code typed before any SMS was sent is refused with CCOM3003, however well formed.
        action.login4Sms("13800000005", "123456", login);
        assertEquals("onLoginFailure(CCOM3003, 请先获取短信验证码)", awaitCall(3));
        // The send takes no number; the code is then read back from the server.
        action.sendSmsCode4Sms(listener(OnTbSendLoginSmsListener.class));
        assertEquals("onSendSmsSuccess()", awaitCall(4));
        action.login4Sms("13800000005", server.lastSmsCode(), listener(OnTbLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(5));
        assertEquals(5, calls.size());
    }

    @Test
    public void creditReportAndMaimaiLogins() {
        PbccrcAction pbccrc = new PbccrcAction();
        OnPbccrcLoginListener report = listener(OnPbccrcLoginListener.class);
        // An empty identity check code is refused at once, so no wait is needed.
        pbccrc.login("zxuser", "zxpass", "", report);
        assertEquals("onLoginFailure(CCOM-1, 请输入身份校验码)", calls.get(0));
        // zzzzzz is wrong for this server; a1b2c3 below is accepted.
        pbccrc.login("zxuser", "zxpass", "zzzzzz", report);
        assertEquals("onLoginFailure(CCOM3001, 身份验证码错误)", awaitCall(2));
        pbccrc.login("zxuser", "zxpass", "a1b2c3", listener(OnPbccrcLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(3));
        assertEquals(3, calls.size());

        // calls keeps counting across both actions, so Maimai's replies are calls 4 and 5.
        MaimaiAction maimai = new MaimaiAction();
        OnMaimaiLoginListener mm = listener(OnMaimaiLoginListener.class);
        maimai.login("mmuser", "wrong", mm);
        assertEquals("onLoginFailure(CCOM3001, 账号或密码错误)", awaitCall(4));
        maimai.login("mmuser", "mmpass", listener(OnMaimaiLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(5));
        assertEquals(5, calls.size());
    }

    @Test
    public void zmLoginWithSmsThenTaskFinish() {
        ZmLoginAction action = new ZmLoginAction();
        OnZmLoginListener login = listener(OnZmLoginListener.class);
        action.login4Pwd("tbuser", "", login);
        assertEquals("onLoginFailure(CCOM-1, 请输入淘宝登录密码)", calls.get(0));
        action.login4Pwd("tbuser", "tbpass", login);
        assertEquals("onInputLoginSmsCode()", awaitCall(2));
        // The SMS step goes through login4Sms with the account and code only, no password.
        action.login4Sms("tbuser", server.lastSmsCode(), listener(OnZmLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(3));
        assertEquals(3, calls.size());

        // taskFinish has no listener; the test waits on the server's count of finished tasks
        // instead.
        action.taskFinish();
        await(() -> server.finishedTasks() == 1);
    }
}
