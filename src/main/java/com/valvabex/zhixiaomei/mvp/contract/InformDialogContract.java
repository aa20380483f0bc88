/*
 * The presenter has a no-argument getReportReason call.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.InformBean;

import java.util.List;

public interface InformDialogContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getReportReason();

    }

    interface View extends IView {
        /**
         * Receives a List of InformBean despite the parameter being named total.
         */
        void setInformBeanList(List<InformBean> total);
    }
}
