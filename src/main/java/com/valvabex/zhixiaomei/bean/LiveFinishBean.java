package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * Summary of a live show that just ended: its times and duration and what it earned.
 */
public class LiveFinishBean implements Serializable {
    private static String EMPTY = "";

    private String startTime;
    private String endTime;
    /**
     * Duration as text, shown as sent.
     */
    private String liveTime;
    private Integer pulNum;
    private Integer viewer;
    private Integer increaseFan;
    private Integer payNum;
    private Integer commentNum;
    private Integer likeNum;

    /** Start time, "yyyy-MM-dd HH:mm:ss". */
    public String getStartTime() {
        return startTime == null ? EMPTY : startTime;
    }

    /** End time, "yyyy-MM-dd HH:mm:ss". */
    public String getEndTime() {
        return endTime == null ? EMPTY : endTime;
    }

    /** Duration as text. */
    public String getLiveTime() {
        return liveTime == null ? EMPTY : liveTime;
    }

    /** PUL received; 0 when absent. */
    public Integer getPulNum() {
        return pulNum == null ? 0 : pulNum;
    }

    /** Viewers; 0 when absent. */
    public Integer getViewer() {
        return viewer == null ? 0 : viewer;
    }

    /** New fans; 0 when absent. */
    public Integer getIncreaseFan() {
        return increaseFan == null ? 0 : increaseFan;
    }

    /** People who gave gifts; 0 when absent. */
    public Integer getPayNum() {
        return payNum == null ? 0 : payNum;
    }

    /** Comments; 0 when absent. */
    public Integer getCommentNum() {
        return commentNum == null ? 0 : commentNum;
    }

    /** Likes; 0 when absent. */
    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }
}
