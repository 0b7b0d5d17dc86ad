/*
 * Wraps one message string from the server, read through getMsg.
 */
package com.zaldavia.xdy.util.network.response;

public class CheckRefuseResponse {

    /**
     * msg : 三天内连续不通过超过三次
     */

    private String msg;

    public String getMsg() {
        return msg;
    }

}
