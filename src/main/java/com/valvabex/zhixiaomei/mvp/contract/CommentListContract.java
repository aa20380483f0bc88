/*
 * Pairs a list presenter over CommentListBean items with a view that adds nothing to IListView,
 * and declares no extra calls.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.CommentListBean;

public interface CommentListContract {
    abstract class Presenter extends AListPresenter<View, CommentListBean> {
        public Presenter(View iView) {
            super(iView);
        }

    }

    interface View extends IListView {

    }
}
