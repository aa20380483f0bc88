/*
 * Handles order actions for the web-view screen: creating an order and starting payment, opening
 * the evaluation screen for a fetched order, and paying an existing order. createOrder first
 * stores the returned OrderPayBean on the view. Like payOrder, it then picks a payment path from
 * payType. Type 1 with a non-empty app-order string goes to doAlipay, and type 2 with a non-null
 * order object goes to doWeCatpay. Any other combination shows a failure toast.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.JSOrderBean;
import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.mvp.activity.EvaluateOrderActivity;
import com.valvabex.zhixiaomei.mvp.contract.WebX5Contract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class WebX5Presenter extends WebX5Contract.Presenter {

    private static final String TAG = "WebX5Presenter";

    public WebX5Presenter(WebX5Contract.View mView) {
        super(mView);
    }


    @Override
    public void createOrder(JSOrderBean bean) {
        addRx2Destroy(new RxSubscriber<OrderPayBean>(Api.createOrder(bean)) {
            @Override
            protected void _onNext(OrderPayBean orderPayBean) {
                // The bean is stored before the payment branch, so the view keeps the order even
                // when payment cannot start.
                mView.setOrderPayBean(orderPayBean);
                if (orderPayBean.getPayType() == 1 && !TextUtils.isEmpty(orderPayBean.getAlipayAppOrderResult())) {
                    //支付宝支付
                    doAlipay(orderPayBean.getAlipayAppOrderResult(), 0);
                } else if (orderPayBean.getPayType() == 2 && orderPayBean.getWxPayAppOrderResult() != null) {
                    //微信支付
                    doWeCatpay(orderPayBean.getWxPayAppOrderResult());
                } else {
                    ToastUtils.s(mContext, "订单信息获取失败");
                }
            }
        });
    }

    @Override
    public void orderDetail(String orderId) {
        addRx2Destroy(new RxSubscriber<GoodsListBean>(Api.orderDetail(orderId)) {
            @Override
            protected void _onNext(GoodsListBean bean) {

                // The fetched order travels as the "bean" extra; the evaluation screen is started
                // from mContext and this screen stays open.
                Intent intent = new Intent(mContext, EvaluateOrderActivity.class);
                intent.putExtra("bean", bean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void payOrder(GoodsListBean orderPayBean) {
        // This uses the same selection as createOrder, but without a server call; for example,
        // payType 2 with a null pay object falls through to the failure toast.
        if (orderPayBean.getPayType() == 1 && !TextUtils.isEmpty(orderPayBean.getAlipayAppOrderResult())) {
            //支付宝支付
            doAlipay(orderPayBean.getAlipayAppOrderResult(), 0);
        } else if (orderPayBean.getPayType() == 2 && orderPayBean.getWxPayAppOrderResult() != null) {
            //微信支付
            doWeCatpay(orderPayBean.getWxPayAppOrderResult());
        } else {
            ToastUtils.s(mContext, "订单信息获取失败");
        }
    }

}
