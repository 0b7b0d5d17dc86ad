/*
 * Read-only authentication status: an id, a user id, one string per check and an overall status.
 * It has getters only and no setters.
 */
package com.zaldavia.xdy.util.network.response;

public class AuthStateResponse {


    /**
     * id : 15
     * userId : 127
     * bankCardAuth : PASS
     * identityAuth : PASS
     * userBaseMsgAuth : PASS
     * phoneRecordAuth : PASS
     * status : 0
     * zhifubaoAuth : PASS
     * zmAuth : PASS
     */


    private int id;
    private int userId;
    private String bankCardAuth;
    private String identityAuth;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getBankCardAuth() {
        return bankCardAuth;
    }

    public String getIdentityAuth() {
        return identityAuth;
    }

    public String getUserBaseMsgAuth() {
        return userBaseMsgAuth;
    }

    public String getPhoneRecordAuth() {
        return phoneRecordAuth;
    }

    public String getStatus() {
        return status;
    }

    public String getZhifubaoAuth() {
        return zhifubaoAuth;
    }

    public String getZmAuth() {
        return zmAuth;
    }

    /**
     * These fields come after the getters that read them; Java allows this, and the order does not
     * change behaviour. status is a String even though the sample shows a number.
     */
    private String userBaseMsgAuth;
    private String phoneRecordAuth;
    private String status;
    private String zhifubaoAuth;
    private String zmAuth;


}
