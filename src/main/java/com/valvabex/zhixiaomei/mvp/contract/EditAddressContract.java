/*
 * The presenter covers getting, adding, editing and deleting an address, and takes an AMapLocation
 * through setProvince. The view supplies distance, name, phone, address, an int id and a default
 * flag. It gets callbacks for an item update, a finished delete and an address string.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.amap.api.location.AMapLocation;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface EditAddressContract {

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getAddress();

        public abstract void setProvince(AMapLocation aMapLocation);

        public abstract void addNewAddress();

        public abstract void editAddress();

        /**
         * The id is passed explicitly here, while editAddress and addNewAddress take no arguments.
         */
        public abstract void deleteAddress(int id);
    }

    interface View extends IView {


        String getDistance();

        String getName();

        String getPhone();

        String getAddress();

        int getAddressId();

        boolean getDefault();

        void updateItem(int id);

        void deletefinish();

        void setAddressStr(String s);

    }
}
