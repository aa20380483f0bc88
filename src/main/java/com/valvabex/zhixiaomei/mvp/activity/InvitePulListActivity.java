/*
 * Shows a PUL reward list for invitations, built the same way as the invite list screen but
 * without type switching. initData asks the presenter for the summary; when setmInviteFriendBean
 * receives it, the adapter gets the summary and the list is redrawn.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.InvitePulListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.mvp.contract.InvitePulListContract;
import com.valvabex.zhixiaomei.mvp.presenter.InvitePulListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class InvitePulListActivity extends BaseListActivity<InvitePulListContract.Presenter> implements InvitePulListContract.View{
    private InvitePulListAdapter invitePulListAdapter;
    private static final String TAG = "InviteListActivity";
    private InviteFriendBean mInviteFriendBean;
    @Override
    public void onResume() {
        // Set before super.onResume so the base list activity's onResume already sees the flag as
        // true.
        mIsRefresh = true;
        super.onResume();
    }

    @Override
    protected void initMVP() {
        mPresenter = new InvitePulListPresenter(this,getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getInviteFriend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_pul_list;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("获得奖励PUL",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The summary is usually still null here; it reaches the adapter later through
        // setInviteFriendBean.
        invitePulListAdapter = new InvitePulListAdapter(mContext, mPresenter.getDataList(),mInviteFriendBean);
        return invitePulListAdapter;
    }

    @Override
    public void setmInviteFriendBean(InviteFriendBean inviteFriendBean) {
        this.mInviteFriendBean = inviteFriendBean;
        // Depends on getAdapter having created invitePulListAdapter before the presenter calls
        // back.
        invitePulListAdapter.setInviteFriendBean(inviteFriendBean);
        updateList();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
