package com.lorrevik.crawler.cloud.sdk;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权请求参数
 */
public class BqsParams {

    /**
     * partnerId, name, certNo and mobile must all be non-empty before any request, or
     * KeyUtil.checkParams throws.
     */
    private String partnerId;
    private String name;
    private String certNo;
    private String mobile;
    /**
     * Colors are ARGB ints. The defaults have alpha FF and are fully opaque. A value without the
     * top byte, such as 0x2D7BE5, is fully transparent.
     */
    private int themeColor = 0xFF2D7BE5;
    private int foreColor = 0xFFFFFFFF;
    private int progressBarColor = 0xFF2D7BE5;
    private boolean disableOneKeyLogin;
    private boolean defaultUseWebViewLogin;
    private Drawable backIndicatorImage;
    /**
     * Starts empty rather than null, and the getter returns this same map, so callers can put
     * entries into it directly.
     */
    private Map<String, String> pageConfigMap = new HashMap<>();

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }

    public int getProgressBarColor() {
        return progressBarColor;
    }

    public boolean isDisableOneKeyLogin() {
        return disableOneKeyLogin;
    }

    public boolean isDefaultUseWebViewLogin() {
        return defaultUseWebViewLogin;
    }

    public Drawable getBackIndicatorImage() {
        return backIndicatorImage;
    }

    public Map<String, String> getPageConfigMap() {
        return pageConfigMap;
    }
}
