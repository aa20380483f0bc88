package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the follow feed and of the recommended-user lists. As a feed item it is a card,
 * diary or problem (infoType) with pictures and counts; as a recommended user it carries the
 * user's identity, cover cards and whether the caller follows that user. String, list and object
 * getters never return null.
 */
public class AttentionBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String uuid;
    private String infoType;
    private String title;
    private String nickname;
    private String headImage;
    private String projectName;
    private Integer likeNum;
    private Integer diaryNum;
    private Integer actorNum;
    private List<PicBean> pic;
    private List<String> actorHeadImage;
    private IdentityVOBean identityVO;
    private List<CardVOBean> cardVOList;
    private boolean isFollow;
    /**
     * Placeholder picture chosen on the client for this row; 0 until one is chosen.
     */
    private int randomImage;

    /** Record id of the feed item. */
    public int getId() {
        return id;
    }

    /** The user's uuid. */
    public String getUuid() {
        return uuid == null ? EMPTY : uuid;
    }

    /** Kind of feed item: "card", "diary" or "problem". */
    public String getInfoType() {
        return infoType == null ? EMPTY : infoType;
    }

    /** Title of the item. */
    public String getTitle() {
        return title == null ? EMPTY : title;
    }

    /** The user's nickname. */
    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    /** The user's avatar URL. */
    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }

    /** Name of the diary's project. */
    public String getProjectName() {
        return projectName == null ? EMPTY : projectName;
    }

    /** Likes; 0 when absent. */
    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    /** Diaries in the diary book; 0 when absent. */
    public Integer getDiaryNum() {
        return diaryNum == null ? 0 : diaryNum;
    }

    /** People who answered the problem; 0 when absent. */
    public Integer getActorNum() {
        return actorNum == null ? 0 : actorNum;
    }

    /** Pictures of the item; a new empty list when absent. */
    public List<PicBean> getPic() {
        return pic == null ? new ArrayList<>() : pic;
    }

    /** Avatar URLs of the people who answered; a new empty list when absent. */
    public List<String> getActorHeadImage() {
        return actorHeadImage == null ? new ArrayList<>() : actorHeadImage;
    }

    /** The user's identity; a new empty one (not stored) when absent. */
    public IdentityVOBean getIdentityVO() {
        return identityVO == null ? new IdentityVOBean() : identityVO;
    }

    /** The user's latest cards; a new empty list when absent. */
    public List<CardVOBean> getCardVOList() {
        return cardVOList == null ? new ArrayList<>() : cardVOList;
    }

    /** Whether the current user follows this user. */
    public boolean isFollow() {
        return isFollow;
    }

    /** Sets the follow flag after a follow or unfollow succeeded. */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /** Placeholder drawable id; 0 when none has been chosen. */
    public int getRandomImage() {
        return randomImage;
    }

    /** Keeps the placeholder drawable id for this row. */
    public void setRandomImage(int randomImage) {
        this.randomImage = randomImage;
    }

    /**
     * A picture with its size in pixels, the record a hospital's pictures use.
     */
    public static class PicBean extends HospitalBean.PicBean {
    }

    /**
     * The user's identity (e.g. doctor, institution) with its name and icon.
     */
    public static class IdentityVOBean implements Serializable {
        private String name;
        private String icon;

        /** Identity name. */
        public String getName() {
            return name == null ? EMPTY : name;
        }

        /** Identity icon URL. */
        public String getIcon() {
            return icon == null ? EMPTY : icon;
        }
    }

    /**
     * One of the user's cards, shown by its cover image.
     */
    public static class CardVOBean implements Serializable {
        private CoverImageBean coverImage;

        /** Cover image; a new empty one when absent. */
        public CoverImageBean getCoverImage() {
            return coverImage == null ? new CoverImageBean() : coverImage;
        }
    }

    /**
     * Cover image of a card.
     */
    public static class CoverImageBean implements Serializable {
        private String url;

        /** Cover URL. */
        public String getUrl() {
            return url == null ? EMPTY : url;
        }
    }
}
