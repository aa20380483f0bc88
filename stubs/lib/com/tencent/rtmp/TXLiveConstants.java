/* Stand-in for LiteAV's TXLiveConstants (LiteAV is not served here): the event codes the live
 * room reads. */
package com.tencent.rtmp;

/**
 * Player and pusher event codes.
 */
public class TXLiveConstants {
    /** The pusher started sending the stream. */
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /** The player started playing the stream. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
}
