/*
 * Holds permission names as string constants: the platform's network-state permission and one
 * app-defined push-message permission.
 */
package com.zaldavia.xdy;

public final class Manifest {
    public static final class permission {
        public static final String ACCESS_NETWORK_STATE =
                "android.permission.ACCESS_NETWORK_STATE";
        public static final String JPUSH_MESSAGE =
                "com.zaldavia.xdy.permission.JPUSH_MESSAGE";
        
    }
}
