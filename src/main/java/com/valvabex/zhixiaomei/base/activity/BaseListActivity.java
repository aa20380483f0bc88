package com.valvabex.zhixiaomei.base.activity;

import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.RefreshListView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Screen with a pull-to-refresh, load-more list. The layout holds a SmartRefreshLayout (id
 * refresh) around a RecyclerView (id rv). initUI puts getAdapter()'s adapter on the list with a
 * vertical linear layout, which initView may replace. The first page loads on the first resume
 * after initData; a subclass that sets mIsRefresh before super.onResume reloads on that resume
 * too. Pulling down reloads from the first page, pulling up loads the next one.
 */
public abstract class BaseListActivity<P extends AListPresenter> extends BaseActivity<P> implements RefreshListView {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    /**
     * The adapter over mPresenter.getDataList() (or the screen's own list). Called from initUI,
     * before initView.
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
     * Asks for the first page, which loads in onResume.
     */
    @Override
    protected void initData() {
        mIsRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsRefresh) {
            mIsRefresh = false;
            mPresenter.getPageData(true);
        }
    }

    protected void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * A one-pixel divider line between rows.
     */
    protected void setDefaultItemDecoration() {
        addDivider(1);
    }

    /**
     * A divider line of the given height in dp between rows.
     */
    protected void setItemDecoration(int heightDp) {
        addDivider(Math.round(heightDp * getResources().getDisplayMetrics().density));
    }

    private void addDivider(int heightPx) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(this, R.color.devide_line));
        line.setSize(0, heightPx);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(line);
        mRecyclerView.addItemDecoration(divider);
    }

    protected void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        mRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Sets whether the list is at its end; false lets loading more start again.
     */
    protected void isNoMoreData(boolean noMore) {
        mRefreshLayout.setNoMoreData(noMore);
    }
}
