package com.lorrevik.crawler.cloud.sdk.util;

import android.util.Log;

/**
 * SDK日志
 */
public class SdkLogger {

    private static final String TAG = "BqsCrawlerCloudSDK";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        // valueOf turns a null message into "null", and the stack trace is still logged.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
