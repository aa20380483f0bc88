/*
 * Empty MVP pair. Neither side declares anything beyond its base type, and the presenter only
 * passes its view to APresenter.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

/**
 *
 * 私信页面
 *
 */
public interface PrivateContract {
    abstract class Presenter extends APresenter<PrivateContract.View> {

        public Presenter(PrivateContract.View view) {
            super(view);
        }



    }

    interface View extends IView {


    }
}
