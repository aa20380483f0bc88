/*
 * Pairs a list presenter over AllTypeBean items with a view that, besides the list, receives an
 * AttentionBean list through setRecommend. recommendUser takes no arguments and returns nothing.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.AttentionBean;

import java.util.List;

public interface MainDiaryContract {
    interface View extends IListView {
        void setRecommend(List<AttentionBean> bean);
    }

    abstract class Presenter extends AListPresenter<View, AllTypeBean> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void recommendUser();
    }
}
