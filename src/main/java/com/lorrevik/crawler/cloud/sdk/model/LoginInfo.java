package com.lorrevik.crawler.cloud.sdk.model;

/**
 * 服务登录配置
 */
public class LoginInfo {

    /**
     * H5LoginWebView.loadLogin uses only this field. An empty url ends the login as an unknown
     * service.
     */
    private String url; // 账号登录页（LoginView）
    private String loginUrl; // 授权页（网页授权的服务）
    private String h5Url; // H5授权页

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getH5Url() {
        return h5Url;
    }
}
