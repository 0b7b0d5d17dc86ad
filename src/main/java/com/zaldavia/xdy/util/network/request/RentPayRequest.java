/*
 * Holds one rent payment: order id, amount, day count, daily rent, a secret and a pay type. All
 * are set once in the constructor and read through getters, with no setters.
 */
package com.zaldavia.xdy.util.network.request;

public class RentPayRequest {

    private String orderId;
    private String money;
    private String days;
    private String dayRent;
    private String secret;
    private int paytype;


    /**
     * Stores each value as given, with no parsing or null checks, so money, days and dayRent stay
     * strings exactly as the caller formatted them.
     */
    public RentPayRequest(String orderId, String money, String days, String dayRent, String secret, int paytype) {
        this.orderId = orderId;
        this.money = money;
        this.days = days;
        this.dayRent = dayRent;
        this.secret = secret;
        this.paytype = paytype;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMoney() {
        return money;
    }

    public String getDays() {
        return days;
    }

    public String getDayRent() {
        return dayRent;
    }

    public String getSecret() {
        return secret;
    }

    public int getPaytype() {
        return paytype;
    }
}
