/*
 * Drives a search screen by loading hot words for display and paging search results for the
 * keyword stored by setKeyword. The keyword is shared state between the two calls. setKeyword must
 * run before getPageData, because a null or empty keyword means no data source is set.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.valvabex.zhixiaomei.bean.HotWordBean;
import com.valvabex.zhixiaomei.mvp.contract.SearchMainContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class SearchMainPresenter extends SearchMainContract.Presenter {
    private static final String TAG = "SearchMainPresenter";
    /**
     * Set only through setKeyword and read on each page request; starts as null.
     */
    private String keyword;

    public SearchMainPresenter(SearchMainContract.View view) {
        super(view);
    }

    @Override
    public void getHotWordList() {
        addRx2Destroy(new RxSubscriber<List<HotWordBean>>(Api.getHotWordList()) {
            @Override
            protected void _onNext(List<HotWordBean> list) {
                // A null or empty hot-word list leaves the view untouched.
                if (list != null && list.size() > 0) {
                    mView.setHotWordList(list);
                }
            }
        });
    }

    @Override
    public void setKeyword(String str) {
        keyword = str;
    }

    @Override
    public void getPageData(boolean isLoadMore) {
        super.getPageData(isLoadMore);
        // TextUtils.isEmpty covers both null and "", so either skips the request after the base
        // paging step has run.
        if (!TextUtils.isEmpty(keyword)) {
            // -1 is passed as the first argument to getMainFindList, followed by the current page
            // and the keyword.
            setDataSource(Api.getMainFindList(-1, getPage(), keyword), false);
        }
    }
}
