package com.zaldavia.xdy.util.network.response;

public class HomeBannerResponse {

    /**
     * imgUrl : upload/banner/1.png
     */

    private String imgUrl;

    /**
     * imgUrl is relative, e.g. upload/banner/1.png, and needs the getServerUrl() prefix.
     */
    public String getImgUrl() {
        return imgUrl;
    }
}
