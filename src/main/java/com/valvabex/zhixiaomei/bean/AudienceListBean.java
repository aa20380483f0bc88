package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * One row of a live room's gift ranking: the viewer and the pul (gift value) they gave.
 */
public class AudienceListBean implements Serializable {
    private static String EMPTY = "";

    private String nickName;
    private String faceUrl;
    private Integer pul;

    /** The viewer's nickname. */
    public String getNickName() {
        return nickName == null ? EMPTY : nickName;
    }

    /** The viewer's avatar URL. */
    public String getFaceUrl() {
        return faceUrl == null ? EMPTY : faceUrl;
    }

    /** Pul given in the room; 0 when absent. */
    public Integer getPul() {
        return pul == null ? 0 : pul;
    }
}
