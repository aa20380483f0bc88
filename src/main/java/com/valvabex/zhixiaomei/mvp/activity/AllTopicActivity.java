/*
 * Sets up a two-column topic grid on the shared list base class. initMVP creates the presenter
 * from the launching intent, and the base class takes its layout, layout manager and adapter from
 * the hooks here. The adapter and the click handler both read the presenter's data list, so the
 * rows shown and the topic a tap opens come from the same data. The toolbar is white with a black
 * title and back arrow.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.TopicsListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.MainTopicBean;
import com.valvabex.zhixiaomei.mvp.contract.AllTopicContract;
import com.valvabex.zhixiaomei.mvp.presenter.AllTopicPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * All topics in a two-column staggered grid, opened from the "查看更多" entry of the topic page.
 * Tapping a topic opens its detail page.
 */
public class AllTopicActivity extends BaseListActivity<AllTopicContract.Presenter> implements AllTopicContract.View {
    private TopicsListAdapter topicsListAdapter;

    @Override
    protected void initMVP() {
        // getAdapter reads this presenter's list, so the presenter has to be set before the base
        // class asks for the adapter. Passing the intent lets the launch extras reach the loading
        // logic.
        mPresenter = new AllTopicPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("全部话题", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();

        // Two spans stacked vertically; in a staggered grid each column keeps its own cell heights
        // instead of lining cells up in rows.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The decoration draws the gaps between the grid cells.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 16));
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is handed the presenter's list, the same list the click handler indexes
        // below, so a row's position always matches its topic.
        topicsListAdapter = new TopicsListAdapter(mContext, mPresenter.getDataList());
        topicsListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the presenter's list, whose items are cast to
                // MainTopicBean. The topic's id opens the shared type page with type "talk".
                JumpUtils.gotoAllTypeActivity(mContext, "talk",
                        ((MainTopicBean) mPresenter.getDataList().get(position)).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return topicsListAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_topic;
    }
}
