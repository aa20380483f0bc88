/*
 * Shows a vertical list of question cards backed by the presenter's data list, with a doctor list
 * fetched separately and pushed into the same adapter. initMVP creates the presenter, and
 * getAdapter builds the adapter and its click handler. The doctor list is requested once in
 * initData and again after each finishRefresh. Tapping a card opens the all-type screen with the
 * "problem" type and that card's id.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MainQuestCardAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.mvp.contract.MainQuestsContract;
import com.valvabex.zhixiaomei.mvp.presenter.MainQuestsPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class MainQuestsFragment extends BaseListFragment<MainQuestsContract.Presenter> implements MainQuestsContract.View {

    private MainQuestCardAdapter mainQuestCardAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new MainQuestsPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDoctorList();
    }

    @Override
    protected void initView() {
        setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,
                false));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is built from mPresenter.getDataList(), and the click handler below indexes
        // that same call by position, so adapter rows are assumed to line up one to one with the
        // list's entries, each of them an AllTypeBean.
        mainQuestCardAdapter = new MainQuestCardAdapter(mActivity, mPresenter.getDataList());
        //条目点击事件
        mainQuestCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Negative positions such as -1 are skipped, since get(-1) on the list would
                // throw.
                if (position>=0) {
                    JumpUtils.gotoAllTypeActivity(mActivity,"problem",
                            ((AllTypeBean) mPresenter.getDataList().get(position)).getId());
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mainQuestCardAdapter;
    }

    @Override
    public void setDoctorList(List<DoctorBean> doctorList) {
        // getAdapter must have run first; before that mainQuestCardAdapter is null and this call
        // throws a NullPointerException.
        mainQuestCardAdapter.setDoctorList(doctorList);
        mainQuestCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        mPresenter.getDoctorList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest;
    }
}
