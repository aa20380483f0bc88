/*
 * Declares a presenter with two entry points, one taking a ShareSDK PlatformDb and one taking a
 * SecVerify VerifyResult. It is bound to a view that adds nothing to IView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import cn.sharesdk.framework.PlatformDb;

import com.mob.secverify.datatype.VerifyResult;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface LoginThirdContract {
    interface View extends IView {
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);

        }

        public abstract void getRandomCode(PlatformDb db);

        public abstract void mobLogin(VerifyResult result);
    }
}
