/*
 * Shop home contract. It is a Goods list presenter with four void loaders for banner, subjects,
 * hot searches and home goods, each matched by a view setter. getCityName lets the presenter read
 * the current city.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;

import java.util.List;

public interface ShoppingContract {
    abstract class Presenter extends AListPresenter<View, Goods> {

        public Presenter(View view) {
            super(view);
        }

        //获取广告条
        public abstract void getBanner();

        //获取商品一级分类
        public abstract void getGoodsSubject();

        //获取热门搜索
        public abstract void getHotSearch();

        /**
         * Pairs with setGoods on the view, a path separate from whatever IListView provides.
         */
        public abstract void getGoodsHomeList();
    }

    interface View extends IListView {

        void initBanner(BannerBean bannerBean);


        void setGoodsSubject(List<GoodsSubject> list);

        void setShopHotSearch(List<ShopHotSearchBean> shopHotSearchList);


        String getCityName();

        void setGoods(List<Goods> list);

    }
}
