/* Stand-in for LiteAV's TXLivePusher (LiteAV is not served here): keeps the URL it pushes to and
 * reports the start of pushing to its listener on the main thread; no camera is opened and no
 * stream is sent. */
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stream pusher.
 */
public class TXLivePusher {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener mListener;
    private String mUrl;

    /** Sets the event listener. */
    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    /** Starts pushing to url: 0, then PUSH_EVT_PUSH_BEGIN; -1 for a URL that is not rtmp, with no event. */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -1;
        }
        mUrl = url;
        mHandler.post(() -> mListener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, new Bundle()));
        return 0;
    }

    /** Stops pushing; a pending start event is dropped. */
    public void stopPusher() {
        mUrl = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /** True between startPusher and stopPusher. */
    public boolean isPushing() {
        return mUrl != null;
    }
}
