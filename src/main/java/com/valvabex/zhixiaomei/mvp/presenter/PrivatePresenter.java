/*
 * Passes its view to the PrivateContract presenter base and adds no calls of its own.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.mvp.contract.PrivateContract;

import java.util.ArrayList;
import java.util.List;

public class PrivatePresenter extends PrivateContract.Presenter {

    private List<Menu> mMenus = new ArrayList<>();

    public PrivatePresenter(PrivateContract.View v) {
        super(v);
    }

}
