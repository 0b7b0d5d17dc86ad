package com.zaldavia.xdy.util.network.response;

/**
 * PayAndSign copies these five values unchanged into the signing order, under snake_case keys such
 * as oid_partner.
 */
public class SignMessageResponse {

    /**
     * 连连签约参数
     */

    private String oidPartner;
    private String userId;
    private String signType;
    private String sign;
    private String riskItem;

    public String getOidPartner() {
        return oidPartner;
    }

    public String getUserId() {
        return userId;
    }

    public String getSignType() {
        return signType;
    }

    public String getSign() {
        return sign;
    }

    public String getRiskItem() {
        return riskItem;
    }
}
