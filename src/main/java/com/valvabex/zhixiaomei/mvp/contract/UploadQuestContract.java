/*
 * Question upload contract. checkDate takes no arguments, leaving the view's title, content,
 * project and picture getters as its input. addProblemVO receives UpPicBean entries instead of
 * LocalMedia.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface UploadQuestContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void checkDate();

        /**
         * Has the same name and signature as in UploadReportContract, though the two views expose
         * different getters.
         */
        public abstract void addProblemVO(List<UpPicBean> upPics);

    }

    interface View extends IView {

        String getContent();

        String getTitleTxt();

        ProjectBean getProject();

        List<LocalMedia> getPics();


        //更新图片列表
        void updatePic(List<LocalMedia> selectImages);

        //更新图片显示布局
        void updateImgShowView();


    }
}
