package com.valvabex.zhixiaomei.event;

import com.valvabex.zhixiaomei.bean.WalletInfoBean;

/**
 * Posted on RxBus after a gift was paid with PUL, carrying the wallet as it is now.
 */
public class PulPayFinish {
    private WalletInfoBean walletInfoBean;

    /** The wallet after the payment. */
    public WalletInfoBean getWalletInfoBean() {
        return walletInfoBean;
    }

    /** Sets the wallet after the payment. */
    public void setWalletInfoBean(WalletInfoBean walletInfoBean) {
        this.walletInfoBean = walletInfoBean;
    }
}
