package com.zaldavia.xdy.util.network.response;

public class AboutUsDetailResponse {

    private int id;
    private String title;
    private String content;
}
