/*
 * Declares a list presenter over IncomeListBean items for an otherwise empty list view.
 * setQuestType passes a String type into the presenter.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.IncomeListBean;

public interface MyCapitalInfoContract {
    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, IncomeListBean> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void setQuestType(String type);
    }
}
