/*
 * Holds one topic record: an id, title, content, counters, string timestamps, a cover image, icon
 * images and actor head image strings. Each getter for a reference field swaps null for a neutral
 * value: an empty string, 0, an empty list or a blank CoverImage. Callers can therefore read any
 * field without null checks, while setters store what they are given, null included.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 话题
 */
public class MainTopicBean implements Serializable{
    /**
     * Null stays null here. getIcon builds a new empty list on each read instead, so items added
     * to that returned list are not kept unless it is passed back through setIcon.
     */
    private List<CoverImage> icon;
    private CoverImage coverImage;
    private int id;
    private String title;
    private String content;
    /**
     * The boxed counters may hold null, but their getters report null as 0. An unset heat
     * therefore reads the same as an explicit 0.
     */
    private Integer actorNum;
    private Integer cardNum;
    private Integer clickNum;
    private Integer shareNum;
    private Integer heat;
    /**
     * Plain int with no null handling; it is 0 until setRandomImage changes it.
     */
    private int randomImage = 0;
    public int getRandomImage() {
        return randomImage;
    }

    public void setRandomImage(int randomImage) {
        this.randomImage = randomImage;
    }

    private String gmtCreate;
    private String gmtModified;
    private List<String> actorHeadImage;

    /**
     * Shared fallback for the string getters. CoverImage uses it too, since a nested class can
     * read its outer class's private static fields.
     */
    private static String EMPTY = "";
    
    public List<CoverImage> getIcon() {
        return icon == null ? new ArrayList<>() : icon;
    }

    public void setIcon(List<CoverImage> icon) {
        this.icon = icon;
    }


    /**
     * A missing cover yields a fresh CoverImage on each call, reading width 0, height 0 and url
     * "". Changes to it are lost unless it is given to setCoverImage.
     */
    public CoverImage getCoverImage() {
        return coverImage == null ? new CoverImage() : coverImage;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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


    public Integer getActorNum() {
        return actorNum == null ? 0 : actorNum;
    }

    public void setActorNum(Integer actorNum) {
        this.actorNum = actorNum;
    }

    public Integer getCardNum() {
        return cardNum == null ? 0 : cardNum;
    }

    public void setCardNum(Integer cardNum) {
        this.cardNum = cardNum;
    }


    public Integer getClickNum() {
        return clickNum == null ? 0 : clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public Integer getShareNum() {
        return shareNum == null ? 0 : shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    public Integer getHeat() {
        return heat == null ? 0 : heat;
    }

    public void setHeat(Integer heat) {
        this.heat = heat;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified == null ? EMPTY : gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public List<String> getActorHeadImage() {
        return actorHeadImage == null ? new ArrayList<>() : actorHeadImage;
    }

    public void setActorHeadImage(List<String> actorHeadImage) {
        this.actorHeadImage = actorHeadImage;
    }


    /**
     * Each getter maps null to 0 or "", so a cover with no url reads as an empty string, not null.
     */
    public static class CoverImage implements Serializable{
        private Integer height;
        private String url;
        private Integer width;

        public Integer getWidth() {
            return width == null ? 0 : width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public String getUrl() {
            return url == null ? EMPTY : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getHeight() {
            return height == null ? 0 : height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }
    }
}
