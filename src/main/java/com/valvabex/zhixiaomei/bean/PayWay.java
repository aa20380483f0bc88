package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * A payment way offered in a payment list, and whether it is the chosen one.
 */
public class PayWay implements Serializable {
    private static String EMPTY = "";

    private String payway;
    private boolean isSelect;

    /** Name of the payment way, e.g. "支付宝". */
    public String getPayway() {
        return payway == null ? EMPTY : payway;
    }

    /** Whether this way is chosen. */
    public boolean isSelect() {
        return isSelect;
    }
}
