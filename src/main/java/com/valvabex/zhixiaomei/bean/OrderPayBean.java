package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

/**
 * Reply to creating an order: the order's number and paid price, and the payment data for the
 * chosen way (payType 1: an Alipay order string; 2: a WeChat pay order).
 */
public class OrderPayBean implements Serializable {
    private static String EMPTY = "";

    private String number;
    private Integer paidPrice;
    /**
     * 1 Alipay, 2 WeChat.
     */
    private int payType;
    private String alipayAppOrderResult;
    private WxPayAppOrderResultBean wxPayAppOrderResult;

    /** Order number. */
    public String getNumber() {
        return number == null ? EMPTY : number;
    }

    /** Amount to pay in fen; 0 when absent. */
    public Integer getPaidPrice() {
        return paidPrice == null ? 0 : paidPrice;
    }

    /** 1 for Alipay, 2 for WeChat. */
    public int getPayType() {
        return payType;
    }

    /** Alipay order string; empty when none. */
    public String getAlipayAppOrderResult() {
        return alipayAppOrderResult == null ? EMPTY : alipayAppOrderResult;
    }

    /** WeChat pay order, or null when none. */
    public WxPayAppOrderResultBean getWxPayAppOrderResult() {
        return wxPayAppOrderResult;
    }

    /**
     * The fields of a WeChat PayReq, as signed by the server.
     */
    public static class WxPayAppOrderResultBean implements Serializable {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        /** WeChat app id. */
        public String getAppId() {
            return appId == null ? EMPTY : appId;
        }

        /** Merchant id. */
        public String getPartnerId() {
            return partnerId == null ? EMPTY : partnerId;
        }

        /** Prepay id. */
        public String getPrepayId() {
            return prepayId == null ? EMPTY : prepayId;
        }

        /** Random string of the signature. */
        public String getNonceStr() {
            return nonceStr == null ? EMPTY : nonceStr;
        }

        /** Time stamp of the signature, in seconds. */
        public String getTimeStamp() {
            return timeStamp == null ? EMPTY : timeStamp;
        }

        /** Signature. */
        public String getSign() {
            return sign == null ? EMPTY : sign;
        }
    }
}
