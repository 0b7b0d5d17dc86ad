package com.lorrevik.crawler.cloud.sdk;

import android.app.Activity;

/**
 * 邮箱账单授权
 */
public class EmailCrawlerActivity extends Activity {
}
