/* Stand-in for LiteAV's ITXLivePushListener (LiteAV is not served here). */
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Pusher events.
 */
public interface ITXLivePushListener {
    /** event is one of TXLiveConstants' PUSH_EVT codes. */
    void onPushEvent(int event, Bundle param);
}
