/*
 * Holds one record of an action from one user to another. Each side has a uuid, head image and
 * nickname, and the record also carries ids, int type and behavior codes, gmt strings, a
 * behaviorType text, and cancel and read flags. String getters return EMPTY for null, and the int
 * and boolean fields default to 0 and false. Each flag has two accessor pairs that read and write
 * the same field.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class ZanCollectBean implements Serializable {
    private static String EMPTY = "";
    private int id;
    /**
     * type and behavior are plain int codes with no mapping in this class; an absent value reads
     * as 0.
     */
    private int type;
    private int behavior;
    private int recordId;
    private String fromUuid;
    private String fromHeadImage;
    private String fromNickname;
    private String toUuid;
    private String toHeadImage;
    private String toNickname;
    private String gmtCreate;
    private String gmtModified;
    /**
     * With the primitive default, a record lacking these values is treated as not cancelled and
     * not read.
     */
    private boolean isCancel;//是否取消 false表示未取消，true表示取消
    private boolean isRead;//消息是否已读
    private String behaviorType;//行为类型
    /**
     * behaviorType is free text, separate from the int behavior code; nothing here keeps the two
     * consistent.
     */
    public String getBehaviorType() {
        return behaviorType == null ? EMPTY : behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    /**
     * isCancel/setCancel and isIsCancel/setIsCancel below touch the same isCancel field, so either
     * pair may be used and both always agree.
     */
    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    /**
     * Same as the cancel flag: isRead and isIsRead both return the one isRead field.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    /**
     * recordId is a primitive int, so an absent id reads as 0.
     */
    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getFromUuid() {
        return fromUuid == null ? EMPTY : fromUuid;
    }

    public void setFromUuid(String fromUuid) {
        this.fromUuid = fromUuid;
    }

    public String getFromHeadImage() {
        return fromHeadImage == null ? EMPTY : fromHeadImage;
    }

    public void setFromHeadImage(String fromHeadImage) {
        this.fromHeadImage = fromHeadImage;
    }

    public String getFromNickname() {
        return fromNickname == null ? EMPTY : fromNickname;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public String getToUuid() {
        return toUuid == null ? EMPTY : toUuid;
    }

    public void setToUuid(String toUuid) {
        this.toUuid = toUuid;
    }

    public String getToHeadImage() {
        return toHeadImage == null ? EMPTY : toHeadImage;
    }

    public void setToHeadImage(String toHeadImage) {
        this.toHeadImage = toHeadImage;
    }

    public String getToNickname() {
        return toNickname == null ? EMPTY : toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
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

    public boolean isIsCancel() {
        return isCancel;
    }

    public void setIsCancel(boolean cancel) {
        isCancel = cancel;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean read) {
        isRead = read;
    }
}
