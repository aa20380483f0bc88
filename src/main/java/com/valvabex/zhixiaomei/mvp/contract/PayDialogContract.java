/*
 * Pairs a balance-payment presenter, whose balanceRecharge takes a float amount and a password
 * string, with a dialog view.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface PayDialogContract {
    abstract class Presenter extends APresenter<PayDialogContract.View> {

        public Presenter(PayDialogContract.View view) {
            super(view);
        }

        public abstract void balanceRecharge(float balance, String b_password);

    }

    interface View extends IView {

        @Override
        void paySucceed();
    }
}
