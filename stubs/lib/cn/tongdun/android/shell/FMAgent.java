// Stand-in for the Tongdun device-fingerprint SDK's cn.tongdun.android.shell.FMAgent (not served
// by any registry): onEvent gives the device "black box", here a Base64 SHA-256 digest of the
// device's build facts and ANDROID_ID, the same on each call on one device.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FMAgent {

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String facts = Build.BRAND + '|' + Build.MANUFACTURER + '|' + Build.MODEL + '|' + Build.DEVICE
                + '|' + Build.FINGERPRINT + '|' + Build.VERSION.SDK_INT + '|' + androidId
                + '|' + context.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(facts.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
