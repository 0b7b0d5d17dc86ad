/*
 * Runs one authorization flow for the service chosen by serviceId and returns its outcome. Launch
 * parameters come either from the query of a data URI, which is validated and stored through
 * BqsCrawlerCloudSDK.setParams, or from intent extras. onCreate sets the title and places either a
 * WebView or a LoginView, then loadConfig uses a cached service config or starts SdkConfigTask,
 * whose callbacks lead to setupContent. Every outcome ends in finishWithResult, which reports the
 * status, calls CloudSdkConfig.loginCallback, finishes CloudSdkConfig.activity and sets this
 * activity's result. The flow reads and writes the static state in CloudSdkConfig: params,
 * loginCallback and activity.
 */
package com.lorrevik.crawler.cloud.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.util.KeyUtil;
import com.lorrevik.crawler.cloud.sdk.util.LoginReporter;
import com.lorrevik.crawler.cloud.sdk.util.SdkException;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;
import com.lorrevik.crawler.cloud.sdk.task.ConfigCallback;
import com.lorrevik.crawler.cloud.sdk.task.SdkConfigTask;
import com.lorrevik.crawler.cloud.sdk.view.LoginView;
import com.lorrevik.crawler.cloud.sdk.view.LoginView.LoginType;
import com.lorrevik.crawler.cloud.sdk.view.OnLoginViewListener;
import com.lorrevik.crawler.cloud.sdk.view.StateView;
import com.lorrevik.crawler.cloud.sdk.view.progress.NumberProgressBar;
import com.lorrevik.crawler.cloud.sdk.zm.ZmLoginAction;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Acts as the listener for the title-bar toggle, the config task, the native login view and the
 * retry button, so all of their events land in this one class.
 */
