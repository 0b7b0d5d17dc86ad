package com.zyf.fwms.commonlibrary.utils;

public class CommonUtils {

    /** True when str holds something other than blanks. */
    public static boolean isNotEmpty(String str) {
        // trim drops spaces and control characters, so "  " counts as empty here.
        return str != null && str.trim().length() > 0;
    }
}
