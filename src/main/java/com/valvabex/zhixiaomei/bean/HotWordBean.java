/*
 * Holds one search term with its id and two wrapped counters. A null word reads as an empty
 * string, and a null counter reads as 0.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class HotWordBean implements Serializable {
    private static String EMPTY = "";

    private Integer searchNum;
    private String searchWord;
    private int id;
    private Integer searchUserNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSearchWord() {
        if (searchWord == null) return EMPTY;
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * A null count is reported as 0, the same as a count that really is zero. getSearchUserNum
     * does the same.
     */
    public Integer getSearchNum() {
        if (searchNum == null) return 0;
        return searchNum;
    }

    public void setSearchNum(Integer searchNum) {
        this.searchNum = searchNum;
    }

    public Integer getSearchUserNum() {
        if (searchUserNum == null) return 0;
        return searchUserNum;
    }

    public void setSearchUserNum(Integer searchUserNum) {
        this.searchUserNum = searchUserNum;
    }
}
