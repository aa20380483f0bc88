/*
 * Shows topics in a two-column staggered grid whose adapter combines the presenter's topic list
 * with a banner and a list of topic subjects. The banner and the subjects are each requested from
 * the presenter in initData and again after every finishRefresh, and they come back through
 * initBanner and setTopicSubject. getAdapter must run before either callback, because both use
 * topicsListAdapter. Tapping a topic opens the all-type screen with the "talk" type and that
 * topic's id.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MainTopicsListAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.MainTopicBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.mvp.contract.MainTopicContract;
import com.valvabex.zhixiaomei.mvp.presenter.MainTopicPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredHeadDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainTopicFragment extends BaseListFragment<MainTopicContract.Presenter> implements MainTopicContract.View {
    private MainTopicsListAdapter topicsListAdapter;
    private BannerBean bannerBean;
    private List<TopicSubjectBean> topicSubjectBeans = new ArrayList<>();

    @Override
    protected void initMVP() {
        mPresenter = new MainTopicPresenter(this);
    }

    @Override
    protected void initView() {
        setPBLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new StaggeredHeadDividerItemDecoration(mActivity, 16));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // topicSubjectBeans is handed to the adapter here as an object, and setTopicSubject later
        // refills this same list instead of replacing the field, so the adapter keeps reading the
        // current subjects.
        topicsListAdapter = new MainTopicsListAdapter(mActivity, mPresenter.getDataList(), bannerBean, topicSubjectBeans);
        topicsListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Skips negative positions such as -1; any other position indexes
                // mPresenter.getDataList() directly, which assumes each row maps to a
                // MainTopicBean at that index.
                if (position>=0) {
                    JumpUtils.gotoAllTypeActivity(mActivity,"talk",
                            ((MainTopicBean) mPresenter.getDataList().get(position)).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return topicsListAdapter;
    }

    @Override
    public void initBanner(BannerBean bannerBean) {
        //直接更新适配器
        topicsListAdapter.setmBannerBean(bannerBean);
        // Banner changes go through the base class's updateList, while subject changes below only
        // notify the adapter.
        updateList();
    }

    @Override
    public void setTopicSubject(List<TopicSubjectBean> topicSubjectBeans) {
        // Clearing first means an empty incoming list leaves no old subjects behind, and a null
        // list would throw in addAll.
        this.topicSubjectBeans.clear();
        this.topicSubjectBeans.addAll(topicSubjectBeans);
        topicsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getBanner();
        mPresenter.getTopicSubject();
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        mPresenter.getBanner();
        mPresenter.getTopicSubject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }
}
