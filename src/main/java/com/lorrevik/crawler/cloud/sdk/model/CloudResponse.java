package com.lorrevik.crawler.cloud.sdk.model;

import com.lorrevik.crawler.cloud.sdk.hfund.HFundLoginTypeInfo;
import com.lorrevik.crawler.cloud.sdk.hfund.HFundSupportCityInfo;

/**
 * 云端接口应答
 */
public class CloudResponse {

    private String code; // 结果代码，CCOM1000为成功
    private String message; // 结果描述
    private String logTag; // 会话标识，后续步骤需带上
    /**
     * extra1 to extra6 carry the fields the next step asks for, as passed to
     * onResetPwdInputExtraData.
     */
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    private String extra6;
    private String captchaData; // 验证码图片，Base64
    private HFundSupportCityInfo supportCityInfo;
    private HFundLoginTypeInfo loginTypeInfo;
    private LoginInfo loginInfo; // 服务配置

    public CloudResponse() {
    }

    /**
     * Builds a local result, such as CCOM-1 for a network or parameter error. logTag and every
     * other field stay null.
     */
    public CloudResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public String getExtra6() {
        return extra6;
    }

    public String getCaptchaData() {
        return captchaData;
    }

    public HFundSupportCityInfo getSupportCityInfo() {
        return supportCityInfo;
    }

    public HFundLoginTypeInfo getLoginTypeInfo() {
        return loginTypeInfo;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }
}
