/*
 * Presenter for one tab of the order list, covering order actions and paging. deleteOrder,
 * cancelOrder and ReceiveOrder each send one request and, on success, ask the view to refresh the
 * order with that number. createOrder asks the server for payment details and starts the matching
 * payment, while payOrder starts payment from details already held in the list item. The tab type
 * used for paging is read from the view on each request.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.OrderPayBean;
import com.valvabex.zhixiaomei.mvp.contract.MyOrderListContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class MyOrderListPresenter extends MyOrderListContract.Presenter {

    public MyOrderListPresenter(MyOrderListContract.View view) {
        super(view);
    }

    @Override
    public void deleteOrder(String number) {
        addRx2Destroy(new RxSubscriber<Object>(Api.deleteOrder(number)) {
            @Override
            protected void _onNext(Object order) {
                // Delete and cancel both show a short toast before refreshList. No error handler
                // is overridden, so failures do not refresh the list.
                ToastUtils.s(mContext, "删除订单成功");
                mView.refreshList(number);
            }
        });

    }

    @Override
    public void cancelOrder(String number) {
        addRx2Destroy(new RxSubscriber<Object>(Api.cancelOrder(number)) {
            @Override
            protected void _onNext(Object order) {

                ToastUtils.s(mContext, "取消订单成功");
                mView.refreshList(number);
            }
        });
    }

    @Override
    public void createOrder(GoodsListBean goodsListBean) {
        addRx2Destroy(new RxSubscriber<OrderPayBean>(Api.createOrder(goodsListBean)) {
            @Override
            protected void _onNext(OrderPayBean orderPayBean) {
                mView.setOrderPayBean(orderPayBean);
                // Type 1 needs a non-empty Alipay order string and type 2 a non-null WeChat
                // result. For example, type 1 with an empty string falls through to the failure
                // toast, because it cannot match the type 2 branch either.
                if(orderPayBean.getPayType() == 1 && !TextUtils.isEmpty(orderPayBean.getAlipayAppOrderResult())){
                    doAlipay(orderPayBean.getAlipayAppOrderResult(), 0);
                }else if(orderPayBean.getPayType() == 2 && orderPayBean.getWxPayAppOrderResult() != null) {
                    doWeCatpay(orderPayBean.getWxPayAppOrderResult());
                }else {
                    ToastUtils.s(mContext,"订单信息获取失败");
                }
            }
        });
    }

    @Override
    public void payOrder(GoodsListBean goodsListBean) {
        // Makes the same choice as createOrder, but from the item's stored fields and without any
        // request.
        if(goodsListBean.getPayType() == 1 && !TextUtils.isEmpty(goodsListBean.getAlipayAppOrderResult())){
            doAlipay(goodsListBean.getAlipayAppOrderResult(), 0);
        }else if(goodsListBean.getPayType() == 2 && goodsListBean.getWxPayAppOrderResult() != null) {
            doWeCatpay(goodsListBean.getWxPayAppOrderResult());
        }else {
            ToastUtils.s(mContext,"订单信息获取失败");
        }
    }

    @Override
    public void ReceiveOrder(GoodsListBean goodsListBean) {
        // Sends status "6" for this order number. The list entry is refreshed only when the
        // request succeeds.
        addRx2Destroy(new RxSubscriber<Object>(Api.updateOrderStatus(goodsListBean.getNumber(),"6")) {
            @Override
            protected void _onNext(Object o) {
                mView.refreshList(goodsListBean.getNumber());
            }
        });
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMyOrderList(getPage(),mView.getType()),false);
    }

}
