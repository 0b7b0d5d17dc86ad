package com.zaldavia.xdy.util.network.response;

public class EvaluateRequest {

    private String name;
    private String evaluationPrice;
    private String storageCapacity;
    private String color;
    private String screenShow;
    private String serviceHistory;
}
