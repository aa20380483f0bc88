/*
 * Shows a list of push messages under a white toolbar with a black title, while the base list
 * activity handles loading and the presenter owns the data. initMVP creates the presenter, and
 * getAdapter wraps the presenter's data list. The adapter must therefore be built after initMVP,
 * and it shows whatever the presenter puts into that list.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MessageListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.mvp.contract.MessageListContract;
import com.valvabex.zhixiaomei.mvp.presenter.MessageListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 消息
 */

public class MessageListActivity extends BaseListActivity<MessageListContract.Presenter> implements MessageListContract.View {
    private static final String TAG = "MessageListActivity";
    private MessageListAdapter messageListAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new MessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_margin;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("推送消息", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // mPresenter must already be set here, otherwise getDataList would be called on null.
        messageListAdapter = new MessageListAdapter(mContext,mPresenter.getDataList());
        return messageListAdapter;
    }
}
