package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A coupon handed to the user on the home screen.
 */
public class CouponBean implements Serializable {
    private static String EMPTY = "";

    private Integer amount;
    private String title;
    private String content;
    /**
     * 0 means the coupon never expires; otherwise startTime and endTime bound it.
     */
    private int timePeriod;
    private String startTime;
    private String endTime;

    /** Face value in fen; 0 when absent. */
    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    /** Coupon title. */
    public String getTitle() {
        return title == null ? EMPTY : title;
    }

    /** Coupon description. */
    public String getContent() {
        return content == null ? EMPTY : content;
    }

    /** 0 for a permanent coupon, else a limited one. */
    public int getTimePeriod() {
        return timePeriod;
    }

    /** Start of validity ("yyyy-MM-dd HH:mm:ss"). */
    public String getStartTime() {
        return startTime == null ? EMPTY : startTime;
    }

    /** End of validity ("yyyy-MM-dd HH:mm:ss"). */
    public String getEndTime() {
        return endTime == null ? EMPTY : endTime;
    }
}
