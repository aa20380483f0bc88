package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A report reason the user can pick when reporting content.
 */
public class InformBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String content;

    /** Reason id, sent as reasonId of the report. */
    public int getId() {
        return id;
    }

    /** Reason text. */
    public String getContent() {
        return content == null ? EMPTY : content;
    }
}
