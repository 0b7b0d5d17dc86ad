package com.zaldavia.xdy.util.network.response;

public class HomeBannerResponse {

    /**
     * id : 1
     * imgUrl : upload/banner/1.png
     * linkUrl :
     */

    private int id;
    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
