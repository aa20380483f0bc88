/*
 * Combines a list presenter over AllTypeBean items with two extra view inputs, a BannerBean and a
 * ProjectBean list.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;

import java.util.List;

public interface MainFindContract {
    interface View extends IListView {
        void initBanner(BannerBean bean);
        void setSubjectBeanList(List<ProjectBean> list);
    }


    abstract class Presenter extends AListPresenter<View, AllTypeBean> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * Both fetch methods are void and argument-free, so their results can reach the screen
         * through initBanner and setSubjectBeanList.
         */
        public abstract void getBanner();
        public abstract void getRecommend();
    }
}
