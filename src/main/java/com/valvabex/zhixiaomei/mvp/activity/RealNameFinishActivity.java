/*
 * Shows a fixed completion screen for real-name verification. It has a white toolbar, a black
 * title and a back icon, and no presenter or data loading. Its only action, btn_commit, closes the
 * screen through finishActivity.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;

import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;

public class RealNameFinishActivity extends BaseActivity {
    private static final String TAG = "RealNameFinishActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_finish;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("实名认证", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Here btn_commit only closes this screen; nothing is submitted or validated.
        finishActivity();
    }
}
