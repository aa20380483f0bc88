/*
 * Web page order contract. The presenter fetches order detail from a string, creates an order from
 * a JSOrderBean and pays a GoodsListBean. Payment data and success return via setOrderPayBean and
 * paySucceed.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.JSOrderBean;
import com.valvabex.zhixiaomei.bean.OrderPayBean;

public interface WebX5Contract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void orderDetail(String it);

        public abstract void payOrder (GoodsListBean itemInfo);

        public abstract void createOrder(JSOrderBean jsOrderBean);

    }

    interface View extends IView{

        @Override
        void paySucceed();

        void setOrderPayBean(OrderPayBean orderPayBean);
    }
}
