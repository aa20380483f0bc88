/*
 * Goods list contract. The presenter extends AListPresenter with Goods as its second type argument
 * and additionally returns a GoodsSubject from getItem.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsSubject;

public interface ShopListContract {
    abstract class Presenter extends AListPresenter<View, Goods> {

        public Presenter(View view) {
            super(view);
        }

        public abstract  GoodsSubject getItem();
    }

    interface View extends IListView {

    }
}
