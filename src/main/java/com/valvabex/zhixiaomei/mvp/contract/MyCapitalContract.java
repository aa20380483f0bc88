/*
 * Joins a list presenter over MainResource items with a view that shows wallet info, a
 * today-increase count and a RaskRulesBean list, and that also has a refreshFinsh callback.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.MainResource;
import com.valvabex.zhixiaomei.bean.RaskRulesBean;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;

import java.util.List;

public interface MyCapitalContract {
    interface View extends IListView {
        void setWalletInfo(WalletInfoBean bean);

        void setIncrease(int todayIncreased);

        void setRaskRules(List<RaskRulesBean> taskRulesList);

        void refreshFinsh();
    }

    abstract class Presenter extends AListPresenter<View, MainResource> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void walletInfo();

        /**
         * Unlike the void walletInfo, this hands a WalletInfoBean back to the caller instead of
         * passing it to setWalletInfo.
         */
        public abstract WalletInfoBean getWalletInfo();

        public abstract void taskRulesList();

        public abstract void currencyTodayIncreased();
    }
}
