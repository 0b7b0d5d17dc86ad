// Stand-in for the X5 browser engine's WebViewClient (com.tencent.smtt), over android.webkit.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Page loading callbacks; WebView.setWebViewClient relays the system engine's.
 */
public class WebViewClient {

    /**
     * @return true if the client handled the url, false to let the view load it
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * By default a page with a bad certificate is not loaded.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
