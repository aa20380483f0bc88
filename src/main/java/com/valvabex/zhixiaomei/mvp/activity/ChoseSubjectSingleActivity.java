/*
 * Subclasses BaseActivity with empty MVP, view and data hooks and a layout id of 0, so it creates
 * no presenter and binds no data.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import com.valvabex.zhixiaomei.base.activity.BaseActivity;

public class ChoseSubjectSingleActivity extends BaseActivity {

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