public class CrawlerCloudActivity extends Activity implements
        View.OnClickListener, ConfigCallback, OnLoginViewListener,
        StateView.OnRetryClickListener {
    /**
     * Created only for web-based services or when h5Type is set, so it stays null when loginView
     * is used; releaseResources destroys it and sets it back to null.
     */
    private WebView webView;
    /**
     * Holds the most recent config task so that a retry can destroy it before starting a new one.
     */
    private SdkConfigTask configLoader;
    private TextView titleView;
    private ImageView backButton;
    private ImageView refreshButton;
    private RelativeLayout titleBar;
    private TextView loginTypeView;
    private NumberProgressBar progressBar;
    private StateView stateView;
    /**
     * Comes from the URI query or the extras bundle and chooses the title, which content view is
     * created, which URL is built and which id is reported.
     */
    private int serviceId;
    /**
     * Created only when webView is not, so at most one of the two is non-null after onCreate.
     */
    private LoginView loginView;
    /**
     * Set only in onGetConfigSuccess; refreshPage reads it to choose between loading the config
     * again and reloading the content.
     */
    private boolean configLoaded;
    private View divider;

    /**
     * 是否使用h5授权
     */
    private boolean h5Type;

    /**
     * Supplies the login or H5 URL; a null value after loading is treated as an unknown service.
     */
    private LoginInfo serviceConfig;

    @SuppressWarnings("deprecation")
    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested twice by two routes, each guarded so a failure is only
        // logged; both calls come before setContentView, because Android rejects feature requests
        // made after content is set.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            SdkLogger.error(e);
        }
        try {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            SdkLogger.error(e);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bqs_activity_crawler_cloud);
        // Launch by link: every parameter is read from the URI query, and h5Type keeps its default
        // of false on this path.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String partnerId = uri.getQueryParameter("partnerId");
            String certNo = uri.getQueryParameter("certNo");
            String mobile = uri.getQueryParameter("mobile");
            String themeColor = uri.getQueryParameter("themeColor");
            String foreColor = uri.getQueryParameter("foreColor");
            this.serviceId = Integer.parseInt(uri.getQueryParameter("serviceId"));
            String name = null;
            try {
                // The name is stored already URL-encoded; a missing name makes encode throw, which
                // is caught and leaves name null.
                name = URLEncoder.encode(uri.getQueryParameter("name"), "UTF-8");
            } catch (Exception e) {
                SdkLogger.error(e);
            }
            BqsParams params = new BqsParams();
            params.setCertNo(certNo);
            params.setName(name);
            params.setMobile(mobile);
            params.setPartnerId(partnerId);
            // Colours are parsed only when present, for example "#FF6600" becomes an int colour;
            // absent values leave the colour unset on these params.
            if (!TextUtils.isEmpty(themeColor)) {
                params.setThemeColor(Color.parseColor(themeColor));
            }
            if (!TextUtils.isEmpty(foreColor)) {
                params.setForeColor(Color.parseColor(foreColor));
            }
            try {
                // When validation fails, the exception message is reported with CCOM-1 and
                // onCreate returns before any view is bound.
                KeyUtil.checkParams(params);
            } catch (SdkException e) {
                SdkLogger.error(e);
                finishWithResult("CCOM-1", e.getMessage(), serviceId);
                finish();
                return;
            }
            // Later steps read CloudSdkConfig.params rather than this local object.
            BqsCrawlerCloudSDK.setParams(params);
        } else {
            // Launch by extras: when the intent carries none, the saved state bundle is used
            // instead. A missing serviceId reads as 0, which matches no title branch, so the title
            // stays as laid out and a LoginView is created.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = savedInstanceState;
            }
            if (bundle == null) {
                // Returns before any view lookup, so the rest of onCreate never runs on this path.
                finishWithResult("CCOM-1", "未知错误", serviceId);
                return;
            }
            serviceId = bundle.getInt("serviceId");
            h5Type = bundle.getBoolean("h5Type", false);
        }
        FrameLayout content = (FrameLayout) findViewById(R.id.bqs_content);
        progressBar = (NumberProgressBar) findViewById(R.id.bqs_number_progress);
        // The progress colour is applied only when params exist, and any error is logged without
        // stopping setup.
        if (CloudSdkConfig.params != null) {
            try {
                progressBar.setReachedBarColor(CloudSdkConfig.params.getProgressBarColor());
            } catch (Exception e) {
                SdkLogger.error(e);
            }
        }
        backButton = (ImageView) findViewById(R.id.bqs_iv_back);
        // Reports a cancel with CCOM-1, which finishWithResult maps to status 3; for serviceId 24
        // it also calls ZmLoginAction.taskFinish, then releases resources. onKeyDown reuses this
        // listener through performClick.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult("CCOM-1", "取消授权", serviceId);
                if (serviceId == 24) {
                    new ZmLoginAction().taskFinish();
                }
                releaseResources();
            }
        });
        refreshButton = (ImageView) findViewById(R.id.bqs_iv_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPage();
            }
        });
        stateView = (StateView) findViewById(R.id.bqs_state_view);
        titleView = (TextView) findViewById(R.id.bqs_tv_title);
        loginTypeView = (TextView) findViewById(R.id.bqs_tv_login_type);
        loginTypeView.setOnClickListener(this);
        // When one-key login is disabled the login-type toggle stays hidden, so onClick can never
        // be triggered from it.
        if (CloudSdkConfig.params != null && CloudSdkConfig.params.isDisableOneKeyLogin()) {
            loginTypeView.setVisibility(View.GONE);
        }
        titleBar = (RelativeLayout) findViewById(R.id.bqs_titlebar);
        divider = findViewById(R.id.bqs_right_divider);
        // Each branch sets only a title, and just ids 3, 5, 12, 8, 10, 23 and 24 set useWebview.
        // Every other id, including an unknown one, gets a LoginView unless h5Type is set.
        boolean useWebview = false;
        if (serviceId == 1) {
            titleView.setText("京东授权");
        } else if (serviceId == 2) {
            titleView.setText("淘宝授权");
        } else if (serviceId == 4) {
            titleView.setText("支付宝授权");
        } else if (serviceId == 11) {
            titleView.setText("领英授权");
        } else if (serviceId == 13) {
            titleView.setText("QQ授权");
        } else if (serviceId == 22) {
            titleView.setText("微博授权");
        } else if (serviceId == 14) {
            titleView.setText("QQ邮箱授权");
        } else if (serviceId == 15) {
            titleView.setText("163邮箱授权");
        } else if (serviceId == 16) {
            titleView.setText("126邮箱授权");
        } else if (serviceId == 17) {
            titleView.setText("139邮箱授权");
        } else if (serviceId == 20) {
            titleView.setText("阿里邮箱授权");
        } else if (serviceId == 19) {
            titleView.setText("搜狐邮箱授权");
        } else if (serviceId == 18) {
            titleView.setText("新浪邮箱授权");
        } else if (serviceId == 21) {
            titleView.setText("Hotmail邮箱授权");
        } else if (serviceId == 3) {
            titleView.setText("运营商授权");
            useWebview = true;
        } else if (serviceId == 5) {
            titleView.setText("学信网授权");
            useWebview = true;
        } else if (serviceId == 12) {
            titleView.setText("个人征信授权");
            useWebview = true;
        } else if (serviceId == 8) {
            titleView.setText("公积金授权");
            useWebview = true;
        } else if (serviceId == 10) {
            titleView.setText("脉脉授权");
            useWebview = true;
        } else if (serviceId == 23) {
            titleView.setText("滴滴出行授权");
            useWebview = true;
        } else if (serviceId == 24) {
            titleView.setText("芝麻信用授权");
            useWebview = true;
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        // Exactly one content view is added, and it fills the content frame.
        if (h5Type || useWebview) {
            webView = new WebView(this);
            content.addView(webView, params);
        } else {
            loginView = new LoginView(this);
            content.addView(loginView, params);
        }
        // loadConfig can reach setupContent at once when a cached config exists, which changes the
        // toggle's text and visibility; applyTheme only sets colours and icons, so running it
        // afterwards does not undo those changes.
        loadConfig();
        applyTheme();
    }

    /**
     * 加载配置信息
     */
    private void loadConfig() {
        // Without params the flow fails immediately; otherwise a cached config is used when
        // present, and only a miss starts a network fetch.
        if (CloudSdkConfig.params == null) {
            // 缺失必要参数
            finishWithResult("CCOM-1", "缺失必要参数", serviceId);
        } else {
            serviceConfig = CloudSdkConfig.getServiceConfig(serviceId, true);
            if (serviceConfig == null) {
                fetchConfig();
            } else {
                onGetConfigSuccess();
            }
        }
    }

    /**
     * Shows the loading state, destroys any earlier loader, then runs the task on a new plain
     * Thread. The activity is passed as the task's ConfigCallback, so the outcome returns through
     * onGetConfigSuccess or onGetConfigFailure.
     */
    private void fetchConfig() {
        if (configLoader != null) {
            configLoader.destroy();
        }
        stateView.showLoading();
        configLoader = new SdkConfigTask(serviceId, this);
        new Thread(configLoader).start();
    }

    /**
     * 应用自定义主题
     */
    private void applyTheme() {
        // Does nothing without params. The title bar takes the theme colour, while text, divider
        // and icons take the fore colour; for example, a white fore colour tints both the default
        // back icon and the refresh icon white. A custom back image is used as given, without
        // tint.
        if (CloudSdkConfig.params != null) {
            BqsParams params = CloudSdkConfig.params;
            titleBar.setBackgroundColor(params.getThemeColor());
            Drawable backIcon;
            if (params.getBackIndicatorImage() == null) {
                backIcon = KeyUtil.tintDrawable(getResources(),
                        getResources().getDrawable(R.drawable.bqs_ic_back),
                        params.getForeColor());
            } else {
                backIcon = params.getBackIndicatorImage();
            }

            backButton.setImageDrawable(backIcon);
            titleView.setTextColor(params.getForeColor());
            refreshButton.setImageDrawable(KeyUtil.tintDrawable(getResources(),
                    getResources().getDrawable(R.drawable.bqs_ic_refresh), params.getForeColor()));
            loginTypeView.setTextColor(params.getForeColor());
            divider.setBackgroundColor(params.getForeColor());
        }
    }

    @SuppressWarnings("deprecation")
    private void configureWebView() {
        // Does nothing when this activity uses a LoginView instead of a WebView.
        if (webView != null) {
            webView.setInitialScale(0);
            webView.setVerticalScrollBarEnabled(false);
            webView.requestFocusFromTouch();
            WebSettings settings = webView.getSettings();
            settings.setSaveFormData(false);
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setDatabaseEnabled(true);
            // The database and geolocation data share the app-private "database" directory; the
            // app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes in the "cache" directory.
            String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                    .getPath();
            settings.setDatabasePath(dir);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationDatabasePath(dir);
            settings.setGeolocationEnabled(true);
            settings.setAppCacheMaxSize(8 * 1024 * 1024);
            String cacheDirPath =
                    getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            settings.setAppCachePath(cacheDirPath);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setSavePassword(false);
            // Together with removing all cookies and clearing the cache below, this makes each
            // flow start without any earlier login state.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Page script reaches the bridge as the object "bqssdk", for example by calling
            // bqssdk.mnoLoginFinish().
            webView.addJavascriptInterface(new JsLoginBridge(), "bqssdk");
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // Hiding the zoom controls and switching to a software layer both need API 11
            // (Honeycomb) or later, so older devices skip these two steps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                settings.setDisplayZoomControls(false);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            webView.requestFocusFromTouch();
            CookieManager.getInstance().removeAllCookie();
            webView.clearCache(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                    updateProgress(progress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (!title.matches("((.*)://)(.*)")) {
                        titleView.setText(title);
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    SdkLogger.debug("load url=" + url);
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                        SslError error) {
                    // A page with a certificate error is never shown, because its load is
                    // cancelled; a failed cancel is only logged.
                    super.onReceivedSslError(view, handler, error);
                    if (handler != null) {
                        try {
                            // 证书无效时中止加载
                            handler.cancel();
                        } catch (Exception e) {
                            SdkLogger.error(e);
                        }
                    }
                }
            });
            if (webView.getX5WebViewExtension() != null) {
                SdkLogger.debug("浏览器内核：X5core");
            } else {
                SdkLogger.debug("浏览器内核：syscore");
            }
        }
    }

    /**
     * Before any config has loaded, refresh retries the config. After that it re-applies the
     * current login type on the native view, or reloads the page in the WebView.
     */
    private void refreshPage() {
        if (!configLoaded) {
            loadConfig();
        } else {
            if (loginView != null && loginView.getVisibility() == View.VISIBLE) {
                loginView.setLoginType(loginView.getLoginType(), serviceId);
            } else if (webView != null) {
                webView.reload();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the login-type toggle is handled, and only for ids 1 and 2 in native mode. Each
        // click switches between ONEKEY_LOGIN and WEBVIEW_LOGIN, and the label then names the
        // other mode: moving to WEBVIEW_LOGIN shows "一键登录".
        int id = v.getId();
        if (id == R.id.bqs_tv_login_type) {
            progressBar.setVisibility(View.GONE);
            if (loginView != null && !h5Type) {
                if (serviceId == 1 || serviceId == 2) {
                    LoginType loginType;
                    if (!CloudSdkConfig.params.isDisableOneKeyLogin()
                            && loginView.getLoginType() == LoginType.ONEKEY_LOGIN) {
                        loginType = LoginType.WEBVIEW_LOGIN;
                        loginTypeView.setText("一键登录");
                    } else {
                        loginType = LoginType.ONEKEY_LOGIN;
                        loginTypeView.setText("账号登录");
                    }
                    loginView.setLoginType(loginType, serviceId);
                }
            }
        }
    }

    /**
     * 获取配置成功
     */
    @Override
    public void onGetConfigSuccess() {
        // The config is read from CloudSdkConfig again instead of from the task, because this
        // method is also called directly by loadConfig on a cache hit.
        configLoaded = true;
        serviceConfig = CloudSdkConfig.getServiceConfig(serviceId, false);
        setupContent();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("WrongViewCast")
    private void setupContent() {
        // A config result can arrive after the activity has started finishing, for example after a
        // cancel, and is then ignored.
        if (isFinishing()) {
            return;
        }
        if (serviceConfig == null) {
            // 未知服务
            finishWithResult("CCOM-1", "未知服务", serviceId);
            return;
        }
        stateView.showContent();

        // The web path covers ids 3, 5, 12, 23, 24, 10 and 8, plus ids 1 and 2 when h5Type is set.
        // It must match the useWebview choice in onCreate, because configureWebView and loadUrl do
        // nothing without a WebView.
        if (serviceId == 3 || serviceId == 5 || serviceId == 12 || serviceId == 23 || serviceId == 24 || serviceId == 10 || serviceId == 8 || ((h5Type) && (serviceId == 1 || serviceId == 2))) {
            configureWebView();
            StringBuilder builder;
            // h5Type selects the H5 URL; otherwise the login URL is used. Either one is expected
            // to have no query of its own, because "?" is appended next.
            if (h5Type) {
                builder = new StringBuilder(serviceConfig.getH5Url());
            } else {
                builder = new StringBuilder(serviceConfig.getLoginUrl());
            }
            if (CloudSdkConfig.params != null) {
                try {
                    builder.append("?name=" + URLEncoder.encode(CloudSdkConfig.params.getName(), "UTF-8"));
                } catch (Exception e) {
                    SdkLogger.error(e);
                }

                builder.append("&certNo=" + CloudSdkConfig.params.getCertNo());
                builder.append("&mobile=" + CloudSdkConfig.params.getMobile());
                builder.append("&partnerId=" + CloudSdkConfig.params.getPartnerId());
                builder.append("&fromType=sdk");
                builder.append("&platformVersion=2.2.6");
                builder.append("&sysVersion=" + Build.VERSION.SDK_INT);

                try {
                    // pageConfig is the page-config map serialised as a JSON object, then
                    // URL-encoded so it fits in a single query value.
                    builder.append("&pageConfig=" + URLEncoder.encode(new JSONObject(CloudSdkConfig.params.getPageConfigMap()).toString(), "UTF-8"));
                } catch (Exception e) {
                    SdkLogger.error(e);
                }

            }
            SdkLogger.debug(builder.toString());
            if (webView != null) {
                webView.loadUrl(builder.toString());
            }
            // The bar is shown before loading starts; updateProgress hides it again once progress
            // reaches 100.
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // Native path: WEBVIEW_LOGIN is the default. For ids 1 and 2 with one-key login
            // enabled, isDefaultUseWebViewLogin chooses the starting mode, and the toggle label
            // names the mode not yet in use.
            LoginType loginMethod = LoginType.WEBVIEW_LOGIN;
            if (CloudSdkConfig.params != null && !CloudSdkConfig.params.isDisableOneKeyLogin()
                    && !h5Type && (serviceId == 2 || serviceId == 1)) {
                if (!CloudSdkConfig.params.isDefaultUseWebViewLogin()) {
                    loginMethod = LoginType.ONEKEY_LOGIN;
                    loginTypeView.setText("账号登录");
                } else {
                    loginTypeView.setText("一键登录");
                }
                loginTypeView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (loginView != null) {
                loginView.setLoginType(loginMethod, serviceId);
                loginView.setOnLoginViewListener(CrawlerCloudActivity.this);
            }
        }
    }

    @Override
    public void onGetConfigFailure(String resultCode, String resultDesc) {
        SdkLogger.error("onGetConfigFailure resultCode=" + resultCode + ", resultDesc="
                + resultDesc);
        if (TextUtils.equals(resultDesc, "网络似乎有点问题")) {
            stateView.showRetry();
        } else if (TextUtils.equals(resultCode, "CCOM-1")) {
            finishWithResult(resultCode, resultDesc, serviceId);
        } else {
            stateView.showRetry(resultDesc);
        }
        stateView.setOnRetryClickListener(this);
    }

    @Override
    public void onLoginSuccess(int serviceId) {
        finishWithResult("CCOM1000", "授权成功", serviceId);
    }

    @Override
    public void onLoginFailure(String resultCode, String resultDesc, int serviceId) {
        if (TextUtils.equals(resultCode, "CCOM-2")) {
            Toast.makeText(this, resultDesc, Toast.LENGTH_SHORT).show();
            loginView.setLoginType(LoginType.WEBVIEW_LOGIN, serviceId);
        } else {
            finishWithResult(resultCode, resultDesc, serviceId);
        }
    }

    @Override
    public void onLoadUrlStart() {

    }

    @Override
    public void onLoadUrlProgress(int progress) {
        updateProgress(progress);
    }

    @Override
    public void onLoadUrlFinish() {
    }

    /**
     * Exactly 100 hides the bar and any other value shows it, so a page that never reaches 100
     * keeps the bar visible.
     */
    private void updateProgress(int progress) {
        progressBar.setProgress(progress);
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps resultCode to a reported status: "CCOM1000" gives 1, "CCOM-1" gives 3, and any other
     * code, for example "CCOM-2", gives 2. Then it tells the global callback, finishes the
     * activity stored in CloudSdkConfig and clears it, and returns the result to the caller.
     */
    private void finishWithResult(String resultCode, String resultDesc, int serviceId) {
        int status = 2;
        if (TextUtils.equals("CCOM1000", resultCode))
            status = 1;
        else if (TextUtils.equals("CCOM-1", resultCode))
            status = 3;
        LoginReporter.report(serviceId, status, resultDesc);
        if (CloudSdkConfig.loginCallback != null) {
            if ("CCOM1000".equals(resultCode)) {
                CloudSdkConfig.loginCallback.onLoginSuccess(serviceId);
            } else {
                CloudSdkConfig.loginCallback.onLoginFailure(resultCode, resultDesc, serviceId);
            }
        }
        // Finishes the activity held in static config as well as this one, then clears the
        // reference so it is not kept alive afterwards.
        if (CloudSdkConfig.activity != null && !CloudSdkConfig.activity.isFinishing()) {
            CloudSdkConfig.activity.finish();
        }
        CloudSdkConfig.activity = null;
        try {
            // The launch intent is reused as the result data, so the caller receives its original
            // extras plus resultCode, resultDesc and serviceId under
            // BqsCrawlerCloudSDK.RESULT_CODE.
            Intent data = getIntent();
            data.putExtra("resultCode", resultCode);
            data.putExtra("resultDesc", resultDesc);
            data.putExtra("serviceId", serviceId);
            setResult(BqsCrawlerCloudSDK.RESULT_CODE, data);
            finish();
        } catch (Exception e) {
            SdkLogger.error(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                backButton.performClick();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Exposed to page script as "bqssdk". Each method reports success for a fixed id written in
     * the method, not for the serviceId field, so a page calling chsiLoginFinish always reports 5.
     * Calls from script may arrive off the UI thread, so each one posts finishWithResult through
     * runOnUiThread.
     */
    final class JsLoginBridge {

		@JavascriptInterface
		public void mnoLoginFinish() {
			SdkLogger.debug("mnoLoginFinish");
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					finishWithResult("CCOM1000", "授权成功", 3);
				}
			});
		}

        /**
         * Reports success with id 5 on the UI thread.
         */
        @JavascriptInterface
        public void chsiLoginFinish() {
            SdkLogger.debug("chsiLoginFinish");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishWithResult("CCOM1000", "授权成功", 5);
                }
            });
        }

        @JavascriptInterface
        public void rhzxLoginFinish() {
            SdkLogger.debug("rhzxLoginFinish");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishWithResult("CCOM1000", "授权成功", 12);
                }
            });
        }

        @JavascriptInterface
        public void hfundLoginFinish() {
            SdkLogger.debug("hfundLoginFinish");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishWithResult("CCOM1000", "授权成功", 8);
                }
            });
        }

        @JavascriptInterface
        public void maimaiLoginFinish() {
            SdkLogger.debug("maimaiLoginFinish");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishWithResult("CCOM1000", "授权成功", 10);
                }
            });
        }

        @JavascriptInterface
        public void didiLoginFinish() {
            SdkLogger.debug("didiLoginFinish");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishWithResult("CCOM1000", "授权成功", 23);
                }
            });
        }

        /**
         * Reports success with id 24, the id for which the back button also calls
         * ZmLoginAction.taskFinish.
         */
        @JavascriptInterface
        public void zmLoginFinish() {
            SdkLogger.debug("zmLoginFinish");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishWithResult("CCOM1000", "授权成功", 24);
                }
            });
        }

    }

    @Override
    public void onRetryClick() {
        loadConfig();
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        try {
            if (configLoader != null) {
                configLoader.destroy();
            }
        } catch (Exception e) {
            SdkLogger.error(e);
        }
        try {
            if (loginView != null) {
                loginView.destroy();
                loginView = null;
            }
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            SdkLogger.error(e);
        }
        try {
            finish();
        } catch (Exception e) {
            SdkLogger.error(e);
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the same cleanup used by the back button.
        super.onDestroy();
        releaseResources();
    }

}
