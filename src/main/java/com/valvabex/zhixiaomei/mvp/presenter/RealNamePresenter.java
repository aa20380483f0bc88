/*
 * Submits a real-name certification record and loads any existing record, each through an Api
 * observable wrapped in an RxSubscriber and registered with addRx2Destroy. A true submit result
 * sends the view to RealNameFinishActivity through gotoActivityAndFinish, and a false one shows a
 * toast. A loaded record reaches the view only for some status values.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.RealNameBean;
import com.valvabex.zhixiaomei.mvp.activity.RealNameFinishActivity;
import com.valvabex.zhixiaomei.mvp.contract.RealNameContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class RealNamePresenter extends RealNameContract.Presenter {
    private static final String TAG = "RealNamePresenter";

    public RealNamePresenter(RealNameContract.View view) {
        super(view);
    }

    @Override
    public void certificationRecord(int status, String realName, String cardNo, String fileNames) {
        // isSuccess is the Boolean emitted by Api.certificationRecord, and the four arguments go
        // to it in the order received.
        addRx2Destroy(new RxSubscriber<Boolean>(Api.certificationRecord(status, realName,cardNo, fileNames)) {
            @Override
            protected void _onNext(Boolean isSuccess) {
                if (isSuccess) {
                    mView.gotoActivityAndFinish(new Intent(mContext, RealNameFinishActivity.class));
                } else {
                    ToastUtils.s(mContext, "上传数据格式异常");
                }
            }
        });
    }

    @Override
    public void getRealNameInfo() {
        addRx2Destroy(new RxSubscriber<RealNameBean>(Api.getRealNameInfo()) {
            @Override
            protected void _onNext(RealNameBean realNameBean) {
                // Records with status 0 or 3 are not handed to setRealNameInfo, so the form keeps
                // what it already shows; status 1 or 2, for example, reaches the view.
                if (realNameBean.getStatus() == 0 || realNameBean.getStatus() == 3) {

                } else {
                    mView.setRealNameInfo(realNameBean);
                }
            }

            @Override
            protected void _onNull(String msg) {
                // Passes an empty result straight to the RxSubscriber base handling.
                super._onNull(msg);
            }
        });
    }

}
