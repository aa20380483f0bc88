/*
 * Settings contract. getMenus is the only presenter method returning data. Cache size, version,
 * real-name, logout and click handling all return void, so their outcome reaches the screen via
 * updateItem, showUpdateDialog or IView.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.Menu;

import java.util.List;

public interface SettingContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getCacheSize();

        public abstract void getVersion();

        public abstract List<Menu> getMenus();

        //获取实名认证信息
        public abstract void getRealNameInfo();


        //安全退出
        public abstract void logout();

        //点击列表处理
        public abstract void normalMenuClicked(int position);
    }

    interface View extends IView {

        void updateItem(int position);

        //检查更新的提示框
        void showUpdateDialog(boolean isForce, String version, String describes);
    }
}
