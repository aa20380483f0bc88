/*
 * Serializable record of one comment: id, type, text, sender uuid, nickname, head image and
 * creation time. Every String getter maps null to the empty string, so an absent field and an
 * empty one read the same; id is a primitive and reads 0 when never set.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/*我的评论信息*/
public class CommentListBean implements Serializable {
    /**
     * Static and not final, so reassigning it would change the fallback returned by every String
     * getter here.
     */
    private static String EMPTY = "";
    private int id;
    private String infoType;
    private String content;
    private String fromUuid;
    private String nickname;
    private String headImage;
    private String gmtCreate;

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

    public String getContent() {
        return content == null ? EMPTY : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returned exactly as set; no format check is made on the uuid.
     */
    public String getFromUuid() {
        return fromUuid == null ? EMPTY : fromUuid;
    }

    public void setFromUuid(String fromUuid) {
        this.fromUuid = fromUuid;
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

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
