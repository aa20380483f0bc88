/*
 * Fetches the shop list from Api.getMoreShop and hands it to the view's setOneList once the
 * response arrives. The subscription is registered through addRx2Destroy.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.MoreShop;
import com.valvabex.zhixiaomei.mvp.contract.ChoseSubjectShopContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class ChoseSubjectShopPresenter extends ChoseSubjectShopContract.Presenter {

    private static final String TAG = "ChoseSubjectPresenter";

    public ChoseSubjectShopPresenter(ChoseSubjectShopContract.View view) {
        super(view);
    }

    @Override
    public void getParentList() {
        addRx2Destroy(new RxSubscriber<List<MoreShop>>(Api.getMoreShop()) {
            @Override
            protected void _onNext(List<MoreShop> list) {
                // A null or empty response leaves the view untouched, so whatever it already
                // showed stays on screen.
                if (null != list && list.size() > 0) {
                    mView.setOneList(list);
                }
            }
        });
    }


}
