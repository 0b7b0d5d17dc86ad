package com.lorrevik.crawler.cloud.sdk.maimai;

import com.lorrevik.crawler.cloud.sdk.ILoginListener;

/**
 * 脉脉登录回调
 */
public interface OnMaimaiLoginListener extends ILoginListener {
}
