/*
 * Presenter for the cash wallet screen. getPageData pages through cash records of the chosen type,
 * and balanceStatistics loads summary figures for the view. Both reload the stored User on every
 * call and use its wallet id, which the walletInfo handlers in MyCapitalPresenter and MyPresenter
 * save.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.util.Log;

import com.valvabex.zhixiaomei.bean.BalanceBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.MyEarningsContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class MyEarningsPresenter extends MyEarningsContract.Presenter {

    private static final String TAG = "MyEarningsPresenter";

    private String mType = "收入";
    private WalletInfoBean walletInfo;
    private User user;

    public MyEarningsPresenter(MyEarningsContract.View view, Intent intent) {
        super(view);

    }

    @Override
    public void setQuestType(String type) {
        // Changing the type resets mPage to 1 and calls clear(). The new type takes effect on the
        // next getPageData call, which this method does not start.
        this.mType = type;
        mPage = 1;
        clear();
    }


    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        user = User.load();
        setDataSource(Api.cashGetList(user.getWalletId(),mType,getPage()),false);
    }

    @Override
    public void balanceStatistics() {
        user = User.load();
        addRx2Destroy(new RxSubscriber<BalanceBean>(Api.balanceStatistics(user.getWalletId())) {

            @Override
            protected void _onNext(BalanceBean balanceBean) {
                Log.d(TAG, "balanceStatistics 获取现金钱包统计信息 成功");
                mView.setBalanceBean(balanceBean);

            }

        });
    }


}
