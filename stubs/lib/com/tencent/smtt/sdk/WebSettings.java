// Stand-in for the X5 browser engine's WebSettings (com.tencent.smtt): each setting goes to the
// system android.webkit.WebSettings of the view.
package com.tencent.smtt.sdk;

@SuppressWarnings("deprecation")
public class WebSettings {

    /**
     * Only NORMAL exists in this stub; X5's enum has more values. Each value maps to the system
     * one by name.
     */
    public enum LayoutAlgorithm {NORMAL}

    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setSaveFormData(boolean save) {
        settings.setSaveFormData(save);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setDatabaseEnabled(boolean enabled) {
        settings.setDatabaseEnabled(enabled);
    }

    public void setDatabasePath(String path) {
        settings.setDatabasePath(path);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setGeolocationDatabasePath(String path) {
        settings.setGeolocationDatabasePath(path);
    }

    public void setGeolocationEnabled(boolean enabled) {
        settings.setGeolocationEnabled(enabled);
    }

    public void setAppCacheMaxSize(long size) {
        settings.setAppCacheMaxSize(size);
    }

    public void setAppCachePath(String path) {
        settings.setAppCachePath(path);
    }

    public void setAppCacheEnabled(boolean enabled) {
        settings.setAppCacheEnabled(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setSavePassword(boolean save) {
        settings.setSavePassword(save);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public void setUserAgentString(String ua) {
        settings.setUserAgentString(ua);
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }
}
