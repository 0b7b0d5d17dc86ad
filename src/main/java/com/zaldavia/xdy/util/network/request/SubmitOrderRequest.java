/*
 * Bundles the fields of a new order, all set once in the constructor and exposed through no
 * getters.
 */
package com.zaldavia.xdy.util.network.request;

public class SubmitOrderRequest {

    private String borrowMoney;
    private String realMoney;
    private String userCouponId;
    private Integer limitDays;
    private int paramSettingId;

    public SubmitOrderRequest(String borrowMoney, String realMoney, String userCouponId, int limitDays, int paramSettingId) {
        this.borrowMoney = borrowMoney;
        this.realMoney = realMoney;
        this.userCouponId = userCouponId;
        // limitDays is an Integer but the constructor takes an int, so the value is auto-boxed and
        // is never null when built here.
        this.limitDays = limitDays;
        this.paramSettingId = paramSettingId;
    }
}
