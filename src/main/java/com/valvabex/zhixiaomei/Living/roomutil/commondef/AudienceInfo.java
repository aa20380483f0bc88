package com.valvabex.zhixiaomei.Living.roomutil.commondef;

/**
 * A member of a room's audience.
 */
public class AudienceInfo {
    /** The member's user uuid. */
    public String userID;
    /** The member's nickname. */
    public String userName;
    /** The member's avatar URL. */
    public String userAvatar;

    /** Describes one member. */
    public AudienceInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
