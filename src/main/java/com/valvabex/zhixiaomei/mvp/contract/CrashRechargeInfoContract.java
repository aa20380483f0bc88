/*
 * The presenter has a no-argument getRechargeDetail call, and the view receives a single
 * CrashRechargeInfo through setRechargeDetail.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.CrashRechargeInfo;

public interface CrashRechargeInfoContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getRechargeDetail();
    }

    interface View extends IView {

        void setRechargeDetail(CrashRechargeInfo s);
    }
}
