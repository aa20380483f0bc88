/*
 * A list presenter over FollowBean.RecordsBean items with add and cancel care calls per row. The
 * view reports each outcome through a callback that takes a position.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.FollowBean;

public interface CareMeListContract {
    abstract class Presenter extends AListPresenter<View, FollowBean.RecordsBean> {

        public Presenter(View iView) {
            super(iView);
        }

        /**
         * The position travels with the item so the matching view callback can name the same row.
         */
        public abstract void addCare(int position,FollowBean.RecordsBean item);

        public abstract void cancelCare(int position,FollowBean.RecordsBean item);
    }

    interface View extends IListView {

        void cancelSucess(int position);

        void addSucess(int position);
    }
}
