package com.zaldavia.xdy.util.network.response;

/**
 * code is a dotted version string such as 1.0.1, not a number.
 */
public class CheckUpdateResponse {

    /**
     * code : 1.0.1  版本号
     * link : 下载地址
     */

    private String code;
    private String link;

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }
}
