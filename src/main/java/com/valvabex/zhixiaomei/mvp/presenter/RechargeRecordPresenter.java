/*
 * Supplies the paged balance-recharge list to a list view: each page request runs the base paging
 * step, then sets the Api observable for the current page as the data source.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.mvp.contract.RechargeRecordContract;
import com.valvabex.zhixiaomei.rx.Api;

public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {
    private static final String TAG = "PulDepositRecordPresenter";

    public RechargeRecordPresenter(RechargeRecordContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean isLoadMore) {
        super.getPageData(isLoadMore);
        // getPage() is read after super.getPageData, so the request uses whatever page number the
        // base step settles on for a refresh or a load-more.
        setDataSource(Api.balanceRechargeList(getPage()), false);
    }
}
