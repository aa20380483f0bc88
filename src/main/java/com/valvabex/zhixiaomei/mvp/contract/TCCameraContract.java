/*
 * Camera-side like counter. getLikeNum takes a room id and returns nothing, so the count reaches
 * the screen through setLikeNum as a boxed Integer, which can be null.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface TCCameraContract {
    abstract class Presenter extends APresenter<TCCameraContract.View> {

        public Presenter(TCCameraContract.View view) {
            super(view);
        }

        /**
         * 获取点赞数
         *
         * @param roomId 房间号
         */
        public abstract void getLikeNum(String roomId);

    }

    interface View extends IView {

        void setLikeNum(Integer integer);
    }
}
