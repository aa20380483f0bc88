/*
 * Connects the skin-test result view to its contract presenter and adds no logic beyond the base
 * class.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.mvp.contract.CeYiCeResultContract;

public class CeYiCeResultPresenter extends CeYiCeResultContract.Presenter {
    private static final String TAG = "CeYiCeResultPresenter";

    public CeYiCeResultPresenter(CeYiCeResultContract.View view) {
        super(view);
    }

}
