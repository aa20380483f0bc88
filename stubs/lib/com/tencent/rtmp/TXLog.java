/* Stand-in for LiteAV's TXLog (LiteAV is not served here): writes to the Android log. */
package com.tencent.rtmp;

import android.util.Log;

/**
 * SDK log.
 */
public class TXLog {
    /** Debug line. */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Warning line. */
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
