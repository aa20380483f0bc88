package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * The "result" JSON that the Alipay SDK returns after a payment; only the trade number of the
 * response is read.
 */
public class PayOrderFinishBean implements Serializable {
    private static String EMPTY = "";

    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    /** The trade response; a new empty one when absent. */
    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response == null ? new AlipayTradeAppPayResponseBean()
                : alipay_trade_app_pay_response;
    }

    /**
     * Alipay's trade response.
     */
    public static class AlipayTradeAppPayResponseBean implements Serializable {
        private String out_trade_no;

        /** The merchant's order number. */
        public String getOut_trade_no() {
            return out_trade_no == null ? EMPTY : out_trade_no;
        }
    }
}
