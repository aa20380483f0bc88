/*
 * Loads the hot-search list and pages goods matching the search string the view holds. Each call
 * is tied to addRx2Destroy or the base paging data source.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;
import com.valvabex.zhixiaomei.mvp.contract.ShopSearchContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class ShopSearchPresenter extends ShopSearchContract.Presenter {
    private static final String TAG = "ShopSearchPresenter";

    public ShopSearchPresenter(ShopSearchContract.View view, Intent i) {
        super(view);
    }

    @Override
    public void getHotSearch() {
        addRx2Destroy(new RxSubscriber<List<ShopHotSearchBean>>(Api.getHotSearch()) {
            @Override
            protected void _onNext(List<ShopHotSearchBean> list) {
                // A null or empty list shows an error toast instead of updating the view.
                if (list != null && list.size() > 0) {
                    mView.setShopHotSearch(list);
                }else {
                    toast("热搜榜数据异常");
                }
            }
        });
    }

    @Override
    public void getPageData(boolean isLoadMore) {
        super.getPageData(isLoadMore);
        // The search string is read from the view on each page request, with a null subject and an
        // empty city. A new search therefore needs only a reload.
        setDataSource(Api.getGoodList(getPage(), null, "",mView.getSearchStr()), false);
    }

}
