package com.valvabex.zhixiaomei.Living.video;

import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One video slot of a room screen, handed out by TCVideoViewMgr: its video view, whether it is in
 * use and by which user.
 */
public class TCVideoView {
    /** The view the user's stream is drawn in. */
    public TXCloudVideoView videoView;
    /** True while a user holds the slot. */
    public boolean isUsed;
    /** The user holding the slot, or null. */
    public String userID;

    /** Events of a slot; the app handles none. */
    public interface OnRoomViewListener {
    }

    /** Takes or frees the slot, showing its view only while taken. */
    public void setUsed(boolean used) {
        isUsed = used;
        videoView.setVisibility(used ? View.VISIBLE : View.GONE);
    }
}
