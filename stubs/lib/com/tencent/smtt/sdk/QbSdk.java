// Stand-in for the X5 browser engine's QbSdk (com.tencent.smtt): there is no X5 core here, pages
// are shown by the system android.webkit engine.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        /**
         * @param isX5Core true if the X5 core is in use, false when pages use the system engine
         */
        void onViewInitFinished(boolean isX5Core);

        void onCoreInitFinished();
    }

    /**
     * Starts the engine; with only the system engine present, both steps finish at once.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Both callbacks run at once on the caller's thread here; X5 initializes in the
        // background.
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
