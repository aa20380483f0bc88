/*
 * Loads a paged invite-friend list from the API, filtered by a type code, and fetches the invite
 * summary that the view shows alongside it.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.mvp.contract.InviteListContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class InviteListPresenter extends InviteListContract.Presenter {

    /**
     * This filter is sent with every page request and starts at 1. A change through setType only
     * takes effect on the next getPageData call.
     */
    private int type = 1;

    public InviteListPresenter(InviteListContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean isManual) {
        super.getPageData(isManual);
        setDataSource(Api.inviteFriend(getPage(), type), true);
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getInviteFriend() {
        addRx2Destroy(new RxSubscriber<InviteFriendBean>(Api.getInviteFriend()) {
            @Override
            protected void _onNext(InviteFriendBean inviteFriendBean) {
                mView.setmInviteFriendBean(inviteFriendBean);
            }
        });
    }
}
