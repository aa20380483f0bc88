/*
 * Fetches the hot city list on each call and hands it to the view unchanged.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.HotCity;
import com.valvabex.zhixiaomei.mvp.contract.ChoseCityContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class ChoseCityPresenter extends ChoseCityContract.Presenter {
    private static final String TAG = "AllTopicPresenter";

    public ChoseCityPresenter(ChoseCityContract.View view) {
        super(view);
    }

    @Override
    public void getHotCitys() {
        // The list is passed on without a null or empty check, and errors take RxSubscriber's
        // default handling.
        addRx2Destroy(new RxSubscriber<List<HotCity>>(Api.getHotCitys()) {
            @Override
            protected void _onNext(List<HotCity> list) {
                mView.setHotCity(list);
            }
        });
    }
}
