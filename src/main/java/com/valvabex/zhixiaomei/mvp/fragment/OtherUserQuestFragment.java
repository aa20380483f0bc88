package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.OtherQuestAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.mvp.contract.OtherQuestContract;
import com.valvabex.zhixiaomei.mvp.presenter.OtherQuestPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Shows another user's questions in a two-column staggered grid. The user id comes from the
 * "String1" argument and reaches the presenter through getUuid.
 */
public class OtherUserQuestFragment extends BaseListFragment<OtherQuestContract.Presenter> implements OtherQuestContract.View {
    private OtherQuestAdapter otherQuestAdapter;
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
        mPresenter = new OtherQuestPresenter(this);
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
        otherQuestAdapter = new OtherQuestAdapter(mActivity, mPresenter.getDataList());
        otherQuestAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every item opens the "problem" screen by its id.
                JumpUtils.gotoAllTypeActivity(mActivity, "problem", mPresenter.getDataList().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return otherQuestAdapter;
    }

    @Override
    public String getUuid() {
        return uuid;
    }
}
