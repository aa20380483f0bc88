/*
 * Loads a paged goods list filtered by values read once from the launching Intent: a subject bean,
 * a city, a type and two flags. getItem hands the subject back to the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.mvp.contract.ShopListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class ShopListPresenter extends ShopListContract.Presenter {
    private static final String TAG = "MainFindPresenter";
    private GoodsSubject goodsSubject;
    private int type ;
    private String city;
    private Boolean isOptimization;
    private Boolean isNewProduct;
    public ShopListPresenter(ShopListContract.View view, Intent i) {
        super(view);
        // If extras are missing, goodsSubject and city may be null, type falls back to 1 and both
        // flags fall back to false.
        goodsSubject = (GoodsSubject) i.getSerializableExtra("bean");
        city = i.getStringExtra("String1");
        type = i.getIntExtra("int1",1);
        isOptimization = i.getBooleanExtra("boolean1",false);
        isNewProduct = i.getBooleanExtra("boolean2",false);
    }


    @Override
    public void getPageData(boolean isLoadMore) {
        super.getPageData(isLoadMore);
        // All stored filters are sent with every page request, for both refresh and load-more.
        setDataSource(Api.getGoodList(getPage(), goodsSubject,city,type,isOptimization,isNewProduct), false);
    }

    @Override
    public GoodsSubject getItem() {
        return goodsSubject;
    }

}
