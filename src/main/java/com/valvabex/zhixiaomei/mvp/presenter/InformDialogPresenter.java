/*
 * Loads the list of report reasons from the API and hands it unchanged to the report dialog's
 * view. No other callbacks are overridden, so errors and empty results get the base subscriber's
 * handling.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.InformBean;
import com.valvabex.zhixiaomei.mvp.contract.InformDialogContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class InformDialogPresenter extends InformDialogContract.Presenter {

    private static final String TAG = "InformDialogPresenter";

    public InformDialogPresenter(InformDialogContract.View view) {
        super(view);
    }

    @Override
    public void getReportReason() {
        addRx2Destroy(new RxSubscriber<List<InformBean>>(Api.getReportReason()) {
            @Override
            protected void _onNext(List<InformBean> mInformBeanList) {
                mView.setInformBeanList(mInformBeanList);
            }
        });
    }
}
