/* Stand-in for LiteAV's TXLivePlayer (LiteAV is not served here): keeps the URL it plays and
 * reports the start of playback to its listener on the main thread; no stream is fetched and
 * nothing is rendered. */
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stream player.
 */
public class TXLivePlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private String mUrl;

    /** Sets the event listener. */
    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /**
     * Starts playing url: 0, then PLAY_EVT_PLAY_BEGIN; -1 for a URL that is not rtmp, http or
     * https, with no event.
     */
    public int startPlay(String url) {
        if (url == null || !url.matches("(rtmp|https?)://.+")) {
            return -1;
        }
        mUrl = url;
        mHandler.post(() -> mListener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle()));
        return 0;
    }

    /** Stops playing; a pending start event is dropped. */
    public void stopPlay() {
        mUrl = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /** True between startPlay and stopPlay. */
    public boolean isPlaying() {
        return mUrl != null;
    }
}
