package com.zaldavia.xdy.util.network.response;

public class ProfileResponse {

    private int id;
    private String phone;
    private String name;
    private String idCard;
}
