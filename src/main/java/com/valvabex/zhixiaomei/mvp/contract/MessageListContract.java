/*
 * Binds a list presenter typed on MessageListBean to a view with no members beyond IListView, and
 * adds no abstract methods of its own.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.MessageListBean;

public interface MessageListContract {
    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, MessageListBean> {
        public Presenter(View view) {
            super(view);
        }

    }
}
