package com.zaldavia.xdy.util.network.response;

public class HelpCenterResponse {

    private int id;
    private String title;
    private String content;
}
