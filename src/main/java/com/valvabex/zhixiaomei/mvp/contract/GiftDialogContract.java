/*
 * The presenter has walletInfo and getGiftList calls. The view receives a WalletInfoBean, plus
 * arrays of titles and fragments through setViewPagerData.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;

public interface GiftDialogContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void walletInfo();

        public abstract void getGiftList();
    }

    interface View extends IView {

        void setWalletInfo(WalletInfoBean walletInfoBean);

        void setViewPagerData(String[] titles, Fragment[] fragments);
    }
}
