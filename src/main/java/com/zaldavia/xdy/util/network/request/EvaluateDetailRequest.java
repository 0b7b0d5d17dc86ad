package com.zaldavia.xdy.util.network.request;

/**
 * Setters only; nothing in this class reads the fields back.
 */
public class EvaluateDetailRequest {

    private String name;
    private String evaluationPrice;

    public void setName(String name) {
        this.name = name;
    }

    public void setEvaluationPrice(String evaluationPrice) {
        this.evaluationPrice = evaluationPrice;
    }
}
