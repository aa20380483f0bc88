/*
 * Checks an entered code with the server before a password change can continue. A true result
 * tells the view to proceed, and a false one shows a wrong-password toast.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.mvp.contract.ChangeOrderPasswordContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class ChangeOrderPasswordPresenter extends ChangeOrderPasswordContract.Presenter {
    public ChangeOrderPasswordPresenter(ChangeOrderPasswordContract.View view) {
        super(view);
    }

    @Override
    public void checkVerCode(String ver) {
        // The value is sent as given with no local format check, and request errors take
        // RxSubscriber's default handling.
        addRx2Destroy(new RxSubscriber<Boolean>(Api.checkVerCode(ver)) {
            @Override
            protected void _onNext(Boolean success) {
                if (success) {
                    mView.setVerCodeOK();
                } else {
                    ToastUtils.s(mContext, "支付密码错误");
                }

            }
        });
    }
}
