/*
 * The presenter returns a List of Menu entries and handles a click given an int position. The view
 * can refresh a single item by an int index through updateItem.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.Menu;

import java.util.List;

public interface CheckIdentityContract {
    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract List<Menu> getMenus();

        public abstract void normalMenuClicked(int position);
    }

    interface View extends IView {

        void updateItem(int i);
    }
}
