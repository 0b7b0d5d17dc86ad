package com.lorrevik.crawler.cloud.sdk.pbccrc;

import com.lorrevik.crawler.cloud.sdk.ILoginListener;

/**
 * 人行征信登录回调
 */
public interface OnPbccrcLoginListener extends ILoginListener {
}
