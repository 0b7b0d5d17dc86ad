package com.zaldavia.xdy.util.network.response;

import java.io.Serializable;

/**
 * Serializable: UIHelper puts it in an intent.
 */
public class EvaluateResponse implements Serializable {

    private int id;
    private String name;
    private String evaluationPrice;
    private String rentMoney;
    private String payMoney;
    private String dayRent;
    private String status;
}
