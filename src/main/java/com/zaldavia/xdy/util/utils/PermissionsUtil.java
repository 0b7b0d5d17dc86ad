package com.zaldavia.xdy.util.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zaldavia.xdy.util.base.BaseActivity;

public class PermissionsUtil {

    public static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 是否已有存储卡读写权限
     */
    public static boolean checkVerifySDPermissions(BaseActivity activity) {
        // Before Android 6.0 these permissions are granted at install, so there is nothing to
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Both read and write must be granted; if either is missing, the method returns false.
        for (String permission : PERMISSIONS_STORAGE) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请存储卡读写权限
     */
    public static void verifySDPermissions(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer comes back to the activity's onRequestPermissionsResult with request code
            // 1. Below Android 6.0 nothing is asked.
            activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
