/*
 * A list presenter over InviteListBean items that also has getInviteFriend and takes an int
 * through setType. The view receives an InviteFriendBean through setmInviteFriendBean.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.InviteFriendBean;
import com.valvabex.zhixiaomei.bean.InviteListBean;

public interface InviteListContract {
    abstract class Presenter extends AListPresenter<View, InviteListBean> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getInviteFriend();

        public abstract void setType(int type);
    }

    interface View extends IListView {
        void setmInviteFriendBean(InviteFriendBean allRead);
    }
}
