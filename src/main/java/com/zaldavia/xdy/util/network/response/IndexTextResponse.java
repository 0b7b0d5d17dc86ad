/*
 * Holds the home page text pieces (two titles, a main title, price text and button text) as
 * strings with getters only.
 */
package com.zaldavia.xdy.util.network.response;

public class IndexTextResponse {


    /**
     * leftTitleText : 杀杀杀杀杀
     * rightTitleText : 杀时间杀杀
     * priceText : ￥0.01
     * buttonText : 点击申请
     * titleText : 杀杀杀杀粗拉
     * type : 1
     */

    private String leftTitleText;
    private String rightTitleText;
    private String priceText;
    private String buttonText;
    /**
     * No field follows for the sample's type key, so that value has nowhere to go in this class.
     */
    private String titleText;


    public String getButtonText() {
        return buttonText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getLeftTitleText() {
        return leftTitleText;
    }

    public String getRightTitleText() {
        return rightTitleText;
    }
}
