/*
 * Holds one wallet entry: ids, user, type, purpose, a wrapped integer amount and creation and
 * modification stamps. Most string getters and the amount getter replace null with an empty string
 * or 0. getGmtModified is the only getter that returns its field unchanged.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class IncomeListBean implements Serializable {
    private static String EMPTY = "";

    private String purpose;
    private String gmtModified;
    private String gmtCreate;
    private String userUuid;
    private String type;
    private int walletId;
    private int id;
    /**
     * Wrapped, so it can arrive null; getAmount turns null into 0.
     */
    private Integer amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public String getUserUuid() {
        if (userUuid == null) return EMPTY;
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getType() {
        if (type == null) return EMPTY;
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 for a null amount, so an entry whose amount is unset and one with a real zero
     * amount look the same to callers.
     */
    public Integer getAmount() {
        if (amount == null) return 0;
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getPurpose() {
        if (purpose == null) return EMPTY;
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getGmtCreate() {
        if (gmtCreate == null) return EMPTY;
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Has no null fallback, unlike getGmtCreate, so callers get null back when the stamp was never
     * set.
     */
    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }
}
