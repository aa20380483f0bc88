/*
 * Pages through the balance withdrawal list of the current user's wallet. The wallet id is read
 * from the saved User on every page request.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.DepositRecordContract;
import com.valvabex.zhixiaomei.rx.Api;

public class DepositRecordPresenter extends DepositRecordContract.Presenter {
    private static final String TAG = "DepositRecordPresenter";

    public DepositRecordPresenter(DepositRecordContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The wallet id comes from User.load(), where DepositPresenter.walletInfo stores it, so
        // this list depends on that response having been saved earlier.
        setDataSource(Api.balanceWithdrawalList(User.load().getWalletId(), getPage()), false);
    }

}
