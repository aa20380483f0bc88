package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A feed card: title, author, likes and pictures.
 */
public class MainListBean implements Serializable {
    private static String EMPTY = "";

    private String title;
    private String nickname;
    private String headImage;
    private Integer likeNum;
    private List<PicBean> pic;

    /** Card title. */
    public String getTitle() {
        return title == null ? EMPTY : title;
    }

    /** Author's nickname. */
    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    /** Author's avatar URL. */
    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }

    /** Likes; 0 when absent. */
    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    /** Pictures; a new empty list when absent. */
    public List<PicBean> getPic() {
        return pic == null ? new ArrayList<>() : pic;
    }

    /**
     * A picture with its size in pixels, the record a hospital's pictures use.
     */
    public static class PicBean extends HospitalBean.PicBean {
    }
}
