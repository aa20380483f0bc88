package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * The user's real-name verification: the name and ID number given and the review status.
 */
public class RealNameBean implements Serializable {
    private static String EMPTY = "";

    private String realname;
    private String idCard;
    /**
     * 0 not submitted, 1 under review, 2 passed, 3 rejected.
     */
    private int status;

    /** Real name given. */
    public String getRealname() {
        return realname == null ? EMPTY : realname;
    }

    /** ID card number given. */
    public String getIdCard() {
        return idCard == null ? EMPTY : idCard;
    }

    /** 0 not submitted, 1 under review, 2 passed, 3 rejected. */
    public int getStatus() {
        return status;
    }
}
