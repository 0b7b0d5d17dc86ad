package com.zaldavia.xdy.util.network.response;

public class AgreementResponse {

    /**
     * id : 4
     * type : 4
     * title : 手机回租协议
     * content : <p>...</p>
     */

    private int id;
    private String type;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
