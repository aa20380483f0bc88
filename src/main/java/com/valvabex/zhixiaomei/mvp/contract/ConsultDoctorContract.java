/*
 * A list presenter over DoctorBean items with three setters: a search string, an int sort value
 * and a city string. The view adds nothing to IListView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.DoctorBean;

public interface ConsultDoctorContract {
    abstract class Presenter extends AListPresenter<View, DoctorBean> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void setSearchStr(String s);

        public abstract void setSort(int i);

        public abstract void setCity(String city);
    }

    interface View extends IListView {

    }
}
