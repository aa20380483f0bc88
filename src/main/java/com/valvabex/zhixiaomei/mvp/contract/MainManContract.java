/*
 * Pairs a list presenter over MainManBean items with a view that also takes a BannerBean and a
 * MainManSubjectBean list.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;

import java.util.List;

public interface MainManContract {
    interface View extends IListView {
        void initBanner(BannerBean finalBannerBean);

        void setManProject(List<MainManSubjectBean> mainManSubjectBeans);
    }

    abstract class Presenter extends AListPresenter<View, MainManBean> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * getBanner and manProject are void, so their data reaches the screen through initBanner
         * and setManProject rather than as return values.
         */
        public abstract void getBanner();

        public abstract void manProject();
    }
}
