/*
 * Supplies the man tab with three independent loads: the banner fetched with key "man", the
 * project list, and a paged list. Each response goes directly to the view or the paging base
 * class.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.mvp.contract.MainManContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class MainManPresenter extends MainManContract.Presenter {

    private static final String TAG = "MainManPresenter";

    public MainManPresenter(MainManContract.View view) {
        super(view);
    }

    /**
     * 获取轮播图
     */
    @Override
    public void getBanner() {
        addRx2Destroy(new RxSubscriber<BannerBean>(Api.getBanner("man")) {
            @Override
            protected void _onNext(BannerBean t) {
                    mView.initBanner(t);
            }
        });
    }

    @Override
    public void manProject() {
        addRx2Destroy(new RxSubscriber<List<MainManSubjectBean>>(Api.manProject()) {
            @Override
            protected void _onNext(List<MainManSubjectBean> t) {
                // A null or empty project list leaves the view unchanged.
                if (t != null && t.size() > 0){
                    mView.setManProject(t);
                }
            }
        });
    }
    /**
     * 传true，代表刷新，传false，代表加载更多
     * @param isRefresh  是否刷新
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The base getPageData must run first so that getPage() returns the page for this refresh
        // or load-more.
        setDataSource(Api.getManPage(getPage(),-1),true);
    }
}
