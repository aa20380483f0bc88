/*
 * A list presenter over DoctorBean items. Beyond IListView, the view exposes a title string and a
 * city string for the presenter to read.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.DoctorBean;

public interface DoctorListContract {

    abstract class Presenter extends AListPresenter<View, DoctorBean> {

        public Presenter(View iView) {
            super(iView);
        }

    }

    interface View extends IListView {

        String getTitleStr();

        String getCity();
    }
}
