/*
 * Lists the people the current user has invited, backed by a presenter that loads a summary
 * (InviteFriendBean) and paged list data. initData asks the presenter for the summary; when it
 * arrives through setmInviteFriendBean, the adapter receives it and the list is redrawn. The
 * adapter's two type buttons change the presenter's type and request the page data again.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.InviteListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.mvp.contract.InviteListContract;
import com.valvabex.zhixiaomei.mvp.presenter.InviteListPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class InviteListActivity extends BaseListActivity<InviteListContract.Presenter> implements InviteListContract.View{
    private InviteListAdapter inviteListAdapter;
    private static final String TAG = "InviteListActivity";
    private InviteFriendBean mInviteFriendBean;
    @Override
    public void onResume() {
        // Set before super.onResume so the flag is already true when the base list activity's
        // onResume runs.
        mIsRefresh = true;
        super.onResume();
    }

    @Override
    protected void initMVP() {
        mPresenter = new InviteListPresenter(this,getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getInviteFriend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("我邀请的人数",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // mInviteFriendBean is null here unless setmInviteFriendBean ran first; the summary is
        // pushed into the adapter later through setInviteFriendBean.
        inviteListAdapter = new InviteListAdapter(mContext, mPresenter.getDataList(),mInviteFriendBean);
        inviteListAdapter.setOnInviteTypeListener(new InviteListAdapter.OnInviteTypeListener() {
            @Override
            public void onOneClick(View view, RecyclerView.ViewHolder holder, int position) {
                // setType comes first so the following getPageData(true) request is made with the
                // newly chosen type 1 or 2.
                mPresenter.setType(1);
                mPresenter.getPageData(true);
            }

            @Override
            public void onTwoClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPresenter.setType(2);
                mPresenter.getPageData(true);
            }
        });
        return inviteListAdapter;
    }


    @Override
    public void setmInviteFriendBean(InviteFriendBean inviteFriendBean) {
        this.mInviteFriendBean = inviteFriendBean;
        // Requires getAdapter to have created inviteListAdapter before the presenter delivers the
        // summary; otherwise this line throws NullPointerException.
        inviteListAdapter.setInviteFriendBean(inviteFriendBean);
        updateList();
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
