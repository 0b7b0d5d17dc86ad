/*
 * Holds the cost breakdown of a loan order: borrowed and real amounts, fees, percentages, the
 * amount to pay, an order id and two times.
 */
package com.zaldavia.xdy.util.network.response;

public class IndexInfoResponse {

    /**
     * gmtDatetime : 1523874221000
     * allWasteMoney : 108.5
     * interestMoney : 165
     * riskPlanPercent : 1%
     * limitPayTime : 1523874221000
     * riskServePercent : 1%
     * realMoney : 1000.0
     * placeServeMoney : 100
     * msgAuthMoney : 5
     * needPayMoney : 1001.5
     * orderId : 122
     * userMoney : 1
     * borrowMoney : 1165
     * borroworpay : null
     */

    private long gmtDatetime;
    /**
     * Money values are Strings, so any arithmetic needs parsing first. The percentage fields keep
     * their % sign, as in the sample.
     */
    private String allWasteMoney;
    private String interestMoney;
    private String riskPlanPercent;
    /**
     * limitPayTime and gmtDatetime are longs, so they read as 0 when unset, unlike the string
     * fields, which read as null.
     */
    private long limitPayTime;
    private String riskServePercent;
    private String realMoney;
    private String placeServeMoney;
    private String msgAuthMoney;
    private String needPayMoney;
    private String orderId;
    private String userMoney;
    private String borrowMoney;
    private String borroworpay;


}
