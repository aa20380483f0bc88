/*
 * Combines a list presenter over AllTypeBean items with a view that separately accepts DoctorBean
 * entries. getDoctorList requests them with no arguments and no return value.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.DoctorBean;

import java.util.List;

public interface MainQuestsContract {
    interface View extends IListView {
        void setDoctorList(List<DoctorBean> beanList);
    }

    abstract class Presenter extends AListPresenter<View, AllTypeBean> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getDoctorList();
    }
}
