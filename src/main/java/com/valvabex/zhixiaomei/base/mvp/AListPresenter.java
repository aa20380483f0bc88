package com.valvabex.zhixiaomei.base.mvp;

import com.valvabex.zhixiaomei.bean.BaseListBean;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Presenter of a paged list. Subclasses override getPageData: they call super (which moves the
 * page: back to the first on a refresh, one on for a load-more), then request getPage() and hand
 * the request to setDataSource. The list returned by getDataList is the one the screen's adapter
 * is built on; it is refilled in place, never replaced.
 */
public abstract class AListPresenter<V extends IListView, T> extends APresenter<V> {
    /**
     * Rows per page: every paged request sends size 10, so a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 10;
    private static final int FIRST_PAGE = 1;

    private final List<T> mDataList = new ArrayList<>();
    /**
     * The page getPage() returns; a subclass that changes its query sets it back to 1.
     */
    protected int mPage = FIRST_PAGE;
    private int mLoadedPage = FIRST_PAGE;
    private boolean mRefresh = true;
    private RxSubscriber<BaseListBean<T>> mPageSubscriber;

    public AListPresenter(V view) {
        super(view);
    }

    /**
     * true refreshes (back to the first page), false loads the next page.
     */
    public void getPageData(boolean isRefresh) {
        mRefresh = isRefresh;
        if (isRefresh) {
            mPage = FIRST_PAGE;
        } else {
            mPage++;
        }
    }

    /**
     * The page number to request.
     */
    protected int getPage() {
        return mPage;
    }

    /**
     * The rows shown by the screen.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Empties the list (and the screen's rows), e.g. before loading rows of another kind.
     */
    protected void clear() {
        mDataList.clear();
        mView.updateList();
    }

    /**
     * Runs the page request and puts its records into the list. A request still running for an
     * earlier call is dropped. With hasHead the adapter draws a header at position 0, so the list
     * keeps a null placeholder there, and a second null at position 1 when there are no rows (the
     * adapter's empty row). A refresh replaces the rows and calls updateList and finishRefresh,
     * then noData when the page is empty; a load-more appends them, calls insert and
     * finishLoadMore (noMore when the page is shorter than a full one). Failures keep the rows
     * and call refreshError or loadMoreError after the default error handling; a failed
     * load-more leaves the page number as it was.
     */
    protected void setDataSource(Observable<BaseListBean<T>> observable, boolean hasHead) {
        if (mPageSubscriber != null) {
            mPageSubscriber.dispose();
        }
        final boolean refresh = mRefresh;
        mPageSubscriber = new RxSubscriber<BaseListBean<T>>(observable) {
            @Override
            protected void _onNext(BaseListBean<T> bean) {
                List<T> records = bean.getRecords();
                onPage(records == null ? Collections.<T>emptyList() : records, refresh, hasHead);
            }

            @Override
            protected void _onNull(String msg) {
                super._onNull(msg);
                onPage(Collections.<T>emptyList(), refresh, hasHead);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (mView == null) {
                    return;
                }
                if (refresh) {
                    mPage = mLoadedPage;
                    mView.refreshError();
                } else {
                    mPage--;
                    mView.loadMoreError();
                }
            }
        };
        addRx2Destroy(mPageSubscriber);
    }

    private void onPage(List<T> records, boolean refresh, boolean hasHead) {
        if (mView == null) {
            return;
        }
        mLoadedPage = mPage;
        if (refresh) {
            mDataList.clear();
            if (hasHead) {
                mDataList.add(null);
                if (records.isEmpty()) {
                    mDataList.add(null);
                }
            }
            mDataList.addAll(records);
            mView.updateList();
            mView.finishRefresh();
            if (records.isEmpty()) {
                mView.noData();
            }
        } else {
            int start = mDataList.size();
            mDataList.addAll(records);
            mView.insert(start, records.size());
            mView.finishLoadMore(records.size() < PAGE_SIZE);
        }
    }
}
