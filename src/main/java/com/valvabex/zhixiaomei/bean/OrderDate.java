/*
 * Holds a chosen time, an up time and a week label as strings, all set together by the
 * constructor. Getters turn null into "", so new OrderDate(null, null, null) reads as three empty
 * strings.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class OrderDate implements Serializable {
    private String choseTime;
    private String upTime;
    private String week;
    private static String EMPTY = "";

    public OrderDate(String choseTime, String upTime, String week) {
        this.choseTime = choseTime;
        this.upTime = upTime;
        this.week = week;
    }

    public String getChoseTime() {
        return choseTime == null ? EMPTY : choseTime;
    }

    public void setChoseTime(String choseTime) {
        this.choseTime = choseTime;
    }

    public String getUpTime() {
        return upTime == null ? EMPTY : upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getWeek() {
        return week == null ? EMPTY : week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
