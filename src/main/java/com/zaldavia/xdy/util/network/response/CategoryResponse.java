package com.zaldavia.xdy.util.network.response;

public class CategoryResponse {

    /**
     * id : 1
     * name : 苹果
     * picUrl : upload/category/1.png
     */

    private long id;
    private String name;
    /**
     * picUrl is relative, e.g. upload/category/1.png; prefix it with getServerUrl() to load it.
     */
    private String picUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
