/*
 * Post upload contract, with View declared before Presenter. getTopicList fills setTopicList,
 * sendPost takes nothing and can only draw on the view's getters, and startSendPost carries the
 * UpPicBean list.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.amap.api.services.core.PoiItem;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface UploadPostContract {
    interface View extends IView {
        String getContent();

        String getTitleTxt();

        ProjectBean getSubject();

        /**
         * PoiItem comes from the AMap search SDK, so the view hands over a map location object
         * rather than a plain string.
         */
        PoiItem getPoiItem();

        List<LocalMedia> getImages();
        
        void updatePic(List<LocalMedia> images);

        void updateImgShowView();

        void setTopicList(List<TopicSubjectBean> topicList);

        List<TopicSubjectBean> getTopicList();

    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getTopicList();

        public abstract void sendPost();

        public abstract void startSendPost(List<UpPicBean> upPics);

    }
}
