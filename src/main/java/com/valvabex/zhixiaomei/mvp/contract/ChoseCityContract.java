/*
 * The presenter has a no-argument getHotCitys call, and the view receives a List of HotCity
 * through setHotCity.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.HotCity;

import java.util.List;

public interface ChoseCityContract {
    abstract class Presenter extends APresenter<View> {
        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getHotCitys();

    }

    interface View extends IView {
        void setHotCity(List<HotCity> hotCities);
    }
}
