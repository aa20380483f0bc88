/*
 * Starts a balance recharge. The dialog is shown first, then the server is asked for a payment
 * order for the amount and type. The returned order is passed to the Alipay or WeChat helper based
 * on the type label, and the dialog is dismissed here only when the request fails.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.mvp.contract.PayDialogContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class PayDialogPresenter extends PayDialogContract.Presenter {

    private static final String TAG = "PayDialogPresenter";

    public PayDialogPresenter(PayDialogContract.View v) {
        super(v);
    }


    @Override
    public void balanceRecharge(float amount,String type) {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<OrderPayBean>(
                Api.balanceRecharge(amount, type)){
            @Override
            protected void _onNext(OrderPayBean orderPayBean) {
                // The type is compared to exact labels, so any other string gets the order back
                // from the server but starts no payment.
                if("支付宝".equals(type)){
                    doAlipay(orderPayBean.getAlipayAppOrderResult(),1);
                }else if("微信".equals(type)){
                    doWeCatpay(orderPayBean.getWxPayAppOrderResult());
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.dismissDialog();
            }
        });

    }
}
