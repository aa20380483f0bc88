/*
 * Holds a week, date and hour as three strings, set together by the only constructor and
 * changeable through setters. Each getter turns null into an empty string.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class InterviewTime implements Serializable {
    private static String EMPTY = "";
    private String week;
    private String date;
    private String hour;

    /**
     * The only constructor, so every instance needs all three values up front. Nulls are accepted
     * and stored as null, then read back as empty strings.
     */
    public InterviewTime(String week, String date, String hour) {
        this.week = week;
        this.date = date;
        this.hour = hour;
    }

    public String getWeek() {
        if (week == null) return EMPTY;

        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        if (date == null) return EMPTY;

        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        if (hour == null) return EMPTY;

        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }
}
