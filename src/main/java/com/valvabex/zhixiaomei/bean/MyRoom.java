/*
 * Holds one room record: ids, name, live flag, viewer and heart counts, push, play and HLS
 * addresses, a cover, an introduction, live time, a playback flag and an event id. String getters
 * turn null into "", the cover getter returns a blank FrontCover and the playback getter returns
 * false. The Object-typed fields have no fallback, so their getters may return null or whatever
 * type the setter was given.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class MyRoom implements Serializable {

    private int id;
    private String roomId;
    private String name;
    /**
     * Declared as Object, like gmtModified, nickname, headImage, pul and fans. Callers must check
     * for null and cast to the type they expect, since the getter returns the stored reference as
     * is.
     */
    private Object anchorUuid;
    private boolean isLive;
    private int viewer;
    private int heart;
    private String gmtCreate;
    /**
     * gmtModified is an Object with no fallback, while gmtCreate is a String that reads "" when
     * unset, so the two timestamps cannot be handled the same way.
     */
    private Object gmtModified;
    private FrontCover frontCover;
    private String pushUrl;
    private String playUrl;
    private String hlsPlayUrl;
    private Object nickname;
    private Object headImage;
    private String roomIntroduce;
    private Object pul;
    private Object fans;
    private int liveTime;
    /**
     * Boxed so it can hold null.
     */
    private Boolean isPlayback;
    private String eventId;

    public String getEventId() {
        return eventId == null ? EMPTY : eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * After setPlayback(null) this returns false, the same as after setPlayback(false); after
     * setPlayback(true) it returns true.
     */
    public Boolean getPlayback() {
        return isPlayback == null ? false : isPlayback;
    }

    public void setPlayback(Boolean playback) {
        isPlayback = playback;
    }

    /**
     * Declared after getters that use it. Being static, it is set when the class loads, before any
     * getter can run.
     */
    private static String EMPTY = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId == null ? EMPTY : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name == null ? EMPTY : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getAnchorUuid() {
        return anchorUuid;
    }

    public void setAnchorUuid(Object anchorUuid) {
        this.anchorUuid = anchorUuid;
    }

    /**
     * Primitive, so it is never null and reads false until setIsLive(true) is called.
     */
    public boolean isIsLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public int getViewer() {
        return viewer;
    }

    public void setViewer(int viewer) {
        this.viewer = viewer;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Object getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Object gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * A missing cover gives a new FrontCover whose numbers read 0 and whose strings read "". It is
     * built fresh on every call and never stored.
     */
    public FrontCover getFrontCover() {
        return frontCover == null ? new FrontCover() : frontCover;
    }

    public void setFrontCover(FrontCover frontCover) {
        this.frontCover = frontCover;
    }

    public String getPushUrl() {
        return pushUrl == null ? EMPTY : pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPlayUrl() {
        return playUrl == null ? EMPTY : playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getHlsPlayUrl() {
        return hlsPlayUrl == null ? EMPTY : hlsPlayUrl;
    }

    public void setHlsPlayUrl(String hlsPlayUrl) {
        this.hlsPlayUrl = hlsPlayUrl;
    }

    public Object getNickname() {
        return nickname;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public Object getHeadImage() {
        return headImage;
    }

    public void setHeadImage(Object headImage) {
        this.headImage = headImage;
    }

    public String getRoomIntroduce() {
        return roomIntroduce == null ? EMPTY : roomIntroduce;
    }

    public void setRoomIntroduce(String roomIntroduce) {
        this.roomIntroduce = roomIntroduce;
    }

    public Object getPul() {
        return pul;
    }

    public void setPul(Object pul) {
        this.pul = pul;
    }

    public Object getFans() {
        return fans;
    }

    public void setFans(Object fans) {
        this.fans = fans;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    /**
     * Cover image data with size, type, id and source. Each getter maps null to 0 or to the outer
     * class's EMPTY.
     */
    public static class FrontCover implements Serializable{
        private Integer width;
        private String type;
        private Integer height;
        private Integer size;
        private String url;
        private Integer id;
        private String source;

        public Integer getSize() {
            return size == null ? 0 : size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public Integer getWidth() {
            return width == null ? 0 : width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getId() {
            return id == null ? 0 : id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSource() {
            return source == null ? EMPTY : source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getType() {
            return type == null ? EMPTY : type;
        }

        public void setType(String type) {
            this.type = type;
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
