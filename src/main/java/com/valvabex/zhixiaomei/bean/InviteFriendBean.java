/*
 * Holds invitation totals: three wrapped counts, a wrapped income and a nickname. Each getter
 * turns null into 0 or an empty string. Unlike the other records here, this class does not
 * implement Serializable.
 */
package com.valvabex.zhixiaomei.bean;

public class InviteFriendBean {
    private static String EMPTY = "";

    /**
     * All four numbers are wrapped Integers so they can be left null; their getters report null as
     * 0.
     */
    private Integer count;
    private Integer childCount;
    private Integer grandsonCount;
    private Integer income;
    private String myInviteNickname;

    public Integer getCount() {
        if (count == null) return 0;
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getChildCount() {
        if (childCount == null) return 0;
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public Integer getGrandsonCount() {
        if (grandsonCount == null) return 0;
        return grandsonCount;
    }

    public void setGrandsonCount(Integer grandsonCount) {
        this.grandsonCount = grandsonCount;
    }

    public Integer getIncome() {
        if (income == null) return 0;
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    /**
     * Returns an empty string for a null nickname.
     */
    public String getMyInviteNickname() {
        if (myInviteNickname == null) return EMPTY;

        return myInviteNickname;
    }

    public void setMyInviteNickname(String myInviteNickname) {
        this.myInviteNickname = myInviteNickname;
    }
}
