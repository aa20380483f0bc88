/*
 * Sends a new trade password and its confirmation to the server in one request, then reports the
 * outcome to the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.mvp.contract.NewOrderPasswordContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class NewOrderPasswordPresenter extends NewOrderPasswordContract.Presenter{
    private final static String TAG = "NewOrderPasswordPresenter";

    public NewOrderPasswordPresenter(NewOrderPasswordContract.View view) {
        super(view);
    }

    @Override
    public void setPassword(String newPassword, String confirmPassword) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.setPassword(newPassword,confirmPassword)) {
            @Override
            protected void _onNext(Boolean result) {
                // Only a true result ends the flow through setPassWordFinish; false shows a
                // failure toast and leaves the view open so the user can try again.
                if(result){
                    ToastUtils.s(mContext, "设置交易密码成功");
                    mView.setPassWordFinish();
                }else {
                    ToastUtils.s(mContext, "设置交易密码失败");
                }

            }
        });
    }
}
