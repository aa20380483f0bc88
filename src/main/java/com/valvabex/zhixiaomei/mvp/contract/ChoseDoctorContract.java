/*
 * Pairs a list presenter over DoctorBean items with a view that adds nothing to IListView, and
 * declares no extra calls.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.DoctorBean;

public interface ChoseDoctorContract {
    abstract class Presenter extends AListPresenter<View, DoctorBean> {

        public Presenter(View iView) {
            super(iView);
        }
    }

    interface View extends IListView {
    }
}
