/*
 * Declares the view and presenter pair for a screen that shows a User, a LiveRecordBean, a MyRoom
 * and an Integer total. The presenter is constructed around its view, and its void fetch methods
 * hand their results back through the view setters.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.LiveRecordBean;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.User;

public interface LiveCenterContract {
    interface View extends IView {
        void setUserInfo(User bean);

        void setLiveRecordBean(LiveRecordBean bean);

        void setMyRoom(MyRoom room);

        void setTotalPul(Integer pul);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getUserinfo();

        public abstract void getMyRoom();

        public abstract void getAllDay(String url, int page);
    }
}
