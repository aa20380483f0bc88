/*
 * Fetches the user's saved addresses on each call and passes either the list or an error state to
 * the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.AddressListBean;
import com.valvabex.zhixiaomei.mvp.contract.OrderAddressContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class OrderAddressPresenter extends OrderAddressContract.Presenter {
    public OrderAddressPresenter(OrderAddressContract.View view) {
        super(view);
    }

    @Override
    public void getUserAddressList() {
        addRx2Destroy(new RxSubscriber<List<AddressListBean>>(Api.getAddressList()) {
            @Override
            protected void _onNext(List<AddressListBean> addressListBeans) {
                mView.setAddressList(addressListBeans);
            }

            // The base handler runs first, then setError lets the view show its own failure state
            // in place of the list.
            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.setError();
            }
        });
    }
}
