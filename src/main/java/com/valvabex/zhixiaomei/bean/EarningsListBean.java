/*
 * Serializable income or expense entry of a wallet: ids, user uuid, a type string, amount, purpose
 * and two timestamps. Getters return the empty string for null Strings and 0 for a null amount.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/*收支记录*/
public class EarningsListBean implements Serializable {
    private static String EMPTY = "";
    private int id;
    private int walletId;
    private String userUuid;
    private String type;
    /**
     * Boxed to allow null; getAmount turns null into 0, so a missing amount and an amount of 0
     * look the same to callers.
     */
    private Integer amount;
    private String purpose;
    private String gmtCreate;
    private String gmtModified;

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
        return userUuid == null ? EMPTY : userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    /**
     * A free-form string; no values are checked here, so any comparison against it happens in
     * callers.
     */
    public String getType() {
        return type == null ? EMPTY : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getPurpose() {
        return purpose == null ? EMPTY : purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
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
}
