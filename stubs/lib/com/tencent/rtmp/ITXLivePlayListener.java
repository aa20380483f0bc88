/* Stand-in for LiteAV's ITXLivePlayListener (LiteAV is not served here). */
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Player events.
 */
public interface ITXLivePlayListener {
    /** event is one of TXLiveConstants' PLAY_EVT codes. */
    void onPlayEvent(int event, Bundle param);
}
