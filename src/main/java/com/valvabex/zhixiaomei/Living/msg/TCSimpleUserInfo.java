package com.valvabex.zhixiaomei.Living.msg;

/**
 * The sender of a room message: uuid, nickname and avatar URL.
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    /** Describes one user. */
    public TCSimpleUserInfo(String userId, String nickname, String avatar) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
