package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A card with a caption and a picture.
 */
public class MainImageCard implements Serializable {
    private static String EMPTY = "";

    private String text;
    private String imageurl;

    /** Caption. */
    public String getText() {
        return text == null ? EMPTY : text;
    }

    /** Picture URL. */
    public String getImageurl() {
        return imageurl == null ? EMPTY : imageurl;
    }
}
