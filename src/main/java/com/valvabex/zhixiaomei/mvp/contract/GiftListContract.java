/*
 * The presenter has walletInfo and sendGift, which takes a followId, a content string and a
 * GiftListBean.RecordsBean. The view receives a WalletInfoBean and, through sendGiftOK, an item of
 * that same RecordsBean type.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.GiftListBean;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;

public interface GiftListContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void walletInfo();

        public abstract void sendGift(String followId,String content,GiftListBean.RecordsBean item);
    }

    interface View extends IView {

        void setWalletInfo(WalletInfoBean walletInfoBean);

        void sendGiftOK( GiftListBean.RecordsBean item);
    }
}
