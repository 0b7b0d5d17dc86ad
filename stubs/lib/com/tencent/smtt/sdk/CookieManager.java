// Stand-in for the X5 browser engine's CookieManager (com.tencent.smtt), over android.webkit.
package com.tencent.smtt.sdk;

public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void removeAllCookie() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }
}
