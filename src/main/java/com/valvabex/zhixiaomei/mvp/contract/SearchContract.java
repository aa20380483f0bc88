/*
 * Empty MVP pair. The presenter only forwards its view to APresenter, and the view extends IView
 * unchanged.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface SearchContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }


    }

    interface View extends IView {

    }
}
