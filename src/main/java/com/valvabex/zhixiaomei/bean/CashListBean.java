package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * One wallet cash-flow entry (income or expense).
 */
public class CashListBean implements Serializable {
    private static String EMPTY = "";

    private String purpose;
    /**
     * "收入" for income, anything else is shown as expense.
     */
    private String type;
    private Integer amount;
    private String gmtCreate;

    /** What the money was for. */
    public String getPurpose() {
        return purpose == null ? EMPTY : purpose;
    }

    /** "收入" (income) or "支出" (expense). */
    public String getType() {
        return type == null ? EMPTY : type;
    }

    /** Amount in fen; 0 when absent. */
    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    /** Creation time. */
    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }
}
