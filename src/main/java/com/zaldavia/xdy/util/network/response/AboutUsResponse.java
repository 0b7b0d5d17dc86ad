package com.zaldavia.xdy.util.network.response;

public class AboutUsResponse {

    private String logo;
    private String version;
    private String phone;
    private String email;
    private String content;
}
