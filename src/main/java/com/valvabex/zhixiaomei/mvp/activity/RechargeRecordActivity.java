/*
 * Lists recharge records using the list base class, with RechargeRecordPresenter supplying the
 * data. The presenter is built with the launching Intent, and initData asks it for a page with
 * true. getAdapter builds a RechargeRecordAdapter over the presenter's own data list, so the
 * adapter shows whatever the presenter puts there. Tapping a row opens CrashRechargeInfoActivity
 * with that record's id.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.RechargeRecordAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.RechargeBean;
import com.valvabex.zhixiaomei.mvp.contract.RechargeRecordContract;
import com.valvabex.zhixiaomei.mvp.presenter.RechargeRecordPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class RechargeRecordActivity extends BaseListActivity<RechargeRecordContract.Presenter> implements RechargeRecordContract.View{
    private static final String TAG = "RechargeRecordActivity";
    private RechargeRecordAdapter rechargeRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nomargin;
    }

    @Override
    protected void initMVP() {
        // The launching Intent is handed to the presenter along with this view.
        mPresenter = new RechargeRecordPresenter(this,getIntent());
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }


    @Override
    protected void initData() {
        // super.initData is called before the page request, so the base class's own initData work
        // still runs.
        super.initData();
        mPresenter.getPageData(true);
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("充值记录", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter and the click handler both read mPresenter.getDataList(). Row position n
        // therefore maps to element n of the presenter's list, which is cast to RechargeBean to
        // read its id.
        rechargeRecordAdapter = new RechargeRecordAdapter(this,mPresenter.getDataList());
        rechargeRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The record id is sent under the key "int1".
                startActivity(new Intent(mContext,CrashRechargeInfoActivity.class)
                        .putExtra("int1",((RechargeBean) mPresenter.getDataList().get(position)).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return rechargeRecordAdapter;
    }
}
