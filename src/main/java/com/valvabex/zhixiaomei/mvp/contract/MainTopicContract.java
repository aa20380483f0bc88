/*
 * Pairs a list presenter over MainTopicBean items with a view that also receives a BannerBean and
 * a TopicSubjectBean list.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.MainTopicBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;

import java.util.List;

public interface MainTopicContract {
    interface View extends IListView {
        void initBanner(BannerBean finalBannerBean);

        void setTopicSubject(List<TopicSubjectBean> list);
    }

    abstract class Presenter extends AListPresenter<View, MainTopicBean> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * Both methods return void, so the banner and topic subjects come back through initBanner
         * and setTopicSubject.
         */
        public abstract void getBanner();

        public abstract void getTopicSubject();
    }
}
