/*
 * Serializable record tied to a wallet, with ids, user uuid, amount, name, nickname, account, a
 * status code, a reason and two timestamps kept as strings. Null Strings read as empty and a null
 * amount reads as 0, so callers cannot tell a missing amount from a zero one.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class DepositRecordBean implements Serializable {
    private static String EMPTY = "";
    private int id;
    private int walletId;
    private String userUuid;
    /**
     * Boxed so it can hold null; getAmount maps null to 0, so a record with no amount and a record
     * with amount 0 read the same.
     */
    private Integer amount;
    private String name;
    private String nickname;
    private String account;
    /**
     * Plain int, so an unset status reads 0, exactly like an explicit 0.
     */
    private int status;
    private String reason;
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

    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getName() {
        return name == null ? EMPTY : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account == null ? EMPTY : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason == null ? EMPTY : reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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
