/*
 * Lists the user's withdrawal records through the shared list base class, and the presenter owns
 * the data list and paging. Tapping a record opens DepositFlowActivity with that record as its
 * "bean" extra. Both the adapter and the click handler read mPresenter.getDataList(), so an
 * adapter position indexes into that same list.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.DepositRecordAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.mvp.contract.DepositRecordContract;
import com.valvabex.zhixiaomei.mvp.presenter.DepositRecordPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;

public class DepositRecordActivity extends BaseListActivity<DepositRecordContract.Presenter> implements DepositRecordContract.View {

    private static final String TAG = "DepositRecordActivity";
    private DepositRecordAdapter depositRecordAdapter;

    @Override
    protected void initMVP() {
        // The presenter gets the launching intent as well as this view.
        mPresenter = new DepositRecordPresenter(this, getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
        // Base list setup runs first, then the first page is requested.
        mPresenter.getPageData(true);
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("提现记录", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Built from the presenter's list; the click handler below reads the same list by
        // position.
        depositRecordAdapter = new DepositRecordAdapter(this, mPresenter.getDataList());
        depositRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext,DepositFlowActivity.class);
                // Cast to Serializable to choose that putExtra overload. DepositFlowActivity casts
                // it back to DepositRecordBean, so the list items must be of that type.
                intent.putExtra("bean",(Serializable)mPresenter.getDataList().get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return depositRecordAdapter;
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
