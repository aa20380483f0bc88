/*
 * List pair for live rooms. AListPresenter is bound to this View and RoomInfo, and neither side
 * declares members beyond its bases.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.Living.roomutil.commondef.RoomInfo;
import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;

/**
 *
 * 直播推荐或关注
 *
 */

public interface TCVideoListContract {
    abstract class Presenter extends AListPresenter<TCVideoListContract.View, RoomInfo> {

        public Presenter(TCVideoListContract.View view) {
            super(view);
        }


    }

    interface View extends IListView {

    }
}
