// Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface (not served by any
// registry): a plain push service on the device. The alias that pushes are addressed to is kept
// in the app's own preferences; deleteAlias drops it, so no push is addressed to this user.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static final String PREFS = "jpush";

    /** Drops the alias; sequence identifies the call, as the push service's callbacks would. */
    public static void deleteAlias(Context context, int sequence) {
        // Unlike JPush, there is no server call or callback.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove("alias").putInt("sequence", sequence).apply();
    }
}
