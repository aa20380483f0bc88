/*
 * Presenter for the wallet screen, which loads data in a fixed chain: taskRulesList, then
 * walletInfo, then currencyTodayIncreased. Each step's success, error and null handlers all start
 * the next step, so one refresh reaches the last step whatever the outcome. All three of the last
 * step's handlers call refreshFinsh to end the view's refresh. The wallet fetched by walletInfo is
 * saved into the stored User, while today's increase is queried with the id of the WalletInfoBean
 * from the launching Intent.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.util.Log;

import com.valvabex.zhixiaomei.bean.RaskRulesBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.MyCapitalContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class MyCapitalPresenter extends MyCapitalContract.Presenter {

    private static final String TAG = "MyCapitalPresenter";

    private WalletInfoBean walletInfo;

    public MyCapitalPresenter(MyCapitalContract.View view, Intent intent) {
        super(view);
        // Holds the wallet passed as the "bean" extra. currencyTodayIncreased and getWalletInfo
        // use it, and later walletInfo results do not replace it.
        walletInfo = (WalletInfoBean) intent.getSerializableExtra("bean");

    }

    @Override
    public void currencyTodayIncreased() {
        addRx2Destroy(new RxSubscriber<Integer>(Api.currencyTodayIncreased(String.valueOf(walletInfo.getId()))) {


            @Override
            protected void _onNext(Integer i) {
                Log.d(TAG, "currencyTodayIncreased 获取今日新增PUL 成功");
                mView.setIncrease(i);

                mView.refreshFinsh();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.refreshFinsh();
            }

            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                mView.refreshFinsh();
            }
        });
    }

    @Override
    public WalletInfoBean getWalletInfo() {
        return walletInfo;
    }

    @Override
    public void taskRulesList() {
        addRx2Destroy(new RxSubscriber<List<RaskRulesBean>>(Api.taskRulesList()) {


            @Override
            protected void _onNext(List<RaskRulesBean> raskRulesBeans) {
                if(raskRulesBeans != null && raskRulesBeans.size()>0){
                    mView.setRaskRules(raskRulesBeans);
                }
                walletInfo();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // A failed or null rules response also ends the refresh here, and it ends again
                // when currencyTodayIncreased finishes, so refreshFinsh can run twice in one
                // refresh.
                mView.refreshFinsh();
                walletInfo();
            }

            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                mView.refreshFinsh();
                walletInfo();
            }
        });
    }

    @Override
    public void walletInfo() {
        addRx2Destroy(new RxSubscriber<WalletInfoBean>(Api.walletInfo()) {


            @Override
            protected void _onNext(WalletInfoBean WalletInfoBean) {
                User user = User.load();
                // The fetched wallet id is saved into the stored User. MyEarningsPresenter, which
                // reads it through User.load(), then queries the same wallet.
                user.setWalletId(WalletInfoBean.getId());
                user.save();
                mView.setWalletInfo(WalletInfoBean);

                currencyTodayIncreased();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);

                currencyTodayIncreased();
            }

            @Override
            protected void _onNull(String message) {
                super._onNull(message);

                currencyTodayIncreased();
            }
        });
    }


}
