package com.valvabex.zhixiaomei.base.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.widget.MyScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Fragment with a pull-to-refresh, load-more list: a SmartRefreshLayout (id refresh) around a
 * RecyclerView (id rv), optionally inside a MyScrollView (id scroll). initUI puts getAdapter()'s
 * adapter on the list with a vertical linear layout, which initView may replace; calling initUI
 * again rebuilds the adapter. initData loads the first page. Pulling down reloads from the first
 * page, pulling up loads the next one.
 */
public abstract class BaseListFragment<P extends AListPresenter> extends BaseFragment<P> implements IListView {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected MyScrollView mScrollView;
    private MultiItemTypeAdapter mAdapter;

    /**
     * The adapter over mPresenter.getDataList(). Called from initUI, before initView.
     */
    protected abstract MultiItemTypeAdapter getAdapter();

    @Override
    protected void initUI() {
        super.initUI();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            mPresenter.getPageData(true);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getPageData(false));
    }

    /**
     * Loads the first page.
     */
    @Override
    protected void initData() {
        mPresenter.getPageData(true);
    }

    protected void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Waterfall (staggered) layout. Its columns are rebalanced whenever scrolling stops, so cards
     * do not leave gaps after the rows above them change.
     */
    protected void setPBLayoutManager(StaggeredGridLayoutManager layoutManager) {
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    protected void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void changeItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void changeItem(int position, String cells) {
        mAdapter.notifyItemChanged(position, cells);
    }

    @Override
    public void refreshError() {
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void updateList() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The first page came back empty: nothing more to load.
     */
    @Override
    public void noData() {
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore(boolean noMore) {
        if (noMore) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadMoreError() {
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void insert(int position, int itemCount) {
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void removeItem(int position) {
        mAdapter.notifyItemRemoved(position);
    }
}
