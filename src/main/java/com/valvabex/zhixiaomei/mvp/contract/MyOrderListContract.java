/*
 * Pairs a list presenter over GoodsListBean orders with a view that reports its type as a String.
 * The view also accepts pay data, a refresh string and a receive confirmation.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.OrderPayBean;

public interface MyOrderListContract {
    interface View extends IListView {

        void setOrderPayBean(OrderPayBean orderPayBean);

        void refreshList(String bean);

        void ReceiveOK();

        public String getType();
    }

    abstract class Presenter extends AListPresenter<View, GoodsListBean> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * cancelOrder and deleteOrder take only an order id string, while createOrder, payOrder
         * and ReceiveOrder take the whole GoodsListBean.
         */
        public abstract void cancelOrder(String orderId);

        public abstract void createOrder(GoodsListBean bean);

        public abstract void payOrder(GoodsListBean bean);

        public abstract void deleteOrder(String orderId);

        public abstract void ReceiveOrder(GoodsListBean bean);

    }
}
