/*
 * Checks the entered payment password with the server and tells the dialog's view whether it
 * matched.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.mvp.contract.PasswordDialogContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

/**
 * 支付弹窗
 *
 */
public class PasswordDialogPresenter extends PasswordDialogContract.Presenter{

    private static final String TAG = "DepositPresenter";

    public PasswordDialogPresenter(PasswordDialogContract.View view) {
        super(view);
    }

    @Override
    public void checkVerCode(String verCode) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.checkVerCode(verCode)) {
            @Override
            protected void _onNext(Boolean b) {
                // A true result lets the view continue through setVerCodeOK; false shows a
                // wrong-password toast and leaves the dialog as it is.
                if (b){
                    mView.setVerCodeOK();
                }else{
                    ToastUtils.s(mContext, "支付密码错误");
                }
            }
        });
    }
}
