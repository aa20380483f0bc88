package com.valvabex.zhixiaomei.base.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.RefreshListView;
import com.valvabex.zhixiaomei.widget.MyScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Fragment with a pull-to-refresh, load-more list: a SmartRefreshLayout (id refresh) around a
 * RecyclerView (id rv), optionally inside a MyScrollView (id scroll). initUI puts getAdapter()'s
 * adapter on the list with a vertical linear layout, which initView may replace; calling initUI
 * again rebuilds the adapter. initData loads the first page. Pulling down reloads from the first
 * page, pulling up loads the next one.
 */
public abstract class BaseListFragment<P extends AListPresenter> extends BaseFragment<P> implements RefreshListView {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected MyScrollView mScrollView;

    /**
     * The adapter over mPresenter.getDataList(). Called from initUI, before initView.
     */
    protected abstract MultiItemTypeAdapter getAdapter();

    @Override
    protected void initUI() {
        super.initUI();
        initList(getAdapter(), mPresenter);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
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

    protected void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }
}
