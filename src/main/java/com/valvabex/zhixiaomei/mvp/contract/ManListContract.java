/*
 * Declares a list presenter over MainManBean items for a view that adds nothing to IListView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;

public interface ManListContract {

    interface View extends IListView {

    }

    abstract class Presenter extends AListPresenter<View, MainManBean> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * Returns a MainManSubjectBean directly instead of pushing it to the view.
         */
        public abstract MainManSubjectBean getSubjectBean();
    }
}
