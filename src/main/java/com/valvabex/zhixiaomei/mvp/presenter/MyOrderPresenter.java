/*
 * Builds the six tabs of the order screen. Titles and fragments are paired by index, and each
 * MyOrderListFragment gets a "type" argument, from "all" to "done", holding the key for its tab.
 * initFinish is called only after the pager data has been set.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.valvabex.zhixiaomei.mvp.contract.MyOrderContract;
import com.valvabex.zhixiaomei.mvp.fragment.MyOrderListFragment;

public class MyOrderPresenter extends MyOrderContract.Presenter {
    public MyOrderPresenter(MyOrderContract.View view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        mView.setViewPagerData(new String[]{"全部","待付款","待收货","待评价","已取消","已完成"},
                new Fragment[]{ createFragment("all"),
                        createFragment("pay"),
                        createFragment("receive"),
                        createFragment("evaluate"),
                        createFragment("cancel"),
                        createFragment("done")});

        mView.initFinish();

    }

    private Fragment createFragment(String s) {
        MyOrderListFragment myOrderListFragment = new MyOrderListFragment();
        Bundle mBundle = new Bundle();
        // An empty key leaves "type" out, but the fragment still receives an empty Bundle.
        if(!TextUtils.isEmpty(s)){
            mBundle.putString("type",s);
        }
        myOrderListFragment.setArguments(mBundle);
        return myOrderListFragment;
    }

}
