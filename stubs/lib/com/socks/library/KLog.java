/* Stand-in for KLog (not served by any registry): logging through android.util.Log. */
package com.socks.library;

import android.util.Log;

/**
 * Log helper.
 */
public final class KLog {

    private KLog() {
    }

    /**
     * Debug message under tag.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
