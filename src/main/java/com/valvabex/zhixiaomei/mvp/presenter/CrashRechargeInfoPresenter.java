/*
 * Shows the detail of one recharge record. The record id is read from the launching Intent at
 * construction. getRechargeDetail then either requests the record from Api.getRechargeDetail and
 * passes it to the view, or shows an error toast when no id was supplied.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.CrashRechargeInfo;
import com.valvabex.zhixiaomei.mvp.contract.CrashRechargeInfoContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class CrashRechargeInfoPresenter extends CrashRechargeInfoContract.Presenter {
    private static final String TAG = "CrashRechargeInfoPresenter";
    private int id;

    public CrashRechargeInfoPresenter(CrashRechargeInfoContract.View view, Intent intent) {
        super(view);
        // -1 is the default when the "int1" extra is absent, and getRechargeDetail treats it as
        // missing data.
        id=intent.getIntExtra("int1",-1);
    }

    @Override
    public void getRechargeDetail() {
        // With id -1 no request is made at all.
        if (id == -1) {
            ToastUtils.s(mContext, "数据异常");
        } else {
            addRx2Destroy(new RxSubscriber<CrashRechargeInfo>(Api.getRechargeDetail(id)) {
                @Override
                protected void _onNext(CrashRechargeInfo crashRechargeInfo) {
                    mView.setRechargeDetail(crashRechargeInfo);
                }
            });
        }
    }
}
