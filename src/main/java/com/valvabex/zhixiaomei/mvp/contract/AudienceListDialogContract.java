/*
 * Pairs a list presenter over AudienceListBean items with a view that can also receive a
 * LiveRatingBean.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AudienceListBean;
import com.valvabex.zhixiaomei.bean.LiveRatingBean;

public interface AudienceListDialogContract {
    abstract class Presenter extends AListPresenter<View, AudienceListBean> {

        public Presenter(View iView) {
            super(iView);
        }

        /**
         * An extra abstract call that every concrete presenter must implement alongside list
         * loading.
         */
        public abstract void getPul();

    }

    interface View extends IListView {
        /**
         * The one callback beyond IListView.
         */
        void setLiveRating(LiveRatingBean liveRating);
    }
}
