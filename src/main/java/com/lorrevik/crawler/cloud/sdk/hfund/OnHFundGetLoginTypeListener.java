package com.lorrevik.crawler.cloud.sdk.hfund;

/**
 * These callbacks run on the main thread when the result comes from the network.
 */
public interface OnHFundGetLoginTypeListener {
    /**
     * 请求查询登录类型成功
     *
     * @param loginTypeInfo @see HFundLoginTypeInfo
     */
    void onGetLoginTypeSuccess(HFundLoginTypeInfo loginTypeInfo);

    /**
     * 请求查询登录类型失败
     *
     * @param retCode 结果代码
     * @param retMsg  结果描述
     */
    void onGetLoginTypeFailure(String retCode, String retMsg);

}
