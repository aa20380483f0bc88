/*
 * Serializable title-and-content pair whose getters return the empty string in place of null, so
 * callers never receive null.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class FaceBean implements Serializable {
    private static String EMPTY = "";
    private String title;
    private String content;

    public String getTitle() {
        return title == null ? EMPTY : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? EMPTY : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
