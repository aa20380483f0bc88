/*
 * Declares a view that accepts wallet info, answers the boolean checkLiver and has a refreshFinsh
 * callback. It is paired with a presenter that returns a Menu list.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;

import java.util.List;

public interface MyContract {
    interface View extends IView {
        void setWalletInfo(WalletInfoBean bean);

        boolean checkLiver();

        void refreshFinsh();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract List<Menu> getMenuList();

        /**
         * Receives the clicked position as an int rather than as a Menu object.
         */
        public abstract void normalMenuClicked(int index);

        public abstract void walletInfo();

        public abstract void getUserinfo();
    }
}
