/*
 * List pair for deposit records. AListPresenter is bound to this View, with DepositRecordBean as
 * its second type argument, and the view adds nothing to IListView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;

public interface PulDepositRecordContract {
    abstract class Presenter extends AListPresenter<View, DepositRecordBean> {

        public Presenter(View view) {
            super(view);
        }

    }

    interface View extends IListView {

    }
}
