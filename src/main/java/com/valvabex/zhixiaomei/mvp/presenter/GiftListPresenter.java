/*
 * Sends gifts and refreshes the wallet, using canSend as a gate. The gate starts closed, opens
 * when walletInfo returns data, and closes while a gift request is in flight. A successful send
 * reopens it indirectly through the wallet refresh it triggers, while a failed send reopens it
 * directly.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.GiftListContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class GiftListPresenter extends GiftListContract.Presenter {
    private static final String TAG = "GiftListPresenter";

    /**
     * Sending is refused with a toast until walletInfo has succeeded at least once.
     */
    private boolean canSend = false;

    /** True once walletInfo has returned a non-null result at least once. */
    private boolean walletLoaded = false;

    public GiftListPresenter(GiftListContract.View view) {
        super(view);
    }

    @Override
    public void sendGift(String pusherId, String groupId,final GiftListBean.RecordsBean recordsBean) {
        if(canSend){
            // Clearing the flag before the request means a second tap during the request is
            // refused instead of sending twice.
            canSend = false;
            addRx2Destroy(new RxSubscriber<Object>(Api.sendGift(pusherId, groupId, recordsBean)) {
                @Override
                protected void _onNext(Object o) {
                    mView.sendGiftOK(recordsBean);
                    walletInfo();
                }

                @Override
                protected void _onNull(String message) {
                    mView.sendGiftOK(recordsBean);
                    walletInfo();
                }

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    canSend = true;
                }
            });
        }else{
            ToastUtils.s(mContext, "操作过于频繁");
        }
    }

    @Override
    public void walletInfo() {
        addRx2Destroy(new RxSubscriber<WalletInfoBean>(Api.walletInfo()) {
            @Override
            protected void _onNext(WalletInfoBean o) {
                if (o != null) {
                    mView.setWalletInfo(o);
                    canSend = true;
                    walletLoaded = true;
                } else {
                    // A null, empty or failed refresh leaves sending enabled only if an earlier
                    // refresh succeeded.
                    canSend = walletLoaded;
                }
            }

            @Override
            protected void _onNull(String message) {
                canSend = walletLoaded;
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                canSend = walletLoaded;
            }
        });
    }

}
