package com.zaldavia.xdy.util.network.response;

public class MessageListResponse {

    private int id;
    private String title;
    private String content;
    private String gmtDatetime;
}
