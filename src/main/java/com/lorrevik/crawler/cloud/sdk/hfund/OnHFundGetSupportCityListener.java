package com.lorrevik.crawler.cloud.sdk.hfund;

/**
 * These callbacks run on the main thread when the result comes from the network.
 */
public interface OnHFundGetSupportCityListener {
    /**
     * 请求支持城市查询成功
     *
     * @param supportCityInfo @see HFundSupportCityInfo
     */
    void onGetSupportCitySuccess(HFundSupportCityInfo supportCityInfo);

    /**
     * 请求支持城市查询失败
     *
     * @param retCode 结果代码
     * @param retMsg  结果描述
     */
    void onGetSupportCityFailure(String retCode, String retMsg);

}
