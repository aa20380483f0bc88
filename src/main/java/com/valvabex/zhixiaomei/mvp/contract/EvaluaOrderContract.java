/*
 * The presenter has sendPost and startSendPost, which takes a List of UpPicBean. The view supplies
 * images, a content string and three int ratings, and takes an updated LocalMedia list.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface EvaluaOrderContract {

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void sendPost();

        public abstract void startSendPost(List<UpPicBean> upPicBean);
    }

    interface View extends IView {

        List<LocalMedia> getImages();

        void updatePic(List<LocalMedia> mSelectList);

        String getContent();

        /**
         * The three ratings are separate int getters rather than one collection.
         */
        int getRating1();

        int getRating2();

        int getRating3();
    }
}
