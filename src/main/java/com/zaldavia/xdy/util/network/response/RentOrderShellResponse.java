package com.zaldavia.xdy.util.network.response;

/**
 * totalwing is text, so parse it before doing any arithmetic with it.
 */
public class RentOrderShellResponse {

    /**
     * order : 订单详情
     * totalwing : 已付租金合计
     */

    private RentOrderResponse order;
    private String totalwing;

    public RentOrderResponse getOrder() {
        return order;
    }

    public String getTotalwing() {
        return totalwing;
    }
}
