/*
 * Declares a presenter with an argument-free getUserAddressList and a view that accepts an
 * AddressListBean list, updates one item by index and has a setError callback.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.AddressListBean;

import java.util.List;

public interface OrderAddressContract {
    interface View extends IView {
        void setAddressList(List<AddressListBean> beans);

        void updateItem(int index);

        void setError();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getUserAddressList();
    }
}
