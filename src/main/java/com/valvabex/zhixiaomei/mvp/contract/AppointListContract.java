/*
 * Pairs a list presenter over AppointBean items with a view that adds nothing to IListView;
 * concrete presenters must supply the loading.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AppointBean;

public interface AppointListContract {
    abstract class Presenter extends AListPresenter<View, AppointBean> {

        public Presenter(View iView) {
            super(iView);
        }

    }

    interface View extends IListView {

    }
}
