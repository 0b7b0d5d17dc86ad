// Stand-in for the X5 browser engine's WebChromeClient (com.tencent.smtt), over android.webkit.
package com.tencent.smtt.sdk;

/**
 * Page progress and title callbacks; WebView.setWebChromeClient relays the system engine's.
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
