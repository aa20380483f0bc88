/*
 * Ties the coupon view to its contract presenter, holding a menu list that starts out empty.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.mvp.contract.CouponContract;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends CouponContract.Presenter {

    private List<Menu> mMenus = new ArrayList<>();

    public CouponPresenter(CouponContract.View view) {
        super(view);

    }
}
