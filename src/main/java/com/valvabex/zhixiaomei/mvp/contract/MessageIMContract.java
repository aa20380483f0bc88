/*
 * Declares a presenter whose argument-free getMessageList pairs with the view's setNearMessage,
 * which takes a single MessageListBean rather than a list.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.MessageListBean;

public interface MessageIMContract {
    interface View extends IView {

        void setNearMessage(MessageListBean bean);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getMessageList();
    }
}
