/*
 * Holds one invitation entry: wrapped amount, ids, the users on each side, a phone number, a head
 * image, a creation stamp and two boolean states. String getters and getAmount replace null with
 * an empty string or 0. The ids and boolean flags are primitives, so they read as 0 or false until
 * set.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class InviteListBean implements Serializable {
    private static String EMPTY = "";

    private Integer amount;
    private String gmtCreate;
    private String fromUser;
    private int id;
    private String phone;
    /**
     * Primitive boolean, so it is false until setRealName(true) is called; isBinding behaves the
     * same.
     */
    private boolean isRealName;
    private String toUser;
    private int parentId;
    private boolean isBinding;
    private String headImage;

    /**
     * A null amount reads as 0, so unset and zero amounts look alike.
     */
    public Integer getAmount() {
        if (amount == null) return 0;
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * Getter is named isBinding, without the field's is prefix doubled, and the setter is
     * setBinding, pairing with the boolean field isBinding.
     */
    public boolean isBinding() {
        return isBinding;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Primitive, so it reads 0 when never set.
     */
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getFromUser() {
        if (fromUser == null) return EMPTY;
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        if (toUser == null) return EMPTY;
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getHeadImage() {
        if (headImage == null) return EMPTY;
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPhone() {
        if (phone == null) return EMPTY;
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGmtCreate() {
        if (gmtCreate == null) return EMPTY;
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
