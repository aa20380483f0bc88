/*
 * Loads the paged invite income detail list from the API and fetches the same invite summary as
 * the invite list screen, passing each result to the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;

import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.mvp.contract.InvitePulListContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

public class InvitePulListPresenter extends InvitePulListContract.Presenter {

    public InvitePulListPresenter(InvitePulListContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getPageData(boolean isManual) {
        super.getPageData(isManual);
        // Unlike the invite list, no type filter is sent: only the current page number selects the
        // data.
        setDataSource(Api.inviteIncomeDetailList(getPage()), true);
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
