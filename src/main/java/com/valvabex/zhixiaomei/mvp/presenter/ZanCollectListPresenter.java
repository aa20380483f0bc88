/*
 * Loads the praise and collect list page by page. getPageData first calls the base getPageData
 * with loadMore, then sets the request for getPage() as the data source, passing false.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.ZanCollectListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class ZanCollectListPresenter extends ZanCollectListContract.Presenter {

    public ZanCollectListPresenter(ZanCollectListContract.View mView) {
        super(mView);
    }

    @Override
    public void getPageData(boolean loadMore) {
        super.getPageData(loadMore);
        setDataSource(Api.getPraiseCollect(getPage()),false);
    }
}
