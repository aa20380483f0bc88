/*
 * Pairs an AllTypeBean list presenter with a view that exposes a uuid string through getUuid, and
 * declares nothing else beyond the base types.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;

public interface OtherPostContract {
    interface View extends IListView {
        String getUuid();
    }

    abstract class Presenter extends AListPresenter<View, AllTypeBean> {
        public Presenter(View view) {
            super(view);
        }

    }
}
