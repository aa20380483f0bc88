package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A recommended user that can be followed.
 */
public class RecommendPersonBean implements Serializable {
    private static String EMPTY = "";

    private String uuid;
    private String nickname;
    private String headImage;

    /** The user's uuid. */
    public String getUuid() {
        return uuid == null ? EMPTY : uuid;
    }

    /** The user's nickname. */
    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    /** The user's avatar URL. */
    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }
}
