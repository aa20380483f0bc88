/*
 * Builds the discovery feed: a two-column staggered grid whose adapter combines the presenter's
 * paged items with a banner and a list of hot projects. The banner and the projects arrive
 * separately, through initBanner and setSubjectBeanList. Both are requested with getBanner and
 * getRecommend on the first load and after every refresh. Tapping an item opens the detail screen
 * chosen by its infoType.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.FindAllTypeAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.MainFindContract;
import com.valvabex.zhixiaomei.mvp.presenter.MainFindPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredHeadDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainFindFragment extends BaseListFragment<MainFindContract.Presenter> implements MainFindContract.View {
    /**
     * Null until initBanner runs; getAdapter passes whatever value the field holds at that moment.
     */
    private BannerBean bannerBean;
    /**
     * Shared with the adapter by reference and refilled in place, never reassigned.
     */
    private List<ProjectBean> hotProjectBeans = new ArrayList<>();
    private FindAllTypeAdapter allTypeAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new MainFindPresenter(this);
    }

    @Override
    protected void initView() {
        setPBLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new StaggeredHeadDividerItemDecoration(mActivity, 16));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        allTypeAdapter = new FindAllTypeAdapter(mActivity, mPresenter.getDataList(), bannerBean, hotProjectBeans);
        allTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Negative positions such as RecyclerView.NO_POSITION are ignored before indexing.
                if (position >= 0) {
                    AllTypeBean allTypeBean = mPresenter.getDataList().get(position);
                    JumpUtils.gotoAllTypeActivity(mActivity, allTypeBean.getInfoType(), allTypeBean.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return allTypeAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getBanner();
        mPresenter.getRecommend();
    }

    @Override
    public void initBanner(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
        // The adapter received the earlier value, possibly null, when it was built, so the new
        // banner must be set on it directly before updateList redraws.
        allTypeAdapter.setmBannerBean(bannerBean);
        updateList();
    }

    @Override
    public void setSubjectBeanList(List<ProjectBean> subjectBeanList) {
        // clear and addAll keep the same list object that the adapter was built with.
        this.hotProjectBeans.clear();
        this.hotProjectBeans.addAll(subjectBeanList);
        allTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Banner and recommendations are requested again after the base refresh, the same pair as
        // initData.
        super.finishRefresh();
        mPresenter.getBanner();
        mPresenter.getRecommend();
    }


}
