package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * An uploaded picture as the server records it. The app reads its URL and sends the beans back
 * as the "pic" list of posts, diaries, reports and so on, so width and height travel with it for
 * the lists that size pictures by them.
 */
public class UpPicBean implements Serializable {
    private static String EMPTY = "";

    private String url;
    private Integer width;
    private Integer height;

    /** Public URL of the picture. */
    public String getUrl() {
        return url == null ? EMPTY : url;
    }
}
