/*
 * Loads the main topic list one page at a time: each getPageData call lets the base presenter
 * update its paging state, then hands that page's request to setDataSource.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.mvp.contract.AllTopicContract;
import com.valvabex.zhixiaomei.rx.Api;

import io.reactivex.Observable;

public class AllTopicPresenter extends AllTopicContract.Presenter {
    private static final String TAG = "AllTopicPresenter";

    public AllTopicPresenter(AllTopicContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean boo) {
        // The base call comes before getPage(), so the request is built from the page state it
        // leaves.
        super.getPageData(boo);
        Observable dataF = Api.getMainTopicList(getPage(), "");
        setDataSource(dataF,false);
    }
}
