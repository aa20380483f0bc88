/*
 * Declares a login contract in which the presenter reads the phone, verification code and invite
 * code from the view and drives the code button's text and enabled state.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import cn.sharesdk.framework.PlatformDb;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface LoginContract {
    interface View extends IView {
        void setBtnCodeText(String string);

        void setBtnCodeEnable(boolean b);

        String getPhone();

        String getVerCode();

        String getInviteCode();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);

        }

        /**
         * Takes a ShareSDK PlatformDb, unlike the other two methods, which rely on the view
         * getters.
         */
        public abstract void getRandomCode(PlatformDb db);

        public abstract void getSMSCode();

        public abstract void loginBySmsCode();
    }
}
