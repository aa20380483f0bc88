/*
 * Links a password-management presenter to its menu screen. The view owns the Menu list, and
 * normalMenuClicked receives only an int position, which the presenter can match against getMenus.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.Menu;

import java.util.List;

public interface PasswordManagerContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //检查是否有交易密码
        public abstract void checkHavePassWord();

        //点击列表处理
        public abstract void normalMenuClicked(int position);
    }

    interface View extends IView {
        void setStatue(boolean b);

        List<Menu> getMenus();
    }
}
