/*
 * Read-only message entry with an id, status, title, content and timestamps, exposed through
 * getters only.
 */
package com.zaldavia.xdy.util.network.response;

public class MessageItemResponse {


    /**
     * id : 1
     * userId : null
     * user : null
     * type : null
     * status : 1
     * content : 欢迎使用
     * title : 系统消息
     * gmtDatetime : 1528100617
     * uptDatetime : null
     */

    private int id;
    /**
     * userId, user, type and uptDatetime are typed Object and appear as null in the sample, so
     * callers must null-check them and test the type before casting.
     */
    private Object userId;
    private Object user;
    private Object type;
    private String status;
    private String content;
    private String title;
    /**
     * gmtDatetime is a String here, so any date display must parse it first.
     */
    private String gmtDatetime;
    private Object uptDatetime;

    public int getId() {
        return id;
    }

    public Object getUserId() {
        return userId;
    }

    public Object getUser() {
        return user;
    }

    public Object getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getGmtDatetime() {
        return gmtDatetime;
    }

    public Object getUptDatetime() {
        return uptDatetime;
    }
}
