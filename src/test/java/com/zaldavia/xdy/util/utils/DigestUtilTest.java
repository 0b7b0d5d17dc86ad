package com.zaldavia.xdy.util.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DigestUtilTest {

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.MD5Encrpytion("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", DigestUtil.MD5Encrpytion(""));
    }
}
