/*
 * A list presenter over AllTypeBean items that also returns a single ProjectBean through getItem.
 * The view adds nothing to IListView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;

public interface FindListContract {

    abstract class Presenter extends AListPresenter<View, AllTypeBean> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract ProjectBean getItem();
    }

    interface View extends IListView {

    }
}
