package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * Wallet statistics in fen: everything earned, everything withdrawn and what is left.
 */
public class BalanceBean implements Serializable {
    private Integer total;
    private Integer withdrawal;
    private Integer balance;

    /** Total earned, in fen; 0 when absent. */
    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    /** Total withdrawn, in fen; 0 when absent. */
    public Integer getWithdrawal() {
        return withdrawal == null ? 0 : withdrawal;
    }

    /** Current balance, in fen; 0 when absent. */
    public Integer getBalance() {
        return balance == null ? 0 : balance;
    }
}
