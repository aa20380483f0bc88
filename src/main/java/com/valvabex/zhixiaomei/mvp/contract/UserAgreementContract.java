/*
 * Agreement page contract. getUserAgreementInfo returns nothing, and the text comes back to the
 * view as a plain String through updateUserAgreementContent.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface UserAgreementContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getUserAgreementInfo();
    }

    interface View extends IView {

        void updateUserAgreementContent(String userAgreementBean);
    }
}
