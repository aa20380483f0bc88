/*
 * The presenter has checkDate and addDiaryBookVO. The view supplies a title, a HospitalBean, a
 * DoctorBean, a ProjectBean, an operation time string and the picked LocalMedia items. It also
 * offers updateImgShowView and updatePic for refreshing its images.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface CreateDiaryBookContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void checkDate();

        /**
         * Takes UpPicBean items as an argument instead of reading the view's LocalMedia list, so
         * the caller must pass that list in.
         */
        public abstract void addDiaryBookVO(List<UpPicBean> upPicBeans);
    }

    interface View extends IView {

        void updateImgShowView();

        String getTitleTxt();

        HospitalBean getHospital();

        DoctorBean getDoctor();

        ProjectBean getProject();

        String getOperationTime();

        List<LocalMedia> getPics();

        /**
         * Replaces the view's image list with the given LocalMedia list.
         */
        void updatePic(List<LocalMedia> mSelectList);
    }
}
