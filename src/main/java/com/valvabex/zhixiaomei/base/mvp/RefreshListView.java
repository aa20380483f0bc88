package com.valvabex.zhixiaomei.base.mvp;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * IListView done on a RecyclerView inside a SmartRefreshLayout, as BaseListActivity and
 * BaseListFragment show their lists: the paging presenter's callbacks update the list's adapter
 * and finish the layout's refresh or load-more.
 */
public interface RefreshListView extends IListView {

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();

    /**
     * Puts adapter on the list with a vertical linear layout. Pulling down reloads from the first
     * page, pulling up loads the next one.
     */
    default void initList(RecyclerView.Adapter adapter, AListPresenter presenter) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getRecyclerView().getContext()));
        getRecyclerView().setAdapter(adapter);
        getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            presenter.getPageData(true);
        });
        getRefreshLayout().setOnLoadMoreListener(refreshLayout -> presenter.getPageData(false));
    }

    /**
     * Waterfall (staggered) layout. Its columns are rebalanced whenever scrolling stops, so cards
     * do not leave gaps after the rows above them change.
     */
    default void setPBLayoutManager(StaggeredGridLayoutManager layoutManager) {
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    default void changeItem(int position) {
        getRecyclerView().getAdapter().notifyItemChanged(position);
    }

    @Override
    default void changeItem(int position, String cells) {
        getRecyclerView().getAdapter().notifyItemChanged(position, cells);
    }

    @Override
    default void refreshError() {
        getRefreshLayout().finishRefresh(false);
    }

    @Override
    default void updateList() {
        getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    /**
     * The first page came back empty: nothing more to load.
     */
    @Override
    default void noData() {
        getRefreshLayout().setNoMoreData(true);
    }

    @Override
    default void finishRefresh() {
        getRefreshLayout().finishRefresh();
    }

    @Override
    default void finishLoadMore(boolean noMore) {
        if (noMore) {
            getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    default void loadMoreError() {
        getRefreshLayout().finishLoadMore(false);
    }

    @Override
    default void insert(int position, int itemCount) {
        getRecyclerView().getAdapter().notifyItemRangeInserted(position, itemCount);
    }

    @Override
    default void removeItem(int position) {
        getRecyclerView().getAdapter().notifyItemRemoved(position);
    }
}
