/*
 * List pair for ZanCollectBean items. AListPresenter is bound to this View and that type, and the
 * view adds nothing to IListView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.ZanCollectBean;

public interface ZanCollectListContract {
    abstract class Presenter extends AListPresenter<View, ZanCollectBean> {

        public Presenter(View view) {
            super(view);
        }

    }

    interface View extends IListView {

    }
}
