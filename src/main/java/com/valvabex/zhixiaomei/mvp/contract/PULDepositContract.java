/*
 * Withdrawal-form contract. The presenter receives its View at construction, can read wallet,
 * amount, password, code and phone through the view's getters, and drives the code button's state
 * through two view setters.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;

public interface PULDepositContract {
    /**
     * Of these three presenter methods, only getWalletInfoBean returns data directly. Submission
     * and the SMS request return void.
     */
    abstract class Presenter extends APresenter<PULDepositContract.View> {

        public Presenter(PULDepositContract.View view) {
            super(view);
        }

        //提交提现申请
        public abstract void currencyWithdrawalSave();

        //获取短信验证码
        public abstract void getSMSCode();

        //获取钱包信息
        public abstract WalletInfoBean getWalletInfoBean();

    }

    interface View extends IView {
        String getWallet();

        String getAmount();

        String getPassword();

        String getVerCode();

        String getPhone();

        //设置验证码按钮不可用时样式
        void setBtnCodeEnable(boolean ok);

        //设置验证码按钮还能点击时样式
        void setBtnCodeText(String s);
    }
}
