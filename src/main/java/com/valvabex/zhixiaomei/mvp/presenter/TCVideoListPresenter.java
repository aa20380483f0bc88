/*
 * Feeds the live room list to a paged list screen. After the base class handles isRefresh, it
 * always asks Api.getRoomList with the same fixed arguments, 1 and 200.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.TCVideoListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class TCVideoListPresenter extends TCVideoListContract.Presenter {
    private static final String TAG = "TCVideoListPresenter";

    public TCVideoListPresenter(TCVideoListContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getRoomList(1,200),false);
    }
}
