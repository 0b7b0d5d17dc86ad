package com.lorrevik.crawler.cloud.sdk.util;

/**
 * SDK内部错误，message为给用户的提示
 */
public class SdkException extends Exception {

    /**
     * Passed on as the failure message, for example by SdkConfigTask, so write it for the user.
     */
    public SdkException(String message) {
        super(message);
    }
}
