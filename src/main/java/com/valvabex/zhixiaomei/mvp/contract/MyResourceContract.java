/*
 * Binds a list presenter over AllTypeBean items to a view that adds nothing to IListView, and
 * neither type declares further abstract methods.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;

public interface MyResourceContract {
    interface View extends IListView {
    }

    abstract class Presenter extends AListPresenter<View, AllTypeBean> {
        public Presenter(View view) {
            super(view);
        }
    }
}
