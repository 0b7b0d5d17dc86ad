package com.zaldavia.xdy.util.network.response;

public class AgreementResponse {

    /**
     * id : 4
     * content : <p>...</p>
     */

    private int id;
    /**
     * content is HTML markup, as in the sample, and needs a view that renders HTML.
     */
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
