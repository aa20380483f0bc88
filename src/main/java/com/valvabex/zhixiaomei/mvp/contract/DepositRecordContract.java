/*
 * Pairs a list presenter over DepositRecordBean items with a view that adds nothing to IListView,
 * and declares no extra calls.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.DepositRecordBean;

public interface DepositRecordContract {
    abstract class Presenter extends AListPresenter<View, DepositRecordBean> {

        public Presenter(View iView) {
            super(iView);
        }

    }

    interface View extends IListView {

    }
}
