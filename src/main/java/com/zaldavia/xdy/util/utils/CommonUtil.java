package com.zaldavia.xdy.util.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zaldavia.xdy.app.MyApplication;

public class CommonUtil {

    /**
     * Uses the application context, so no Activity is needed. Like any Toast, it must be shown
     * from a thread with a Looper.
     */
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only null and "" count as empty. Unlike CommonUtils, "  " counts as not empty here.
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }
}
