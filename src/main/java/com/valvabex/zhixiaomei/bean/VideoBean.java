/*
 * Pairs a title with a video URL, both set through the constructor or the setters; each getter
 * returns EMPTY instead of null.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private static String EMPTY = "";

    private String title;
    private String videoUrl;

    /**
     * Stores nulls as given; the getters supply the fallback.
     */
    public VideoBean(String title, String videoUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title == null ? EMPTY : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl == null ? EMPTY : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
