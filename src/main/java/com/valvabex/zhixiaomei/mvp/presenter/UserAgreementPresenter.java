/*
 * Fetches the user agreement text and passes it to the view. A null or empty response leaves the
 * view unchanged, and errors are left to the base subscriber's handling.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.valvabex.zhixiaomei.mvp.contract.UserAgreementContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class UserAgreementPresenter extends UserAgreementContract.Presenter {

    public UserAgreementPresenter(UserAgreementContract.View mView) {
        super(mView);
    }

    @Override
    public void getUserAgreementInfo() {
        addRx2Destroy(new RxSubscriber<String>(Api.getUserAgreement()) {
            @Override
            protected void _onNext(String s) {
                // Skips the update when the server returns no text.
                if (!TextUtils.isEmpty(s)){
                    mView.updateUserAgreementContent(s);
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }
        });
    }
}
