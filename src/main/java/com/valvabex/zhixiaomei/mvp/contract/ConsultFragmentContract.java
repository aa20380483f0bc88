/*
 * The presenter has an initData hook of its own. The view takes an array of titles, an array of
 * fragments and an int position through setViewPagerData.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface ConsultFragmentContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void initData();
    }

    interface View extends IView {

        void setViewPagerData(String[] titles, Fragment[] fragments,int position);
    }
}
