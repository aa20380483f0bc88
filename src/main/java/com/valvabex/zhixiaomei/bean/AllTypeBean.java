/*
 * Carries one content item of several kinds in a single serializable object: counts, review and
 * state text, author details, a cover image and a list of pictures. Getters treat missing values
 * differently by type. Boxed counts read as 0, most strings read as the empty string and the
 * picture list reads as an empty list. The review, time and state strings, the head-image list and
 * the cover are returned exactly as stored and may be null. Two nested static types hold the cover
 * URL and each picture's URL and size, and both reuse the outer empty string.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllTypeBean implements Serializable {
    private int bookId;
    private int picCount;
    private int id;
    private String infoType;
    private String title;
    /**
     * Starts false, so an item reads as unselected until setSelect changes it.
     */
    private boolean isSelect=false;
    private int randomImage = 0;
    private CoverImageBean coverImage;
    private List<String> actorHeadImage;
    private String nickname;
    private String headImage;
    private Integer likeNum;//喜欢数量
    private String reviewComment;//审批意见
    private String reviewname;//审批人
    private String gmtCreate;
    private List<PicBean> pic;
    private Integer actorNum;//参与人数
    private Integer clickNum;//点击我帮忙
    private Integer helpNum;//帮忙人数
    private Integer diaryNum;//治小美日记
    private Integer postNum;//转发次数
    /**
     * Counters are boxed Integers, but each getter maps null to 0; for example, a null collectNum
     * reads as 0, so adding it to an int does not throw on unboxing.
     */
    private Integer collectNum;
    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    /**
     * Reads shareNum, which is declared just below this getter and setter; a null count is
     * returned as 0.
     */
    public Integer getShareNum() {
        return shareNum==null?0:shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    private Integer shareNum; //转发人数
    public Integer getPostNum() {
        return postNum==null?0:postNum;
    }

    public void setPostNum(Integer postNum) {
        this.postNum = postNum;
    }

    public Integer getCollectNum() {
        return collectNum==null?0:collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Unlike the text getters further down, this getter and the time and state getters that follow
     * pass null straight through, so callers must check for it.
     */
    public String getReviewComment() {
        return reviewComment;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }

    public String getReviewname() {
        return reviewname;
    }

    public void setReviewname(String reviewname) {
        this.reviewname = reviewname;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    private String publishTime;
    private String likeState;
    private String collectState;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getLikeState() {
        return likeState;
    }

    public void setLikeState(String likeState) {
        this.likeState = likeState;
    }

    public String getCollectState() {
        return collectState;
    }

    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }

    public int getRandomImage() {
        return randomImage;
    }

    public void setRandomImage(int randomImage) {
        this.randomImage = randomImage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Plain int, so an unset state reads as 0 and cannot be told apart from an explicit 0.
     */
    private int state;

    public Integer getActorNum() {
        return actorNum==null?0:actorNum;
    }

    public void setActorNum(Integer actorNum) {
        this.actorNum = actorNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the stored list itself, possibly null, with no empty-list fallback.
     */
    public List<String> getActorHeadImage() {
        return actorHeadImage;
    }

    public void setActorHeadImage(List<String> actorHeadImage) {
        this.actorHeadImage = actorHeadImage;
    }

    public Integer getClickNum() {
        return clickNum==null?0:clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public Integer getHelpNum() {
        return helpNum==null?0:helpNum;
    }

    public void setHelpNum(Integer helpNum) {
        this.helpNum = helpNum;
    }

    public Integer getDiaryNum() {
        return diaryNum==null?0:diaryNum;
    }

    public void setDiaryNum(Integer diaryNum) {
        this.diaryNum = diaryNum;
    }

    private String projectName;
    /**
     * Shared empty string for the null fallbacks here and in both nested types, which can read it
     * because they are nested in this class; being static, it is not serialized.
     */
    private static String EMPTY = "";
    public String getProjectName() {
        return projectName == null ? EMPTY : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * May return null; no placeholder cover is created.
     */
    public CoverImageBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(CoverImageBean coverImage) {
        this.coverImage = coverImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfoType() {
        return infoType == null ? EMPTY : infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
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

    public String getUserUuid() {
        return userUuid == null ? EMPTY : userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Integer getLikeNum() {
        return likeNum==null?0:likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * A null list yields a new empty ArrayList on each call, and that list is not stored back.
     * Items added to the returned list are lost, so call setPic to attach a list.
     */
    public List<PicBean> getPic() {
        return pic == null ? new ArrayList<>() : pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    /**
     * content and userUuid are read by getContent and getUserUuid above, and each falls back to
     * the empty string when null.
     */
    private String content;
    private String userUuid;

    /**
     * Serializable so that serializing an outer item with a cover set does not fail with
     * NotSerializableException.
     */
    public static class CoverImageBean implements Serializable {
        private String url;

        public String getUrl() {
            return url == null ? EMPTY : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One picture: a URL plus a width and height that read as 0 when absent; for example, a
     * picture with no size given reports 0 by 0.
     */
    public static class PicBean implements Serializable {
        private String url;
        private Integer width;
        private Integer height;

        public Integer getWidth() {
            return width==null?0:width;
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
            return height==null?0:height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }
    }
}
