/*
 * The presenter requests an SMS code given a type string, checks a code and sets a password from a
 * string. The view gives the code, a phone for a given title, and controls the code button's text
 * and enabled state.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface GetCodeContract {

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getSMSCode(String tye);

        public abstract void checkCode();

        public abstract void setPassword(String pwd);
    }

    interface View extends IView {

        String getVerCode();

        /**
         * Unlike getVerCode, this getter takes a title string argument.
         */
        String getPhone(String title);

        void setBtnCodeText(String msg);

        void setBtnCodeEnable(boolean enable);
    }
}
