/*
 * Declares a presenter that takes an Android Intent in initData. Its view receives title and
 * Fragment arrays for a pager, a screen title and an initFinish call.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface MyOrderContract {
    interface View extends IView {
        void setViewPagerData(String[] title, Fragment[] fragment);

        void initFinish();

        void setTitle(String title);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void initData(Intent intent);
    }
}
