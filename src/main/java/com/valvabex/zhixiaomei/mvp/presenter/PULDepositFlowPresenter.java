/*
 * Shows the processing flow of one withdrawal record: the record in the intent's "bean" extra
 * supplies the id, and getDepositFlowInfo fetches the flow details for that id and hands them to
 * the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.DepositRecordBean;
import com.valvabex.zhixiaomei.bean.PulDepositFlowBean;
import com.valvabex.zhixiaomei.mvp.contract.PULDepositFlowContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class PULDepositFlowPresenter extends PULDepositFlowContract.Presenter {
    private DepositRecordBean depositRecordBean;
    private static final String TAG = "PULDepositFlowPresenter";

    public PULDepositFlowPresenter(PULDepositFlowContract.View view, Intent intent) {
        super(view);
        depositRecordBean = (DepositRecordBean) intent.getSerializableExtra("bean");
    }

    @Override
    public void getDepositFlowInfo() {
        // depositRecordBean is read from the intent at construction, so the launching screen must
        // put a DepositRecordBean under "bean" or this call cannot get an id.
        addRx2Destroy(new RxSubscriber<PulDepositFlowBean>(Api.getDepositFlowInfo(depositRecordBean.getId())) {
            @Override
            protected void _onNext(PulDepositFlowBean pulDepositFlowBean) {
                mView.setPulDepositFlowBean(pulDepositFlowBean);
            }
        });
    }
}
