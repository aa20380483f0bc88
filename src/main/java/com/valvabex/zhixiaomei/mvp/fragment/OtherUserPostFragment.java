package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.PostCardAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.mvp.contract.OtherPostContract;
import com.valvabex.zhixiaomei.mvp.presenter.OtherPostPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Shows another user's posts in a two-column staggered grid. The user id comes from the "String1"
 * argument and reaches the presenter through getUuid.
 */
public class OtherUserPostFragment extends BaseListFragment<OtherPostContract.Presenter> implements OtherPostContract.View {
    private PostCardAdapter postCardAdapter;
    private String uuid;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initMVP() {
        mPresenter = new OtherPostPresenter(this);
    }

    @Override
    protected void initView() {
        // Arguments with "String1" are required, or this line throws.
        uuid = getArguments().getString("String1");
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Adds a spacing of 16 between the grid cells.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mActivity,
                16));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        postCardAdapter = new PostCardAdapter(mActivity, mPresenter.getDataList());
        postCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every item opens the "card" screen by its id.
                JumpUtils.gotoAllTypeActivity(mActivity, "card", mPresenter.getDataList().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return postCardAdapter;
    }

    @Override
    public String getUuid() {
        return uuid;
    }
}
