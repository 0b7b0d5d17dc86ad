/*
 * Holds a bank authentication reply: a request number plus an error code and message, all strings
 * read through getters and never set by this class.
 */
package com.zaldavia.xdy.util.network.response;

public class BankAuthResponse {


    /**
     * requestno : r-a5b8345dcd084b82a03d4d595cb0d420
     * errorcode : TZ03
     * errormsg : 认证失败
     */

    private String requestno;
    private String errorcode;
    private String errormsg;


    public String getRequestno() {
        return requestno;
    }

    public String getErrorcode() {
        return errorcode;
    }


    public String getErrormsg() {
        return errormsg;
    }


}
