/*
 * Holds one wallet record: an id, the owner's user uuid, two Integer amounts, two gmt strings and
 * three display strings. String getters map null to EMPTY and Integer getters map null to 0, so
 * the bean can be shown right after parsing even when fields are missing.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * 钱包信息
 */
public class WalletInfoBean implements Serializable {
    private static String EMPTY = "";
    /**
     * Primitive int, so an absent id reads as 0.
     */
    private int id;
    private String userUuid;
    /**
     * Stored as Integer, so a missing value stays null internally; getDigitalCurrency and
     * getCashBalance report it as 0.
     */
    private Integer digitalCurrency;
    private Integer cashBalance;
    private String gmtCreate;
    private String gmtModified;
    private String digitalStr;
    private String digitalSRMB;//数字元类型描述
    private String digitalRMB;//数字元类型描述

    /**
     * These return the text as stored, with no formatting derived from digitalCurrency or
     * cashBalance.
     */
    public String getDigitalStr() {
        return digitalStr==null ? EMPTY:digitalStr;
    }

    public void setDigitalStr(String digitalStr) {
        this.digitalStr = digitalStr;
    }

    public String getDigitalSRMB() {
        return digitalSRMB == null ? EMPTY : digitalSRMB;
    }

    public void setDigitalSRMB(String digitalSRMB) {
        this.digitalSRMB = digitalSRMB;
    }

    public String getDigitalRMB() {
        return digitalRMB == null ? EMPTY : digitalRMB;
    }

    public void setDigitalRMB(String digitalRMB) {
        this.digitalRMB = digitalRMB;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserUuid() {
        return userUuid == null ? EMPTY : userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public Integer getDigitalCurrency() {
        return digitalCurrency == null ? 0 : digitalCurrency;
    }

    public void setDigitalCurrency(Integer digitalCurrency) {
        this.digitalCurrency = digitalCurrency;
    }

    public Integer getCashBalance() {
        return cashBalance == null ? 0 : cashBalance;
    }

    public void setCashBalance(Integer cashBalance) {
        this.cashBalance = cashBalance;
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
