/*
 * Carries one message: an id, title, content, description, link, send time and several int codes
 * for audience, type, action, sending, state and behavior. It also holds the target users, both as
 * uuid strings and as UserListBean entries. String and list getters replace null with "" or a new
 * empty list. The int fields need no fallback and read 0 when never set.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageListBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String describe;
    /**
     * These int codes are stored and returned unchanged; this class gives their values no meaning
     * and checks no range.
     */
    private int audienceType;
    private int type;
    private int actionType;
    private String linkUrl;
    private int sendType;
    private String sendTime;
    private int state;
    private int behaviorType;
    /**
     * Null is kept as null. getUsersUuid and getUserList return a fresh empty ArrayList each time,
     * so adding to the returned list does not update the bean unless the list is set back.
     */
    private List<String> usersUuid;
    private List<UserListBean> userList;


    /**
     * Fallback for every string getter here and in UserListBean, which reads it as the enclosing
     * class's private static field.
     */
    private static String EMPTY = "";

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

    public String getDescribe() {
        return describe == null ? EMPTY : describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getAudienceType() {
        return audienceType;
    }

    public void setAudienceType(int audienceType) {
        this.audienceType = audienceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getLinkUrl() {
        return linkUrl == null ? EMPTY : linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getSendTime() {
        return sendTime == null ? EMPTY : sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public List<String> getUsersUuid() {
        return usersUuid == null ? new ArrayList<>() : usersUuid;
    }

    public void setUsersUuid(List<String> usersUuid) {
        this.usersUuid = usersUuid;
    }

    public List<UserListBean> getUserList() {
        return userList == null ? new ArrayList<>() : userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Per-user entry with a head image, nickname and uuid. All three getters return "" for null,
     * so a missing uuid reads as an empty string.
     */
    public static class UserListBean implements Serializable {
        private String headImage;
        private String nickname;
        private String uuid;

        public String getHeadImage() {
            return headImage == null ? EMPTY : headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getNickname() {
            return nickname == null ? EMPTY : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUuid() {
            return uuid == null ? EMPTY : uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
