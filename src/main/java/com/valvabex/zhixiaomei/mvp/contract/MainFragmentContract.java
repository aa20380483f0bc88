/*
 * Declares a view that receives title and Fragment arrays plus a layout id for its view pager and
 * signals completion through initFinish. The presenter declares initData and getUserinfo.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface MainFragmentContract {
    interface View extends IView {
        void setViewPagerData(String[] title, Fragment[] fragment, int layout_id);

        void initFinish();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void initData();

        public abstract void getUserinfo();
    }
}
