/*
 * A list presenter over HospitalBean items. It adds setKeyWord, which takes a keyword string, and
 * the view adds nothing to IListView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.HospitalBean;

public interface ChoseHospitalContract {
    abstract class Presenter extends AListPresenter<View, HospitalBean> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void setKeyWord(String s);
    }

    interface View extends IListView {
    }
}
