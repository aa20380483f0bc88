package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.User;

public interface TCAudienceContract {
    /**
     * Following can go through followSave or followCancel with a User, or through addFollow with a
     * userId and a 0/1 state. Room ids are Strings throughout.
     */
    abstract class Presenter extends APresenter<TCAudienceContract.View> {

        public Presenter(TCAudienceContract.View view) {
            super(view);
        }

        /**
         * 观众进入房间
         *
         * @param roomId 房间号
         */
        public abstract void audienceInRoom(String roomId);

        /**
         * 观众退出房间
         */
        public abstract void audienceOutRoom(String roomId);

        /**
         * 添加评论
         *
         * @param roomId  房间号
         * @param content 评论内容
         */
        public abstract void addComment(String roomId, String content);

        /**
         * 获取点赞数
         *
         * @param roomId 房间号
         */
        public abstract void getLikeNum(String roomId);

        /**
         * 点赞
         *
         * @param roomId 房间号
         */
        public abstract void addLike(String roomId);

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

        /**
         * 添加或取消关注
         *
         * @param userId     用户ID
         * @param followSate 关注状态 0:未关注 1:已关注
         */
        public abstract void addFollow(String userId, int followSate);

    }

    /**
     * setLikeNum takes a boxed Integer, so it can receive null. setFollowSave uses the same codes
     * as addFollow, where 0 is not followed and 1 is followed.
     */
    interface View extends IView {

        //设置点赞数
        void setLikeNum(Integer integer);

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
