/*
 * Pairs a list presenter over CashListBean items with a view that also takes a BalanceBean.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.BalanceBean;
import com.valvabex.zhixiaomei.bean.CashListBean;

public interface MyEarningsContract {
    interface View extends IListView {
        void setBalanceBean(BalanceBean balanceBean);
    }

    abstract class Presenter extends AListPresenter<View, CashListBean> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * balanceStatistics is void and argument-free, leaving setBalanceBean as the declared way
         * to deliver a BalanceBean, while setQuestType takes a String name.
         */
        public abstract void balanceStatistics();

        public abstract void setQuestType(String name);
    }
}
