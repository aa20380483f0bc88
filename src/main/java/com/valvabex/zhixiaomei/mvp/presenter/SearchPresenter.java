/*
 * Binds a SearchContract view to its presenter base and adds no behaviour of its own.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.SearchContract;

public class SearchPresenter extends SearchContract.Presenter {
    private static final String TAG = "SearchPresenter";

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }
}
