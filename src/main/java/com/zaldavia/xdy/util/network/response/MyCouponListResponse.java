package com.zaldavia.xdy.util.network.response;

public class MyCouponListResponse {

    private int id;
    private String name;
    private String price;
    private String status;
    private String limitTime;
}
