/*
 * Carries only the request number of a bank card authentication reply, with one getter and one
 * setter.
 */
package com.zaldavia.xdy.util.network.response;

public class BankcardAuthResponse {


    /**
     * requestno : r-42762086e94a47c9bc4e25ffe0838fe8
     */

    private String requestno;

    public String getRequestno() {
        return requestno;
    }

    public void setRequestno(String requestno) {
        this.requestno = requestno;
    }
}
