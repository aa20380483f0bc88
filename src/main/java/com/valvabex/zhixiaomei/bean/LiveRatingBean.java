package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * The current user's PUL standing in a live room: score, rank and the gap to the rank above.
 */
public class LiveRatingBean implements Serializable {
    private Integer scores;
    private Integer rank;
    private Integer difference;

    /** PUL given in the room; 0 when absent. */
    public Integer getScores() {
        return scores == null ? 0 : scores;
    }

    /** Rank in the room, from 1; 0 when absent. */
    public Integer getRank() {
        return rank == null ? 0 : rank;
    }

    /** PUL short of the rank above; 0 when absent. */
    public Integer getDifference() {
        return difference == null ? 0 : difference;
    }
}
