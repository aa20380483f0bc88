/*
 * A list presenter over InviteListBean items with a getInviteFriend call but no setType member.
 * The view receives an InviteFriendBean through setmInviteFriendBean.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.bean.InviteListBean;

public interface InvitePulListContract {
    abstract class Presenter extends AListPresenter<View, InviteListBean> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getInviteFriend();

    }

    interface View extends IListView {
        void setmInviteFriendBean(InviteFriendBean allRead);
    }
}
