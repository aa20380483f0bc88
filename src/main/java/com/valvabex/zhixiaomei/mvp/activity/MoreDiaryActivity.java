/*
 * Shows diary cards in a two-column staggered grid, filtered by a horizontal strip of subjects.
 * initData asks the presenter for the subject list, and the presenter answers through setSubject,
 * which selects the first subject, records its id and loads the first page. Tapping another
 * subject moves the selection, resets paging and reloads from the top. Tapping a card opens it
 * through JumpUtils with the "diary" type.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MainDiarySubjectAdapter;
import com.valvabex.zhixiaomei.adapter.MoreDiaryCardAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.MainDiarySubjectBean;
import com.valvabex.zhixiaomei.mvp.contract.MoreDiaryContract;
import com.valvabex.zhixiaomei.mvp.presenter.MoreDiaryPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.StaggeredDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 更多日记
 *
 */

public class MoreDiaryActivity extends BaseListActivity<MoreDiaryContract.Presenter> implements MoreDiaryContract.View {
    @BindView(R.id.subject_rv)
    RecyclerView subject_rv;
    private MoreDiaryCardAdapter mainDiaryCardAdapter;
    private MainDiarySubjectAdapter mainDiarySubjectAdapter;
    /**
     * Created here so the subject adapter built in initView has a list before any subjects arrive.
     * setSubject fills this same instance, since replacing it would leave the adapter on the old
     * list.
     */
    private List<MainDiarySubjectBean> mainDiarySubjectBeanList=new ArrayList<>();
    @Override
    protected void initMVP() {
        mPresenter=new MoreDiaryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_diary;
    }

    @Override
    protected void initView() {
        // Two vertical columns; the decoration adds a spacing of 16 between cards.
        setPBLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 16));
        setBackImage(R.mipmap.back_black);
        setTitle("更多日记", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        subject_rv.setFocusable(false);
        subject_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        subject_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mainDiarySubjectAdapter=new MainDiarySubjectAdapter(mContext,mainDiarySubjectBeanList);
        mainDiarySubjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection: every subject is cleared before the tapped one is marked, so
                // with three subjects and a tap on position 2, only item 2 ends up selected.
                for(int i=0;i<mainDiarySubjectBeanList.size();i++){
                    mainDiarySubjectBeanList.get(i).setSelect(false);
                }
                mainDiarySubjectBeanList.get(position).setSelect(true);
                mainDiarySubjectAdapter.notifyDataSetChanged();
                // The subject id is set before the no-more-data flag is reset and page data is
                // requested with true, so the reload uses the new subject.
                mPresenter.setSubjectID(mainDiarySubjectBeanList.get(position).getId());
                MoreDiaryActivity.this.isNoMoreData(false);
                mPresenter.getPageData(true);
                // Jumps the card grid back to the top so the reloaded first page is in view.
                mRecyclerView.scrollToPosition(0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        subject_rv.setAdapter(mainDiarySubjectAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after the base setup; the subject list arrives later through setSubject.
        mPresenter.getParentList();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        mainDiaryCardAdapter = new MoreDiaryCardAdapter(mContext, mPresenter.getDataList());
        mainDiaryCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the presenter's list, which is the list the card adapter was
                // given; each item is cast to AllTypeBean.
                JumpUtils.gotoAllTypeActivity(mContext,"diary",((AllTypeBean) mPresenter.getDataList().get(position)).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mainDiaryCardAdapter;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    public void setSubject(List<MainDiarySubjectBean> beans) {
        // With an empty list nothing is selected and no subject id is set, but page data is still
        // requested below.
        if(beans.size()>0){
            // Marking the first bean before copying makes the first chip appear selected, matching
            // the id passed to the presenter.
            beans.get(0).setSelect(true);
            mainDiarySubjectBeanList.clear();
            mainDiarySubjectBeanList.addAll(beans);
            mainDiarySubjectAdapter.notifyDataSetChanged();
            mPresenter.setSubjectID(beans.get(0).getId());
        }
        mPresenter.getPageData(true);
    }
}
