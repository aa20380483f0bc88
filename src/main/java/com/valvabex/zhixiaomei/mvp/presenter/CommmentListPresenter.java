/*
 * Supplies the paged comment list by asking Api.getCommentList for the current page and passing
 * the result to setDataSource.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.CommentListContract;
import com.valvabex.zhixiaomei.rx.Api;

public class CommmentListPresenter extends CommentListContract.Presenter {
    public CommmentListPresenter(CommentListContract.View view) {
        super(view);

    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // getPage() is read only after super.getPageData(isRefresh) has run.
        setDataSource(Api.getCommentList(getPage()), false);
    }
}
