/*
 * Diary upload contract. The presenter loads the user's book types into setAllTypeBean, and
 * checkDate takes no arguments, leaving the view's title, content, picture and book getters as its
 * input.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface UploadDiaryContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //用户预约的美容日记本类型
        public abstract void getUserBooks();

        public abstract void checkDate();

        /**
         * Takes UpPicBean entries rather than the view's LocalMedia pictures, so images are
         * converted before this submit call.
         */
        public abstract void addDiaryBookVO(List<UpPicBean> upPics);

    }

    interface View extends IView {

        //设置用户预约的美容日记类型
        void setAllTypeBean(List<AllTypeBean> allTypeBean);

        String getContent();

        String getTitleTxt();

        List<LocalMedia> getPics();


        //更新图片列表
        void updatePic(List<LocalMedia> selectImages);

        //更新图片显示布局
        void updateImgShowView();

        //获取预约的美容日记类型
        AllTypeBean getBook();

    }
}
