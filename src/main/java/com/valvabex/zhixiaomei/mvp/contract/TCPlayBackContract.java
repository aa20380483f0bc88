/*
 * Playback contract. The presenter fetches the anchor's user info and follows or unfollows a whole
 * User object. Results come back through setOtherUser and setFollowSave.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.User;

public interface TCPlayBackContract {
    abstract class Presenter extends APresenter<TCPlayBackContract.View> {

        public Presenter(TCPlayBackContract.View view) {
            super(view);
        }

        /**
         * 获取主播信息
         */
        public abstract void getUserinfo(String toUserId);

        /**
         * 关注
         */
        public abstract void followSave(User user);

        /**
         * 取消关注
         */
        public abstract void followCancel(User user);
    }

    /**
     * Declares the same setOtherUser and setFollowSave callbacks as TCAudienceContract.View, but
     * without the like counter.
     */
    interface View extends IView {
        /**
         * 设置其他用户信息
         *
         * @param user
         */
        void setOtherUser(User user);

        /**
         * 设置关注状态
         *
         * @param i 关注状态 0:未关注 1:已关注
         */
        void setFollowSave(int i);
    }
}
