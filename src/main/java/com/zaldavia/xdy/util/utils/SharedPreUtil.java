package com.zaldavia.xdy.util.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldavia.xdy.app.MyApplication;

/**
 * The app's key-value store (token, phone, id ...); MyApplication's string store is this one.
 */
public class SharedPreUtil {

    private static final String NAME = "xdy";

    private static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after it already sees the
        // new value.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was stored as a string throws ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
