package com.lorrevik.crawler.cloud.sdk.example;

import android.app.Activity;

import com.lorrevik.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.lorrevik.crawler.cloud.sdk.BqsParams;
import com.lorrevik.crawler.cloud.sdk.OnLoginResultListener;
import com.lorrevik.crawler.cloud.sdk.mno.MnoLoginAction;
import com.lorrevik.crawler.cloud.sdk.mno.OnMnoLoginListener;

/**
 * The crawler SDK's example: an app authorises the user's phone operator account.
 */
public class CrawlerExample {

    public static void run(Activity from) {
        BqsParams params = new BqsParams();
        params.setPartnerId("partner1");
        params.setName("张三");
        params.setCertNo("110101199001011234");
        params.setMobile("13800000002");
        BqsCrawlerCloudSDK.setParams(params);
        BqsCrawlerCloudSDK.setOnLoginResultListener(new OnLoginResultListener() {
            @Override
            public void onLoginSuccess(int serviceId) {
                System.out.println("crawler result: CCOM1000 service " + serviceId);
            }

            @Override
            public void onLoginFailure(String resultCode, String resultDesc, int serviceId) {
                System.out.println("crawler result: " + resultCode + " " + resultDesc + " service " + serviceId);
            }
        });
        BqsCrawlerCloudSDK.setFromActivity(from);
        BqsCrawlerCloudSDK.loginMno();

        new MnoLoginAction().login("222222", new OnMnoLoginListener() {
            @Override
            public void onLoginSuccess() {
                System.out.println("mno login: success");
            }

            @Override
            public void onLoginFailure(String code, String msg) {
                System.out.println("mno login: " + code + " " + msg);
            }

            @Override
            public void onInputAuthSmsCode() {
                System.out.println("mno login: auth SMS code needed");
            }

            @Override
            public void onInputLoginSmsCode() {
                System.out.println("mno login: login SMS code needed");
            }
        });
    }
}
