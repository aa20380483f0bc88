/*
 * Goods search contract. The presenter is a list presenter over Goods and can read the query
 * through the view's getSearchStr. getHotSearch returns nothing, and its data comes back through
 * setShopHotSearch.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;

import java.util.List;

public interface ShopSearchContract {
    abstract class Presenter extends AListPresenter<View, Goods> {

        public Presenter(View view) {
            super(view);
        }

        //获取热门搜索
        public abstract void getHotSearch();
    }

    interface View extends IListView {

        void setShopHotSearch(List<ShopHotSearchBean> shopHotSearchList);

        String getSearchStr();
    }
}
