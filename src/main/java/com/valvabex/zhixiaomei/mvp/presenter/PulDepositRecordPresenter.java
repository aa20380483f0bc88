/*
 * Supplies pages of withdrawal records. Each getPageData call first runs the base paging step,
 * then asks the server for the saved user's wallet id and current page. The result is handed to
 * setDataSource.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.PulDepositRecordContract;
import com.valvabex.zhixiaomei.rx.Api;

public class PulDepositRecordPresenter extends PulDepositRecordContract.Presenter {

    private static final String TAG = "PulDepositRecordPresenter";

    public PulDepositRecordPresenter(PulDepositRecordContract.View v, Intent intent) {
        super(v);

    }

    @Override
    public void getPageData(boolean pullToRefresh) {
        super.getPageData(pullToRefresh);
        // The wallet id is read from the saved user on every page request, so a changed login
        // takes effect on the next refresh.
        int walletId = User.load().getWalletId();
        setDataSource(Api.pulDrawalList(walletId, getPage()), false);
    }

}
