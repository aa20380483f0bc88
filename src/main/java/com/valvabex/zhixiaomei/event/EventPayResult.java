package com.valvabex.zhixiaomei.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Posted on RxBus with WeChat's answer to a payment request; errCode 0 paid, -1 failed, -2
 * cancelled.
 */
public class EventPayResult {
    private final BaseResp payResp;

    /**
     * @param payResp WeChat's response to the payment request
     */
    public EventPayResult(BaseResp payResp) {
        this.payResp = payResp;
    }

    /** WeChat's response to the payment request. */
    public BaseResp getPayResp() {
        return payResp;
    }
}
