/*
 * Declares a list presenter over Goods whose view exposes a city name and a GoodsSubject.
 * setSubjectID passes an int id straight to the presenter.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsSubject;

public interface MoreShopContract {
    interface View extends IListView {

        String getCityName();

        GoodsSubject getSubject();
    }

    abstract class Presenter extends AListPresenter<View, Goods> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void setSubjectID(int subjectID);
    }
}
