package com.lorrevik.crawler.cloud.sdk.net;

import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;

/**
 * 证书校验
 */
public class SslHelper {

    /**
     * Used only in the log text. It is never reset, so it counts every failure in the process.
     */
    private static int sslErrorCount;

    /**
     * A page's certificate failed its check; the page load is cancelled by the caller.
     */
    public static synchronized void onSslError() {
        sslErrorCount++;
        SdkLogger.error("证书校验失败(" + sslErrorCount + ")");
    }
}
