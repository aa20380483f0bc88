/*
 * Loads one paged list of the signed-in user's own content, picking the endpoint from the
 * "String1" intent extra, which is read once when the presenter is built.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.mvp.contract.MyResourceContract;
import com.valvabex.zhixiaomei.rx.Api;

/**
 * 我的-所有资源
 *
 */
public class MyResourcePresenter extends MyResourceContract.Presenter{

    private String type;

    public MyResourcePresenter(MyResourceContract.View view, Intent intent) {
        super(view);
        type = intent.getStringExtra("String1");
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // type must be non-null here, because a switch on a null String throws
        // NullPointerException; any value other than "post", "quest" or "collect" loads the diary
        // list.
        switch (type){
            case "post":
                setDataSource(Api.getMyPostList(getPage()), false);
                break;
            case "quest":
                setDataSource(Api.getMyQuestList(getPage()), false);
                break;
            case "collect":
                setDataSource(Api.getMyCollectList(getPage()), false);
                break;
            default:
                setDataSource(Api.getMyDiaryList(getPage()), false);
                break;
        }

    }
}
