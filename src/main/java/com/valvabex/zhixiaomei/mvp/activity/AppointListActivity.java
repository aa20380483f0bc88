/*
 * Shows the user's appointments on the shared list base class. The presenter is built from the
 * launching intent and owns the data list, and the adapter only draws that list. A no-margin
 * layout and a white bar with a black title and arrow frame it.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.AppointListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.mvp.contract.AppointListContract;
import com.valvabex.zhixiaomei.mvp.presenter.AppointListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Paged list of the user's doctor appointments (phone or in person).
 */
public class AppointListActivity extends BaseListActivity<AppointListContract.Presenter> implements AppointListContract.View {

    @Override
    protected void initMVP() {
        // getAdapter reads this presenter's list, so the presenter has to be set first.
        mPresenter = new AppointListPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("我的预约", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // No click listener is set, so the rows can only be viewed.
        return new AppointListAdapter(mContext, mPresenter.getDataList());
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
