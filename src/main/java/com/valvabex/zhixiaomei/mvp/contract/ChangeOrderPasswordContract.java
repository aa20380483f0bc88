/*
 * The presenter checks a code string passed in by the caller. The view's one callback beyond IView
 * is setVerCodeOK, which takes no arguments.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface ChangeOrderPasswordContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void checkVerCode(String code);

    }

    interface View extends IView {

        void setVerCodeOK();

    }
}
