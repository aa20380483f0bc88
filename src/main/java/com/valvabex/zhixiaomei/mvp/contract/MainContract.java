/*
 * Declares a presenter with four argument-free actions and a view whose one declared callback
 * shows an update dialog. That dialog is built from a current-version flag, a download url and
 * publish logs.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface MainContract {
    interface View extends IView {
        void showUpdateDialog(boolean isCurrent, String downLoadUrl, String publishLogs);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void versionPush();

        public abstract void appHomeList();

        public abstract void deleteFile();

        public abstract void getUserinfo();
    }
}
