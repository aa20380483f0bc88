/*
 * Search contract over AllTypeBean results. setKeyword hands the query to the list presenter,
 * while getHotWordList returns void, so its list comes back through setHotWordList on the view.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.AListPresenter;
import com.valvabex.zhixiaomei.base.mvp.IListView;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.HotWordBean;

import java.util.List;

public interface SearchMainContract {
    abstract class Presenter extends AListPresenter<View, AllTypeBean> {

        public Presenter(View view) {
            super(view);
        }

        //获取热门搜索列表
        public abstract void getHotWordList();

        public abstract void setKeyword(String key);

    }

    interface View extends IListView {

        void setHotWordList(List<HotWordBean> hotWordList);
    }
}
