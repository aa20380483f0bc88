/*
 * The presenter has a single no-argument call, getParentList, and the view receives a List of
 * MoreShop through setOneList.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.MoreShop;

import java.util.List;

public interface ChoseSubjectShopContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getParentList();

    }

    interface View extends IView {

        void setOneList(List<MoreShop> oneList);
    }
}
