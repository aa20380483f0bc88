/*
 * Supplies the find tab with three independent loads: the banner fetched with key "find", a
 * recommended project list, and a paged main list. Each load passes its response straight to the
 * view or the paging base class, and the three do not depend on each other's order.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.MainFindContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class MainFindPresenter extends MainFindContract.Presenter {

    private static final String TAG = "MainFindPresenter";

    public MainFindPresenter(MainFindContract.View view){
        super(view);
    }

    /**
     * 获取轮播图
     */
    @Override
    public void getBanner() {
        addRx2Destroy(new RxSubscriber<BannerBean>(Api.getBanner("find")) {
            @Override
            protected void _onNext(BannerBean t) {
                    mView.initBanner(t);
            }
        });
    }

    @Override
    public void getRecommend() {
        addRx2Destroy(new RxSubscriber<List<ProjectBean>>(Api.getRecommend()) {
            @Override
            protected void _onNext(List<ProjectBean> t) {
                // There is no null or empty check here, so the view receives the list exactly as
                // the response holds it.
                mView.setSubjectBeanList(t);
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
        // The base getPageData runs first so that getPage() reflects refresh or load-more before
        // the request is built.
        setDataSource(Api.getMainFindList(-1,getPage(),""),true);
    }
}
