/*
 * Shows the "评论我的" (comments on me) list screen on top of BaseListActivity, which supplies the
 * list machinery. The activity creates a CommmentListPresenter and builds a CommentListAdapter
 * over the presenter's data list. Loading and paging stay with the base class and the presenter.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.CommentListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.mvp.contract.CommentListContract;
import com.valvabex.zhixiaomei.mvp.presenter.CommmentListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 评论列表
 */
public class CommentListActivity extends BaseListActivity<CommentListContract.Presenter> implements CommentListContract.View {
    private static final String TAG = "ZanCollectListActivity";

    @Override
    protected void initMVP() {
        // The presenter must exist before getAdapter runs, because the adapter is built from
        // mPresenter.getDataList().
        mPresenter = new CommmentListPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_nomargin;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("评论我的", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        // Adds the base class's default dividers between rows. The white bar and black back icon
        // and title match this screen's white background.
        setDefaultItemDecoration();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter shares the presenter's list object, so rows added there show once the
        // adapter is notified.
        return new CommentListAdapter(mContext, mPresenter.getDataList());
    }



    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

}
