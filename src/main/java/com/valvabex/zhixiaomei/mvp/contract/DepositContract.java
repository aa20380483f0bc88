/*
 * The presenter has walletInfo and getCrash calls. The view accepts a WalletInfoBean through
 * setWalletInfo and exposes getMount, getNick, getZfb and getName, all as strings.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;

public interface DepositContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void walletInfo();

        public abstract void getCrash();
    }

    interface View extends IView {

        void setWalletInfo(WalletInfoBean walletInfoBean);

        String getMount();

        String getNick();

        String getZfb();

        String getName();
    }
}
