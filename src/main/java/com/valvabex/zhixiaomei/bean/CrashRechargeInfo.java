package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * Detail of one balance recharge.
 */
public class CrashRechargeInfo implements Serializable {
    private static String EMPTY = "";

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
