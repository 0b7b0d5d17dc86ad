/*
 * Read-only reply whose six values, including risk_item and no_order, are each kept as a String
 * and read through getters only.
 */
package com.zaldavia.xdy.util.network.response;

public class CheckPayPwdResponse {



    /**
     * risk_item :
     * userId : 170
     * name :
     * idCard :
     * orderId :
     * no_order :
     */


    private String risk_item;
    /**
     * userId is a String here, unlike the int ids in other responses, so comparisons must use
     * equals.
     */
    private String userId;
    private String name;
    private String idCard;
    private String orderId;
    private String no_order;

    public String getRisk_item() {
        return risk_item;
    }


    public String getUserId() {
        return userId;
    }


    public String getName() {
        return name;
    }


    public String getIdCard() {
        return idCard;
    }


    public String getOrderId() {
        return orderId;
    }



    public String getNo_order() {
        return no_order;
    }


}
