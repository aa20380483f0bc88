/*
 * Pairs a presenter that reads an Android Intent in initData with a view that takes a title, pager
 * title and Fragment arrays, a User and a setFollowSave callback.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.User;

public interface OtherUserInfoContract {
    interface View extends IView {
        void setTitle(String title);

        void setViewPagerData(String[] title, Fragment[] fragment);

        void setFollowSave();

        void setOtherUser(User bean);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void initData(Intent intent);

        public abstract void followSave();

        public abstract void followCancel();

        public abstract void getUserinfo();

        /**
         * Unlike the argument-free followSave and followCancel, addFollow takes an explicit
         * follower uuid and an int isFan.
         */
        public abstract void addFollow(String followerUuid, int isFan);
    }
}
