/*
 * The presenter has two calls, getSMSCode and loginBySmsCode, and takes no arguments for either.
 * The view supplies the phone, the code and the invite code as strings, and controls the code
 * button's text and enabled state.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface BindPhoneContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getSMSCode();

        public abstract void loginBySmsCode();
    }


    interface View extends IView {
        String getPhone();

        String getVerCode();

        void setBtnCodeText(String msg);

        void setBtnCodeEnable(boolean enable);

        String getInviteCode();
    }
}
