package com.zaldavia.xdy.util.network.response;

import com.google.gson.annotations.SerializedName;

public class PayRentResponse {

    /**
     * alipay : 支付宝订单信息(支付宝支付)
     * 其余为微信支付参数
     */

    private String alipay;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so this annotation maps the JSON key "package" to packageX.
     * Changing its value breaks the mapping.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAlipay() {
        return alipay;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
