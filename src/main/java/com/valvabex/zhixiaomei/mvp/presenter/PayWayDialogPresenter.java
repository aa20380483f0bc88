/*
 * Passes its view to the PayWayDialogContract presenter base and adds no behaviour of its own.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.PayWayDialogContract;

public class PayWayDialogPresenter extends PayWayDialogContract.Presenter {

    private static final String TAG = "PayWayDialogPresenter";

    public PayWayDialogPresenter(PayWayDialogContract.View v) {
        super(v);
    }



}
