package com.lorrevik.crawler.cloud.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;

/**
 * 登录页WebView：loads a service's login page; the page reports how the login ended through the
 * "bqssdk" bridge, and this view passes it on, once per load, to its OnLoginViewListener.
 */
public class H5LoginWebView extends SuperWebView {

    private OnLoginViewListener loginViewListener;
    private int serviceId;
    /**
     * Set once a result has been delivered. Later results for the same load are dropped until
     * loadLogin or resetState clears it.
     */
    private boolean finished;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public H5LoginWebView(Context context) {
        super(context);
        setWebViewJavaScript(new LoginBridge());
        setWebViewListener(new WebViewListener() {
            @Override
            public void onProgressChanged(String url, int newProgress) {
                if (loginViewListener != null) loginViewListener.onLoadUrlProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(String url, String title) {
            }

            @Override
            public void onPageStarted(String url) {
                if (loginViewListener != null) loginViewListener.onLoadUrlStart();
            }

            @Override
            public void onPageFinished(String url) {
                if (loginViewListener != null) loginViewListener.onLoadUrlFinish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // false lets the WebView load every navigation itself.
                return false;
            }
        });
    }

    public void setOnLoginViewListener(OnLoginViewListener listener) {
        loginViewListener = listener;
    }

    /**
     * 重置登录状态，以便重新登录
     */
    public void resetState() {
        finished = false;
        clearPendingMessages();
    }

    /**
     * 加载登录页
     */
    public void loadLogin(int serviceId, LoginInfo info) {
        this.serviceId = serviceId;
        // Cleared before the url check, so the unknown-service failure below is delivered even
        // after an earlier result.
        finished = false;
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            finish(false, "CCOM-1", "未知服务");
            return;
        }
        SdkLogger.debug("loadLogin serviceId=" + serviceId);
        loadUrl(info.getUrl());
    }

    /**
     * Posted to the main thread, where finished is both read and set, so only the first of several
     * results per load reaches the listener. With no listener the result is dropped and finished
     * stays false.
     */
    private void finish(final boolean success, final String code, final String desc) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finished || loginViewListener == null) {
                    return;
                }
                finished = true;
                if (success) {
                    loginViewListener.onLoginSuccess(serviceId);
                } else {
                    loginViewListener.onLoginFailure(code, desc, serviceId);
                }
            }
        });
    }

    final class LoginBridge implements JsBridge {

        @JavascriptInterface
        public void loginSuccess() {
            SdkLogger.debug("loginSuccess");
            finish(true, "CCOM1000", "授权成功");
        }

        @JavascriptInterface
        public void loginFailure(String code, String desc) {
            SdkLogger.debug("loginFailure code=" + code);
            finish(false, code, desc);
        }
    }
}
