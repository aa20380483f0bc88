/*
 * Feeds a shop home screen from independent Api calls for hot searches, home goods, the shop
 * banner and goods subjects. Each is a destroy-scoped RxSubscriber that passes its result to one
 * view setter. A paged goods list filtered by the view's city name runs beside them. None of these
 * calls reads another's result, so the order they run in does not matter.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;
import com.valvabex.zhixiaomei.mvp.contract.ShoppingContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class ShoppingPresenter extends ShoppingContract.Presenter {
    private static final String TAG = "MainFindPresenter";

    public ShoppingPresenter(ShoppingContract.View view) {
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

    //获取首页商品列表数据
    @Override
    public void getGoodsHomeList() {
        addRx2Destroy(new RxSubscriber<List<Goods>>(Api.getGoodsHomeList()) {
            @Override
            protected void _onNext(List<Goods> list) {
                // The list is passed with no null or empty check, so setGoods receives whatever
                // the Api emits.
                mView.setGoods(list);
            }
        });
    }

    @Override
    public void getBanner() {
        // "shop" is the value passed to getBanner for this screen's banner.
        addRx2Destroy(new RxSubscriber<BannerBean>(Api.getBanner("shop")) {
            @Override
            protected void _onNext(BannerBean bannerBean) {
                mView.initBanner(bannerBean);
            }
        });

    }

    @Override
    public void getPageData(boolean isLoadMore) {
        super.getPageData(isLoadMore);
        // The city name is read from the view on every page request. It is sent with a null
        // subject and an empty string as the last argument.
        setDataSource(Api.getGoodList(getPage(), null, mView.getCityName(),""), false);
    }

    @Override
    public void getGoodsSubject() {
        addRx2Destroy(new RxSubscriber<List<GoodsSubject>>(Api.getGoodsSubject()) {
            @Override
            protected void _onNext(List<GoodsSubject> list) {
                // The list goes straight to the view with no check.
                mView.setGoodsSubject(list);
            }
        });
    }

}
