package com.zaldavia.xdy.util.network.response;

public class LoginResponse {

    private int id;
    private String phone;
    private String token;
}
