/*
 * Carries the phone, text and image URL of one feedback entry, sent as the @Body of
 * UserApi.commitUserFeedback.
 */
package com.zaldavia.xdy.util.network.request;

public class FeedBackRequest {

    private String phone;
    private String content;
    private String img_url;

    public FeedBackRequest(String phone, String content, String imgUrl) {
        this.phone = phone;
        this.content = content;
        this.img_url = imgUrl;
    }
}
