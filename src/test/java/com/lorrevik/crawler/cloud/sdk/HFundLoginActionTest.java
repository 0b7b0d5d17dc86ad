package com.lorrevik.crawler.cloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrevik.crawler.cloud.sdk.hfund.HFundLoginAction;
import com.lorrevik.crawler.cloud.sdk.hfund.HFundLoginTypeInfo;
import com.lorrevik.crawler.cloud.sdk.hfund.HFundSupportCityInfo;
import com.lorrevik.crawler.cloud.sdk.hfund.OnHFundGetLoginTypeListener;
import com.lorrevik.crawler.cloud.sdk.hfund.OnHFundGetSupportCityListener;
import com.lorrevik.crawler.cloud.sdk.hfund.OnHFundLoginListener;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HFundLoginActionTest extends CrawlerTestBase {

    @Test
    public void citiesAndLoginTypes() {
        HFundLoginAction action = new HFundLoginAction();
        // One-element arrays let the anonymous listeners hand back their result, since a captured
        // local must be effectively final.
        HFundSupportCityInfo[] cities = new HFundSupportCityInfo[1];
        action.getSupportCityList(new OnHFundGetSupportCityListener() {
            public void onGetSupportCitySuccess(HFundSupportCityInfo info) {
                cities[0] = info;
            }

            public void onGetSupportCityFailure(String retCode, String retMsg) {
            }
        });
        await(() -> cities[0] != null);
        assertEquals(2, cities[0].getTotal());
        assertEquals("北京", cities[0].getCityInfoList().get(0).getCityCodeDesc());

        HFundLoginTypeInfo[] types = new HFundLoginTypeInfo[1];
        // This listener is reused below for a city code the server refuses, so failures are
        // recorded as well.
        OnHFundGetLoginTypeListener typeListener = new OnHFundGetLoginTypeListener() {
            public void onGetLoginTypeSuccess(HFundLoginTypeInfo info) {
                types[0] = info;
            }

            public void onGetLoginTypeFailure(String retCode, String retMsg) {
                // Recorded as "code message" so the refusal of the unknown city can be compared as
                // one string.
                calls.add(retCode + " " + retMsg);
            }
        };
        action.getLoginType(cities[0].getCityInfoList().get(0).getCityCode(), typeListener);
        await(() -> types[0] != null);
        // Index 1 is the second login type of the first city; its first field is the account.
        HFundLoginTypeInfo.LoginCmdFields second = types[0].getLoginCmdFields().get(1);
        assertEquals("公积金账号登录", second.getLoginName());
        assertEquals("account", second.getLoginFields().get(0).getCode());
        // A refused city gives no success, so types[0] keeps the result read above.
        action.getLoginType("999999", typeListener);
        assertEquals("CCOM3007 暂不支持该城市", awaitCall(1));
    }

    @Test
    public void loginAsksForCaptchaUntilTypedRight() {
        HFundLoginAction action = new HFundLoginAction();
        OnHFundLoginListener login = listener(OnHFundLoginListener.class);
        Map<String, String> form = new HashMap<>();
        form.put("idCard", "110101199001011234");
        action.login(form, "110100", "1", login);
        // A missing password is refused before any captcha is asked for.
        assertEquals("onLoginFailure(CCOM1001, 请输入密码)", awaitCall(1));
        form.put("password", "hf1234");
        action.login(form, "110100", "1", login);
        // The captcha comes as image bytes; only its leading bytes and the prompt text are
        // checked.
        assertTrue(awaitCall(2), calls.get(1).startsWith("onInputCaptcha((-119, 80, 78, 71,"));
        assertTrue(calls.get(1).endsWith("请输入图片验证码)"));
        // The x in front makes the code wrong whatever the server drew.
        action.login(form, "x" + server.lastCaptcha(), "110100", "1", login);
        assertTrue(awaitCall(3).endsWith("验证码错误，请重新输入)"));
        // A fresh listener takes the success; four calls in all means each try answered exactly
        // once.
        action.login(form, server.lastCaptcha(), "110100", "1", listener(OnHFundLoginListener.class));
        assertEquals("onLoginSuccess()", awaitCall(4));
        assertEquals(4, calls.size());
    }
}
