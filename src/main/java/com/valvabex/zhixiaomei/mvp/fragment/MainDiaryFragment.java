/*
 * Shows diary cards in a two-column staggered grid, together with a separate list of recommended
 * users kept next to the presenter's paged data. Both lists are handed to MainDiaryCardBookAdapter
 * when it is built. After that, setRecommend replaces the recommended list's contents in place, so
 * the adapter keeps seeing the same list object. Recommendations are requested on the first load
 * and again after each refresh finishes.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MainDiaryCardBookAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.mvp.contract.MainDiaryContract;
import com.valvabex.zhixiaomei.mvp.presenter.MainDiaryPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredHeadDividerItemDecorationDiary;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainDiaryFragment extends BaseListFragment<MainDiaryContract.Presenter> implements MainDiaryContract.View {
    /**
     * Shared with the adapter by reference; it is only cleared and refilled here, never
     * reassigned.
     */
    private List<AttentionBean> mAttentionBean = new ArrayList<>();
    private MainDiaryCardBookAdapter mainDiaryCardAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new MainDiaryPresenter(this);
    }

    @Override
    protected void initView() {
        setPBLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new StaggeredHeadDividerItemDecorationDiary(mActivity, 16));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        mainDiaryCardAdapter = new MainDiaryCardBookAdapter(mActivity, mPresenter.getDataList(), mAttentionBean);
        mainDiaryCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position >= 0) {
                    // Every item opens as type "diary", whatever its own fields say, using the
                    // item's id.
                    JumpUtils.gotoAllTypeActivity(mActivity, "diary", mPresenter.getDataList().get(position).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mainDiaryCardAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.recommendUser();
    }
    @Override
    public void setRecommend(List<AttentionBean> mAttentionBean) {
        // The parameter shadows the field, hence the this. prefix; the contents are copied into
        // the existing list because the adapter holds that list.
        this.mAttentionBean.clear();
        this.mAttentionBean.addAll(mAttentionBean);
        mainDiaryCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // Recommendations are fetched again once the base refresh ends, matching what initData
        // requests.
        mPresenter.recommendUser();
    }


}
