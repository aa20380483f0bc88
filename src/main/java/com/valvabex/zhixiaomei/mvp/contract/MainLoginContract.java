/*
 * Repeats the update dialog callback of the main screen contract with the same signature, and adds
 * checkUpdate and checkVersion alongside deleteFile as argument-free presenter actions.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;

public interface MainLoginContract {
    interface View extends IView {
        void showUpdateDialog(boolean isCurrent,String downLoadUrl, String publishLogs);
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void checkUpdate();

        public abstract void deleteFile();

        public abstract void checkVersion();
    }
}
