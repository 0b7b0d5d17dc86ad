package com.zaldavia.xdy.util.network.response;

public class OrderListResponse {

    private int id;
    private String orderNumber;
    private String status;
    private String dayRent;
    private String gmtDatetime;
}
