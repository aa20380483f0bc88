/*
 * Sets up a list screen. ZanCollectListPresenter is the presenter, and a ZanCollectListAdapter is
 * built over the presenter's data list. The screen has a white bar, a black back icon and a fixed
 * black title.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ZanCollectListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.mvp.contract.ZanCollectListContract;
import com.valvabex.zhixiaomei.mvp.presenter.ZanCollectListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ZanCollectListActivity extends BaseListActivity<ZanCollectListContract.Presenter> implements ZanCollectListContract.View {
    private static final String TAG = "ZanCollectListActivity";

    @Override
    protected void initMVP() {
        // getAdapter dereferences mPresenter, so this assignment must happen before the adapter is
        // requested.
        mPresenter = new ZanCollectListPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("收到的赞和收藏", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        setDefaultItemDecoration();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter wraps whatever list getDataList returns, so the rows come from the
        // presenter's list.
        return new ZanCollectListAdapter(mContext, mPresenter.getDataList());
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        // Returning true selects the base class's translucent-with-toolbar handling for this
        // screen.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nomargin;
    }

}
