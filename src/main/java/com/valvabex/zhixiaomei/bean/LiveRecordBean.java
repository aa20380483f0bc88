package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * Totals of the anchor's live shows for the chosen period, shown in the live center.
 */
public class LiveRecordBean implements Serializable {
    private Integer pulNum;
    private Integer commentNum;
    private Integer increaseFan;
    private Integer likeNum;
    private Integer payNum;
    private Integer viewer;

    /** PUL received; 0 when absent. */
    public Integer getPulNum() {
        return pulNum == null ? 0 : pulNum;
    }

    /** Comments; 0 when absent. */
    public Integer getCommentNum() {
        return commentNum == null ? 0 : commentNum;
    }

    /** New fans; 0 when absent. */
    public Integer getIncreaseFan() {
        return increaseFan == null ? 0 : increaseFan;
    }

    /** Likes; 0 when absent. */
    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    /** People who gave gifts; 0 when absent. */
    public Integer getPayNum() {
        return payNum == null ? 0 : payNum;
    }

    /** Viewers; 0 when absent. */
    public Integer getViewer() {
        return viewer == null ? 0 : viewer;
    }
}
