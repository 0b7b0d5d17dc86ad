/*
 * Callbacks that report the result of a request to send a login SMS code.
 */
package com.lorrevik.crawler.cloud.sdk.jd;

public interface OnJdSendLoginSmsListener {

    void onSendSmsSuccess();

    void onSendSmsFailure(String code, String msg);

}
