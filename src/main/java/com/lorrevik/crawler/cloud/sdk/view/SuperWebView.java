/*
 * Sets up a WebView from the imported engine library for the SDK's login pages and passes its page
 * events to a single WebViewListener. Each constructor reads the settings object and then calls
 * initWebView. That method turns on JavaScript and turns off form saving, zoom controls and
 * caching. It also installs chrome and view clients that relay progress, title, page start and
 * finish, and URL-override decisions, and that cancel a load on a certificate error. A main-thread
 * handler runs messages whose what equals execJsMsg as script through execJs; clearPendingMessages
 * drops queued ones and runs on detach. setWebViewJavaScript exposes a JsBridge object to pages
 * under the name "bqssdk".
 */
package com.lorrevik.crawler.cloud.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.lorrevik.crawler.cloud.sdk.net.SslHelper;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 自定义内核WebView
 */
public class SuperWebView extends WebView {
    /**
     * Declares no methods; any object passed to setWebViewJavaScript is exposed to pages as it is.
     */
    public interface JsBridge {
    }

    public interface WebViewListener {
        void onProgressChanged(String url, int newProgress);

        void onReceivedTitle(String url, String title);

        void onPageStarted(String url);

        void onPageFinished(String url);

        /**
         * Returning true means the view does not load the URL itself; returning false lets it load
         * the URL as usual.
         */
        boolean shouldOverrideUrlLoading(String url);
    }

    /**
     * The only what value that jsHandler acts on.
     */
    private final int execJsMsg = 1;
    private WebSettings webSettings;
    private WebViewListener webViewListener;
    private Handler jsHandler;

    public SuperWebView(Context context) {
        super(context);
        // webSettings must be read before initWebView, because initWebView configures it.
        webSettings = this.getSettings();
        initWebView(context);
    }

    public SuperWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        webSettings = this.getSettings();
        initWebView(context);
    }

    public SuperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webSettings = this.getSettings();
        initWebView(context);
    }

    private void initWebView(Context ctx) {
        // 执行JS
        jsHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages with any other what value are ignored, and a failing script is logged
                // instead of leaving handleMessage with an exception.
                if (msg.what == execJsMsg) {
                    try {
                        execJs((String) msg.obj);
                    } catch (Exception e) {
                        SdkLogger.error(e);
                    }
                }
            }
        };

        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        // Remote debugging of page contents is available from API 19 upward; it is turned on for
        // debuggable builds only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4以上，调试包开启debug
            WebView.setWebContentsDebuggingEnabled((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        webSettings.setSaveFormData(false);
        // 任意比例缩放
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 隐藏缩放工具箱
        webSettings.setBuiltInZoomControls(false);
        // setDisplayZoomControls exists only from API 11, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        // 默认不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLoadWithOverviewMode(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webViewListener != null) {
                    // Progress runs from 0 to 100 and is reported with the view's current URL.
                    webViewListener.onProgressChanged(view.getUrl(), newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webViewListener != null) {
                    webViewListener.onReceivedTitle(view.getUrl(), title);
                }
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webViewListener != null) {
                    webViewListener.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webViewListener != null) {
                    webViewListener.onPageFinished(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener, false lets the view load every link itself.
                if (webViewListener != null) {
                    return webViewListener.shouldOverrideUrlLoading(url);
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // The helper call has its own try block, so a failure there still lets the handler
                // below be cancelled.
                try {
                    SslHelper.onSslError();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // 证书校验失败时不继续加载
                    sslErrorHandler.cancel();
                } catch (Exception e) {
                    SdkLogger.error(e);
                }
            }
        });
    }

    protected void execJs(String js) {
        SdkLogger.debug("execJs=" + js);
        try {
            // evaluateJavascript exists from API 19; on older levels the script runs through a
            // javascript: URL load, which returns no result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.evaluateJavascript(js, null);
            } else {
                this.loadUrl("javascript:" + js);
            }
        } catch (Exception e) {
            SdkLogger.error(e);
        }
    }

    protected void clearPendingMessages() {
        // A null token removes every queued callback and message of jsHandler, including scripts
        // not yet run.
        if (jsHandler != null) jsHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops queued scripts so that none run after the view has left the window.
        clearPendingMessages();
    }

    /**
     * 设置UserAgent
     */
    public void setUserAgent(String userAgent) {
        webSettings.setUserAgentString(userAgent);
    }

    public String getUserAgent() {
        return webSettings.getUserAgentString();
    }

    /**
     * 设置WebViewListener
     *
     * @param webViewListener WebViewListener
     */
    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * 设置webView的JavaScript接口
     *
     * @param jsObj JsBridge
     */
    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void setWebViewJavaScript(JsBridge jsObj) {
        // A null bridge is ignored; otherwise the object is exposed to pages loaded in this view
        // as window.bqssdk.
        if (jsObj != null) this.addJavascriptInterface(jsObj, "bqssdk");
    }
}
