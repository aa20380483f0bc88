package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * First page of the follow feed, read only for its total to tell whether the user follows
 * anyone who has posted.
 */
public class MainAttentionBean implements Serializable {
    private Integer total;

    /** Number of feed items; 0 when absent. */
    public Integer getTotal() {
        return total == null ? 0 : total;
    }
}
