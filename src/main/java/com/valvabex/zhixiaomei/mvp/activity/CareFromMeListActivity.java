/*
 * List of users the current user follows, with the list itself handled by the list base class. The
 * adapter shows the presenter's data list, and tapping a row asks the presenter to cancel that
 * follow. On success the row is removed from the list and the view refreshed; addSucess instead
 * marks a row as mutual. Both the toolbar back button and the system back key ask the presenter
 * for user info, and this class does not finish the screen itself on back.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.CareFormMeListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.FollowBean;
import com.valvabex.zhixiaomei.mvp.contract.CareFormMeListContract;
import com.valvabex.zhixiaomei.mvp.presenter.CareFromMeListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CareFromMeListActivity extends BaseListActivity<CareFormMeListContract.Presenter> implements CareFormMeListContract.View {

    private static final String TAG = "CareFromMeListActivity";
    /**
     * Kept so the item click listener can be attached when the base class asks for the adapter.
     */
    private CareFormMeListAdapter careFormMeListAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new CareFromMeListPresenter(this);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        Intent intent = getIntent();
        setTitle("关注列表",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        setDefaultItemDecoration();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        careFormMeListAdapter = new CareFormMeListAdapter(mContext, mPresenter.getDataList());
        careFormMeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tap position indexes the presenter's list, the same list the adapter was
                // built over.
                FollowBean.RecordsBean recordsBean = mPresenter.getDataList().get(position);
                // Position and row are handed over so the success callback can locate the row
                // again.
                mPresenter.cancelCare(position,recordsBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
        return careFormMeListAdapter;
    }

    @Override
    public void cancelSucess(int position) {
        // Removing a row shifts every later row down one index before the list is redrawn.
        mPresenter.getDataList().remove(position);
        updateList();
    }

    @Override
    public void addSucess(int position) {
        // Only the mutual flag changes here; the row stays in place.
        mPresenter.getDataList().get(position).setIsMutual(true);
        updateList();
    }

    @Override
    public void onBackClicked() {
        mPresenter.getUserinfo();
    }

    @Override
    public void onBackPressed() {
        // No super call, so pressing back does not close the activity from here.
        mPresenter.getUserinfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nomargin;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
