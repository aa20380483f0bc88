/*
 * One step of a progress display, holding its text, its time and its position, all set together
 * through the only constructor. The getters turn null text or time into the empty string.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class DepositFlow implements Serializable {
    private static String EMPTY = "";
    private String text;//流程进度文字
    private String time;//流程进度时间
    /**
     * Stored as given; nothing here checks its range or uniqueness.
     */
    private int position;//位置

    public DepositFlow(String text, String time, int position) {
        this.text = text;
        this.time = time;
        this.position = position;
    }

    public String getText() {
        return text == null ? EMPTY : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time == null ? EMPTY : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
