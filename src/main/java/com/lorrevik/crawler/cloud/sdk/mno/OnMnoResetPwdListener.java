package com.lorrevik.crawler.cloud.sdk.mno;

/**
 * 运营商重置密码回调
 */
public interface OnMnoResetPwdListener {

    void onResetPwdSuccess();

    /**
     * CCOM4211: the reset needs more data; the extras name what to send with the next resetPwd.
     */
    void onResetPwdInputExtraData(String extra1, String extra2, String extra3, String extra4,
            String extra5, String extra6, String msg);

    /**
     * A terminal failure, unlike onResetPwdInputExtraData, which expects another resetPwd call.
     */
    void onResetPwdFailure(String code, String msg);
}
