/*
 * Pairs a list presenter over MainTopicBean items with a view that adds nothing to IListView;
 * concrete presenters must supply the loading.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.MainTopicBean;

public interface AllTopicContract {
    abstract class Presenter extends AListPresenter<View, MainTopicBean> {

        public Presenter(View iView) {
            super(iView);
        }

    }

    interface View extends IListView {

    }
}
