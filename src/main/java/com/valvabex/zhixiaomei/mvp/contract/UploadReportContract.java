/*
 * Report upload contract. The view supplies content, an int reason id, the reported JSShareBean
 * and pictures, and addProblemVO takes UpPicBean entries rather than LocalMedia.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface UploadReportContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Takes no arguments, so any checks here can use only presenter state and the view's
         * getters.
         */
        public abstract void checkDate();

        public abstract void addProblemVO(List<UpPicBean> upPics);

    }

    interface View extends IView {

        String getContent();

        int getReasonId();

        JSShareBean getItemInfo();

        List<LocalMedia> getPics();


        //更新图片列表
        void updatePic(List<LocalMedia> selectImages);

        //更新图片显示布局
        void updateImgShowView();

    }
}
