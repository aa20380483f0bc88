package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A hot search word of the shop.
 */
public class ShopHotSearchBean implements Serializable {
    private static String EMPTY = "";

    private String searchWord;

    /** The search word. */
    public String getSearchWord() {
        return searchWord == null ? EMPTY : searchWord;
    }
}
