package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An expert ("达人") post: author, title, text, counts and its pictures or, when source is
 * "video", its video (pic 0 carries the video URL).
 */
public class MainManBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String nickname;
    private String headImage;
    private String title;
    private String content;
    /**
     * "video" for a video post; anything else is a picture post.
     */
    private String source;
    private int picCount;
    private List<PicBean> pic;
    private Integer likeNum;
    private Integer postNum;
    private Integer collectNum;

    /** Post id. */
    public int getId() {
        return id;
    }

    /** Author's nickname. */
    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    /** Author's avatar URL. */
    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }

    /** Post title. */
    public String getTitle() {
        return title == null ? EMPTY : title;
    }

    /** Post text. */
    public String getContent() {
        return content == null ? EMPTY : content;
    }

    /** "video" for a video post. */
    public String getSource() {
        return source == null ? EMPTY : source;
    }

    /** Number of pictures. */
    public int getPicCount() {
        return picCount;
    }

    /** Pictures (or the video); a new empty list when absent. */
    public List<PicBean> getPic() {
        return pic == null ? new ArrayList<>() : pic;
    }

    /** Likes; 0 when absent. */
    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    /** Comments; 0 when absent. */
    public Integer getPostNum() {
        return postNum == null ? 0 : postNum;
    }

    /** Collections; 0 when absent. */
    public Integer getCollectNum() {
        return collectNum == null ? 0 : collectNum;
    }

    /**
     * A picture (or video) with its size in pixels, the record a hospital's pictures use.
     */
    public static class PicBean extends HospitalBean.PicBean {
    }
}
