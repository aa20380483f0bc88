/*
 * Lets a presenter read text and LocalMedia images from its view and send a post, with an
 * updatePic callback that takes LocalMedia back.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface OpinionContract {
    interface View extends IView {
        List<LocalMedia> getImages();

        void updatePic(List<LocalMedia> localPic);

        String getContent();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void sendPost();

        /**
         * Takes a ready UpPicBean list, whereas sendPost has no parameters and must gather its
         * input through the view.
         */
        public abstract void startSendPost(List<UpPicBean> list);
    }
}
