package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * One row of the recharge record list.
 */
public class RechargeBean implements Serializable {
    private static String EMPTY = "";

    private int id;
    private String phone;
    private Integer amount;
    private String gmtCreate;
    /**
     * "支付宝" or "微信".
     */
    private String tradeChannel;
    /**
     * USERPAYING, SUCCESS, REFUND, NOTPAY, CLOSED or PAYERROR.
     */
    private String tradeState;

    /** Record id, used to open the detail. */
    public int getId() {
        return id;
    }

    /** Phone of the paying user. */
    public String getPhone() {
        return phone == null ? EMPTY : phone;
    }

    /** Amount in fen; 0 when absent. */
    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    /** Creation time. */
    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    /** Payment channel: "支付宝" or "微信". */
    public String getTradeChannel() {
        return tradeChannel == null ? EMPTY : tradeChannel;
    }

    /** Trade state, e.g. SUCCESS or NOTPAY. */
    public String getTradeState() {
        return tradeState == null ? EMPTY : tradeState;
    }
}
