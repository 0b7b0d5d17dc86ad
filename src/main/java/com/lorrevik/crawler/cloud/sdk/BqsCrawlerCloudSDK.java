package com.lorrevik.crawler.cloud.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.ref.WeakReference;

/**
 * Static entry point: set params, listener and source activity first, then call one login method.
 * All state is process-wide and shared across callers.
 */
public class BqsCrawlerCloudSDK {

    /**
     * Request code passed to startActivityForResult.
     */
    public final static int REQUEST_CODE = 1000;
    public final static int RESULT_CODE = 1001;
    private static boolean initialized;
    private static WeakReference<Activity> activity;

    /**
     * 请求授权参数
     *
     * @param params params
     */
    public static void setParams(BqsParams params) {
        CloudSdkConfig.params = params;
    }

    /**
     * 授权结果回调监听
     *
     * @param loginResultListener loginResultListener
     */
    public static void setOnLoginResultListener(OnLoginResultListener loginResultListener) {
        CloudSdkConfig.loginCallback = loginResultListener;
    }

    /**
     * 设置发起请求采集数据的Activity
     *
     * @param activity
     */
    public static void setFromActivity(Activity activity) {
        BqsCrawlerCloudSDK.activity = new WeakReference<>(activity);
    }

    /**
     * 手机运营商
     */
    public static void loginMno() {
        launchCrawler(3);
    }

    /**
     * 淘宝
     */
    public static void loginTaobao() {
        launchCrawler(2);
    }

    public static void loginTaobaoH5() {
        // Same service id as loginTaobao, but with the h5Type extra set to true.
        launchCrawler(2, true);
    }

    /**
     * 京东
     */
    public static void loginJD() {
        launchCrawler(1);
    }

    public static void loginJDH5() {
        launchCrawler(1, true);
    }

    /**
     * 支付宝
     */
    public static void loginAlipay() {
        launchCrawler(4);
    }

    /**
     * 学信网
     */
    public static void loginChsi() {
        launchCrawler(5);
    }

    /**
     * 央行征信
     */
    public static void loginPbccrc() {
        launchCrawler(12);
    }

    /**
     * 公积金
     */
    public static void loginHFund() {
        launchCrawler(8);
    }

    /**
     * 邮箱账单
     */
    public static void loginEMailBill() {
        launchCrawler(0);
    }

    /**
     * QQ
     */
    public static void loginQQ() {
        launchCrawler(13);
    }

    /**
     * 微博
     */
    public static void loginWeibo() {
        launchCrawler(22);
    }

    /**
     * LinkedIn
     */
    public static void loginLinkedIn() {
        launchCrawler(11);
    }

    /**
     * 脉脉
     */
    public static void loginMaimai() {
        launchCrawler(10);
    }

    /**
     * 滴滴
     */
    public static void loginDidi() {
        launchCrawler(23);
    }

    /**
     * 芝麻信用
     */
    public static void loginZm() {
        launchCrawler(24);
    }

    protected static void launchCrawler(int serviceId) {
        launchCrawler(serviceId, false);
    }

    /**
     * Starts the crawler screen only while the source activity is set and not finishing; otherwise
     * the call does nothing and no result comes back.
     */
    protected static void launchCrawler(int serviceId, boolean h5) {
        Activity activity = BqsCrawlerCloudSDK.activity == null ? null : BqsCrawlerCloudSDK.activity.get();
        if (activity != null && !activity.isFinishing()) {
            // The X5 environment is started lazily on the first launch. The flag is set only in
            // the async view callback, so launches before that callback fires start initialization
            // again.
            if (!initialized) {
                initialize(activity);
            }
            Intent intent = new Intent();
            // Service id 0 (email bill) uses its own activity; every other id, including the H5
            // variants, goes to the shared cloud activity.
            if (serviceId == 0) {
                intent.setClass(activity, EmailCrawlerActivity.class);
            } else {
                intent.setClass(activity, CrawlerCloudActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("serviceId", serviceId);
            bundle.putBoolean("h5Type", h5);
            intent.putExtras(bundle);
            // The caller must match REQUEST_CODE in its onActivityResult.
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public static void initialize(Context context) {
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean success) {
                SdkLogger.log("初始化" + (success ? "成功" : "失败"));
                // Set even when success is false, so a failed init is never retried.
                initialized = true;
            }

            @Override
            public void onCoreInitFinished() {
                SdkLogger.log("初始化完成");
            }
        });
    }
}
