/*
 * List pair for recharge records. AListPresenter is bound to this View and to RechargeBean, and
 * the view adds nothing to IListView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.RechargeBean;

public interface RechargeRecordContract {
    abstract class Presenter extends AListPresenter<View, RechargeBean> {

        public Presenter(View view) {
            super(view);
        }

    }

    interface View extends IListView {

    }
}
