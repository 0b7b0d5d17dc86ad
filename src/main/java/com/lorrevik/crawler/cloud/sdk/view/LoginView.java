/*
 * Shows a login page for one service in a web view, with a state view on top for the loading and
 * retry screens. setLoginType records the type and service id. If CloudSdkConfig has no config for
 * that id, it starts SdkConfigTask on a background thread, which reports back through
 * onGetConfigSuccess or onGetConfigFailure; otherwise it loads the page at once. refreshContent
 * chooses the page: a quick-login URL built from CloudSdkConfig.params for ONEKEY_LOGIN, or else
 * the stored service config. goBack and canGoBack act only for WEBVIEW_LOGIN, and destroy stops
 * the loader and tears down the web view.
 */
package com.lorrevik.crawler.cloud.sdk.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrevik.crawler.cloud.sdk.CloudSdkConfig;
import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.task.ConfigCallback;
import com.lorrevik.crawler.cloud.sdk.task.SdkConfigTask;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Android获取单独的View
 */
public class LoginView extends RelativeLayout implements ConfigCallback, StateView.OnRetryClickListener {
    /**
     * ONEKEY_LOGIN loads a quick-login URL built from CloudSdkConfig.params. WEBVIEW_LOGIN
     * loads the per-service config.
     */
    public enum LoginType {ONEKEY_LOGIN, WEBVIEW_LOGIN}

    private H5LoginWebView webView;
    private StateView stateView;
    private SdkConfigTask configLoader;
    private OnLoginViewListener viewListener;
    private LoginType loginType;
    /**
     * The URL is built once and cached for the life of this view, so later changes to
     * CloudSdkConfig.params or serviceId do not change it.
     */
    private String oneKeyLoginUrl;
    /**
     * Set by setLoginType; it is used in the config fetch, in the page load and in failure
     * callbacks.
     */
    private int serviceId;

    public LoginView(Context context) {
        super(context);
        initViews(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * The state view is added after the web view, so it is drawn above it; both fill the parent.
     */
    private void initViews(Context ctx) {
        webView = new H5LoginWebView(ctx);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(webView);
        stateView = new StateView(ctx);
        stateView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(stateView);
        stateView.setOnRetryClickListener(this);
    }

    /**
     * 设置登录方式
     *
     * @param type      登陆类型
     * @param serviceId 登陆平台Id
     */
    public void setLoginType(LoginType type, int serviceId) {
        loginType = type;
        this.serviceId = serviceId;
        // When a config is already present, the page loads straight away with no loading screen.
        if (CloudSdkConfig.getServiceConfig(serviceId, true) == null) {
            getConfig();
        } else {
            refreshContent();
        }
    }

    private void getConfig() {
        // Any earlier loader is destroyed first so that only the newest fetch is live; a retry
        // goes through this same path.
        if (configLoader != null) configLoader.destroy();
        webView.setVisibility(GONE);
        stateView.showLoading();
        configLoader = new SdkConfigTask(serviceId, this);
        new Thread(configLoader).start();
    }

    @Override
    public void onGetConfigSuccess() {
        stateView.showContent();
        webView.setVisibility(VISIBLE);
        refreshContent();
    }

    @Override
    public void onGetConfigFailure(String code, String message) {
        // Only a failure whose message equals this network text shows the retry screen; any other
        // failure goes to the view listener along with the serviceId.
        if (TextUtils.equals(message, "网络似乎有点问题")) {
            webView.setVisibility(GONE);
            stateView.showRetry(message);
        } else {
            if (viewListener != null) viewListener.onLoginFailure(code, message, serviceId);
        }
    }

    @Override
    public void onRetryClick() {
        getConfig();
    }

    private void refreshContent() {
        // 根据登录类型，url加载地址不一样
        if (loginType == LoginType.ONEKEY_LOGIN) {
            webView.resetState();
            if(TextUtils.isEmpty(oneKeyLoginUrl)) oneKeyLoginUrl=getOneKeyLoginUrl();
            LoginInfo info = new LoginInfo();
            info.setUrl(oneKeyLoginUrl);
            webView.loadLogin(serviceId, info);
        } else {
            // 获取任务配置
            webView.loadLogin(serviceId, CloudSdkConfig.getServiceConfig(serviceId, false));
        }
    }

    /**
     * The name is URL-encoded (for example "A B" becomes "A+B"), and the page-config map is turned
     * into JSON and then URL-encoded; certNo, mobile and partnerId are appended exactly as
     * returned.
     */
    private String getOneKeyLoginUrl() {
        // Without CloudSdkConfig.params, the bare URL is used with no query string.
        StringBuilder strUrl = new StringBuilder("https://credit.provider.example/clweb/api/common/quicklogin");
        if (CloudSdkConfig.params != null) {
            try {
                strUrl.append("?name=" + URLEncoder.encode(CloudSdkConfig.params.getName(), "UTF-8"));
            } catch (Exception e) {
                SdkLogger.error(e);
            }
            strUrl.append("&certNo=" + CloudSdkConfig.params.getCertNo());
            strUrl.append("&mobile=" + CloudSdkConfig.params.getMobile());
            strUrl.append("&partnerId=" + CloudSdkConfig.params.getPartnerId());
            strUrl.append("&fromType=sdk");
            strUrl.append("&serviceId=" + serviceId);
            strUrl.append("&platformVersion=2.2.6");
            // The device API level, for example 29 on Android 10.
            strUrl.append("&sysVersion=" + android.os.Build.VERSION.SDK_INT);
            strUrl.append("&platform=android");
            try {
                // If encoding or building the JSON fails, the error is logged and no pageConfig
                // parameter is added.
                strUrl.append("&pageConfig=" + URLEncoder.encode(new JSONObject(CloudSdkConfig.params.getPageConfigMap()).toString(), "UTF-8"));
            } catch (Exception e) {
                SdkLogger.error(e);
            }
        }
        SdkLogger.debug("OneKeyLoginView serviceId=" + serviceId);
        return strUrl.toString();
    }

    public LoginType getLoginType() {
        return loginType;
    }

    /**
     * 设置登录回调
     *
     * @param listener OnLoginViewListener
     */
    public void setOnLoginViewListener(OnLoginViewListener listener) {
        // The same listener is given to both: this view uses it for config failures, and the web
        // view uses it for its own events.
        viewListener = listener;
        webView.setOnLoginViewListener(listener);
    }

    public void goBack() {
        // For ONEKEY_LOGIN, or before any type is set, back does nothing and canGoBack returns
        // false, so the caller handles back itself.
        if (loginType == LoginType.WEBVIEW_LOGIN && webView != null) {
            //登录页回退逻辑
            webView.goBack();
        }
    }

    public boolean canGoBack() {
        if (loginType == LoginType.WEBVIEW_LOGIN && webView != null) {
            return webView.canGoBack();
        } else {
            return false;
        }
    }

    /**
     * Each step is guarded on its own, so a failure stopping the loader still lets pending JS
     * messages be cleared and the web view be destroyed.
     */
    public void destroy() {
        try {
            if (configLoader != null) configLoader.destroy();
        } catch (Exception e) {
            SdkLogger.error(e);
        }
        try {
            if (webView != null) {
                // Queued script messages are removed before destroy so that none run against a
                // destroyed web view.
                webView.clearPendingMessages();
                webView.destroy();
            }
        } catch (Exception e) {
            SdkLogger.error(e);
        }
    }
}
