/*
 * Supplies the diary tab's paged list and a row of recommended users. getPageData lets the base
 * class update the page number, then sets the list request for that page. recommendUser fills the
 * recommendation row separately.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.bean.BaseListBean;
import com.valvabex.zhixiaomei.mvp.contract.MainDiaryContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class MainDiaryPresenter extends MainDiaryContract.Presenter {

    private static final String TAG = "MainDiaryPresenter";

    public MainDiaryPresenter(MainDiaryContract.View view) {
        super(view);
    }

    /**
     * 传true，代表刷新，传false，代表加载更多
     * @param isRefresh  是否刷新
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The base getPageData runs first so that getPage() returns the page for this refresh or
        // load-more.
        setDataSource(Api.getMainDiaryDeitailList(0,getPage(),""),true);
    }

    @Override
    public  void recommendUser(){
        addRx2Destroy(new RxSubscriber<BaseListBean<AttentionBean>>(Api.recommendUser()) {
            @Override
            protected void _onNext(BaseListBean<AttentionBean> t) {
                List<AttentionBean> list = t.getRecords();
                // A null or empty recommendation list leaves the view untouched.
                if (list != null && list.size() > 0){
                    mView.setRecommend(list);
                }
            }
        });
    }
}
