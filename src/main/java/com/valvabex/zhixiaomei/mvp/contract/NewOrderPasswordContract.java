/*
 * Declares a presenter that takes an old and a new password string, and a view with a
 * setPassWordFinish callback and no other declared members.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface NewOrderPasswordContract {
    interface View extends IView {
        void setPassWordFinish();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);

        }

        public abstract void setPassword(String oldStr, String newStr);
    }
}
