package com.lorrevik.crawler.cloud.sdk.util;

import android.text.TextUtils;
import android.util.Base64;

/**
 * 验证码图片数据解码：the service sends the image bytes as Base64
 */
public class ByteDecoder {

    /**
     * @return the image bytes, or null when there is no image
     */
    public static byte[] decode(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            // Malformed Base64 gives null, the same as no image, instead of throwing to the
            // caller.
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            SdkLogger.error(e);
            return null;
        }
    }
}
