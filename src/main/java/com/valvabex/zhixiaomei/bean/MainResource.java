package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * An entry of the user's own resources: a diary (type 0), post (1) or question (2), with its text
 * and a local picture.
 */
public class MainResource implements Serializable {
    private static String EMPTY = "";

    private int type;
    private String text;
    /**
     * Drawable id of the picture, as decimal text.
     */
    private String imageurl;

    /** 0 diary, 1 post, 2 question. */
    public int getType() {
        return type;
    }

    /** Text of the entry. */
    public String getText() {
        return text == null ? EMPTY : text;
    }

    /** Drawable id of the picture, as decimal text. */
    public String getImageurl() {
        return imageurl == null ? EMPTY : imageurl;
    }
}
