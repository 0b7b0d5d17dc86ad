package com.zaldavia.xdy.util.network.response;

public class TaoBaoMsgResponse {

    private String name;
    private String idCard;
    private String phone;
}
