/*
 * Binds a list presenter typed on AttentionBean to a view that supplies the current User and
 * accepts an index to update.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AttentionBean;
import com.valvabex.zhixiaomei.bean.User;

public interface MainAttentionContract {
    interface View extends IListView {
        void setFollowSave(int index);

        User getUser();
    }

    abstract class Presenter extends AListPresenter<View, AttentionBean> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * Each follow call carries the item's position alongside the bean, matching the int that
         * setFollowSave takes.
         */
        public abstract void followSave(AttentionBean bean, int index);

        public abstract void followCancel(AttentionBean bean, int index);
    }
}
