package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MoreDiaryCardAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.mvp.contract.OtherDiaryContract;
import com.valvabex.zhixiaomei.mvp.presenter.OtherDiaryPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Shows another user's diaries in a two-column staggered grid. The user id comes from the
 * "String1" argument and reaches the presenter through getUuid.
 */
public class OtherUserDiaryFragment extends BaseListFragment<OtherDiaryContract.Presenter> implements OtherDiaryContract.View {
    private MoreDiaryCardAdapter mainDiaryCardAdapter;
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
        mPresenter = new OtherDiaryPresenter(this);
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
        mainDiaryCardAdapter = new MoreDiaryCardAdapter(mActivity, mPresenter.getDataList());
        mainDiaryCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every item opens the "book" screen by its id.
                JumpUtils.gotoAllTypeActivity(mActivity, "book", mPresenter.getDataList().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mainDiaryCardAdapter;
    }

    @Override
    public String getUuid() {
        return uuid;
    }
}
