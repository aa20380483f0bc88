/*
 * Registration contract. register receives all five form strings as arguments rather than through
 * view getters, and the view adds nothing to IView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface RegisterContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void register(String phone, String password, String confirmPswd, String verCode, String iCode);
    }

    interface View extends IView {

    }
}
