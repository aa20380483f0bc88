/*
 * A list presenter over FollowBean.RecordsBean items. It also has getUserinfo, plus add and cancel
 * care calls, each given a row position and its item.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.FollowBean;

public interface CareFormMeListContract {
    abstract class Presenter extends AListPresenter<View, FollowBean.RecordsBean> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getUserinfo();

        /**
         * Both care calls take the position with the item, and both view callbacks take a
         * position, so a result can be tied back to its row.
         */
        public abstract void addCare(int position,FollowBean.RecordsBean item);

        public abstract void cancelCare(int position,FollowBean.RecordsBean item);
    }

    interface View extends IListView {

        void cancelSucess(int position);

        void addSucess(int position);
    }
}
