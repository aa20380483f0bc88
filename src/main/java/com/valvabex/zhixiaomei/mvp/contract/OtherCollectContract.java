/*
 * Binds a list presenter over AllTypeBean items to a view that supplies a uuid string, and the
 * presenter declares no abstract methods of its own.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;

public interface OtherCollectContract {
    interface View extends IListView {
        String getUuid();
    }

    abstract class Presenter extends AListPresenter<View, AllTypeBean> {
        public Presenter(View view) {
            super(view);
        }

    }
}
