/*
 * Start-up contract. detailByName and login take no arguments, and the view hands its Intent to
 * the presenter.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import android.content.Intent;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface WelcomeContract {

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void detailByName();

        public abstract void login();
    }

    interface View extends IView {

        /**
         * Matches Activity.getIntent(), so an Activity implementing this View satisfies it with
         * its inherited public method.
         */
        Intent getIntent();
    }
}
