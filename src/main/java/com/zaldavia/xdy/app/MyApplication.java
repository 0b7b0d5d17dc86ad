package com.zaldavia.xdy.app;

import android.app.Application;

import com.zaldavia.xdy.util.utils.SharedPreUtil;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the process starts. getInstance returns null before then.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getString(String key) {
        // null when the key was never stored or has been deleted.
        return SharedPreUtil.getString(key, null);
    }

    public static void putString(String key, String value) {
        SharedPreUtil.putString(key, value);
    }

    public static void deleteString(String key) {
        SharedPreUtil.remove(key);
    }
}
