/*
 * Pairs a list presenter over FaceBean items with a view that adds nothing to IListView, and
 * declares no extra calls.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.FaceBean;

public interface CeYiCeResultContract {
    abstract class Presenter extends AListPresenter<View,FaceBean> {

        public Presenter(View iView) {
            super(iView);
        }
    }

    interface View extends IListView {
    }
}
