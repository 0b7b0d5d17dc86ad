package com.zaldavia.xdy.util.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    /**
     * MD5 摘要，32 位小写十六进制
     */
    public static String MD5Encrpytion(String source) {
        try {
            // A null source throws NullPointerException. Every Java platform must offer MD5, so
            // the catch is not expected to run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask keeps each byte in 0..255, so byte -1 prints as "ff". The 16 digest
                // bytes always give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
