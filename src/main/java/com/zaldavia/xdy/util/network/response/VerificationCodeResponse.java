package com.zaldavia.xdy.util.network.response;

public class VerificationCodeResponse {

    private String marked;
    private String picture;
}
