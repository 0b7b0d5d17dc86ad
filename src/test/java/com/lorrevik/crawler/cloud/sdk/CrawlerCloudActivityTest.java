package com.lorrevik.crawler.cloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrevik.crawler.cloud.sdk.view.LoginView;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CrawlerCloudActivityTest extends CrawlerTestBase {

    /**
     * Sets the listener and the source activity, runs the login call, then starts
     * CrawlerCloudActivity from the intent that login asked to start.
     */
    private CrawlerCloudActivity launch(Runnable login) {
        BqsCrawlerCloudSDK.setOnLoginResultListener(listener(OnLoginResultListener.class));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BqsCrawlerCloudSDK.setFromActivity(from);
        login.run();
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CrawlerCloudActivity.class, intent).setup().get();
    }

    /** The system web view inside the X5 view found at the given path of content children. */
    private static ShadowWebView page(CrawlerCloudActivity activity, int... path) {
        ViewGroup view = activity.findViewById(R.id.bqs_content);
        // Each index picks a child one level down; the first child of the last level is the system
        // web view.
        for (int i : path) view = (ViewGroup) view.getChildAt(i);
        ShadowWebView page = shadowOf((android.webkit.WebView) view.getChildAt(0));
        // Loading is posted, so wait until a URL has been loaded.
        await(() -> page.getLastLoadedUrl() != null);
        return page;
    }

    private static void assertResult(CrawlerCloudActivity activity, String code, int serviceId) {
        assertTrue(activity.isFinishing());
        assertEquals(BqsCrawlerCloudSDK.RESULT_CODE, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(code, data.getStringExtra("resultCode"));
        // -1 is not a service id, so a missing extra fails the check.
        assertEquals(serviceId, data.getIntExtra("serviceId", -1));
    }

    @Test
    public void mnoOpensServiceWebPageAndPageFinishDeliversSuccess() {
        CrawlerCloudActivity activity = launch(BqsCrawlerCloudSDK::loginMno);
        ShadowWebView page = page(activity, 0);
        assertEquals("运营商授权", ((TextView) activity.findViewById(R.id.bqs_tv_title)).getText().toString());
        assertTrue(((FrameLayout) activity.findViewById(R.id.bqs_content)).getChildAt(0) instanceof WebView);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("/clweb/h5/mno/auth?name="));
        // The mobile and partner id come from the base class's setMobile.
        assertTrue(page.getLastLoadedUrl().contains("&mobile=13800000001&partnerId=partner1"));

        ((CrawlerCloudActivity.JsLoginBridge) page.getJavascriptInterface("bqssdk")).mnoLoginFinish();
        // The bridge call delivers the result at once, so there is no wait here.
        assertEquals("[onLoginSuccess(3)]", calls.toString());
        assertResult(activity, "CCOM1000", 3);
    }

    @Test
    public void jdOpensOneKeyLoginViewThenCancelOrPageResultEnds() throws Exception {
        CrawlerCloudActivity activity = launch(BqsCrawlerCloudSDK::loginJD);
        ShadowWebView page = page(activity, 0, 0);
        assertEquals("京东授权", ((TextView) activity.findViewById(R.id.bqs_tv_title)).getText().toString());
        // JD wraps the page in a LoginView, hence the path 0, 0.
        assertTrue(((FrameLayout) activity.findViewById(R.id.bqs_content)).getChildAt(0) instanceof LoginView);
        assertEquals("账号登录", ((TextView) activity.findViewById(R.id.bqs_tv_login_type)).getText().toString());
        assertTrue(page.getLastLoadedUrl().contains("/clweb/api/common/quicklogin?name="));
        assertTrue(page.getLastLoadedUrl().contains("&serviceId=1&"));
        // The certificate number set in the base class must never be logged.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("BqsCrawlerCloudSDK")) {
            assertFalse(log.msg, log.msg.contains("110101199001011234"));
        }

        Object bridge = page.getJavascriptInterface("bqssdk");
        // loginSuccess is not public, so it is called through reflection.
        Method success = bridge.getClass().getDeclaredMethod("loginSuccess");
        success.setAccessible(true);
        success.invoke(bridge);
        // This success is delivered later, so the test waits for it.
        await(() -> calls.size() == 1);
        assertEquals("[onLoginSuccess(1)]", calls.toString());
        assertResult(activity, "CCOM1000", 1);

        activity = launch(BqsCrawlerCloudSDK::loginTaobao);
        page(activity, 0, 0);
        activity.findViewById(R.id.bqs_iv_back).performClick();
        // calls keeps the first launch's entry, so the cancel is at index 1.
        assertEquals("onLoginFailure(CCOM-1, 取消授权, 2)", calls.get(1));
        assertResult(activity, "CCOM-1", 2);
    }

    @Test
    public void missingParamsEndsWithCcomMinus1() {
        // Clears the params set before each test.
        BqsCrawlerCloudSDK.setParams(null);
        CrawlerCloudActivity activity = launch(BqsCrawlerCloudSDK::loginMaimai);
        assertEquals("[onLoginFailure(CCOM-1, 缺失必要参数, 10)]", calls.toString());
        assertResult(activity, "CCOM-1", 10);
    }
}
