/*
 * Presenter for a wallet's paged income records. Records are filtered by a type string that
 * defaults to "收入" and by the id of the WalletInfoBean passed as the Intent's "bean" extra.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.WalletInfoBean;
import com.valvabex.zhixiaomei.mvp.contract.MyCapitalInfoContract;
import com.valvabex.zhixiaomei.rx.Api;

public class MyCapitalInfoPresenter extends MyCapitalInfoContract.Presenter {

    private String mType = "收入";
    private WalletInfoBean walletInfoBean;

    public MyCapitalInfoPresenter(MyCapitalInfoContract.View view, Intent intent) {
        super(view);
        walletInfoBean = (WalletInfoBean) intent.getSerializableExtra("bean");

    }

    /**
     * Resets mPage to 1 and calls clear() but starts no request itself. The caller's next
     * getPageData uses the new type.
     */
    @Override
    public void setQuestType(String type) {
        this.mType = type;
        mPage = 1;
        clear();
    }


    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getIncomePageList(mType,walletInfoBean.getId(),getPage()),false);
    }

}
