package com.lorrevik.crawler.cloud.sdk.task;

import android.os.Handler;

/**
 * Base of the actions: each sets its own main-looper handler for its requests' replies. The
 * session tag is shared by all actions, so one action can go on with a session another started.
 */
public class HandlerTask {

    /**
     * 会话标识
     */
    protected static String logTag;

    /**
     * One per action, unlike logTag, so a reply reaches only the action that sent it.
     */
    protected Handler handler;
}
