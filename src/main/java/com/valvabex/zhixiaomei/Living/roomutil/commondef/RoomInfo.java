package com.valvabex.zhixiaomei.Living.roomutil.commondef;

import com.valvabex.zhixiaomei.bean.MyRoom;

/**
 * A live room of the server's room list (live/room/pageList): the room, its anchor, counters and
 * stream addresses.
 */
public class RoomInfo {
    private String roomId;
    private String name;
    private String anchorUuid;
    private String nickname;
    private String headImage;
    private boolean isLive;
    private int viewer;
    private int heart;
    private String gmtCreate;
    private MyRoom.FrontCover frontCover;
    private String playUrl;
    private String hlsPlayUrl;

    /** The room id, also its IM group id. */
    public String getRoomId() {
        return roomId;
    }

    /** The room title. */
    public String getName() {
        return name;
    }

    /** The anchor's uuid. */
    public String getAnchorUuid() {
        return anchorUuid;
    }

    /** The anchor's nickname. */
    public String getNickname() {
        return nickname;
    }

    /** The anchor's avatar URL. */
    public String getHeadImage() {
        return headImage;
    }

    /** True while the anchor is live; otherwise the room offers its playback. */
    public boolean isLive() {
        return isLive;
    }

    /** The audience count. */
    public int getViewer() {
        return viewer;
    }

    /** The like count. */
    public int getHeart() {
        return heart;
    }

    /** When the room was created. */
    public String getGmtCreate() {
        return gmtCreate;
    }

    /** The cover picture, null when the room has none. */
    public MyRoom.FrontCover getFrontCover() {
        return frontCover;
    }

    /** The live stream URL. */
    public String getPlayUrl() {
        return playUrl;
    }

    /** The HLS URL of the playback. */
    public String getHlsPlayUrl() {
        return hlsPlayUrl;
    }
}
