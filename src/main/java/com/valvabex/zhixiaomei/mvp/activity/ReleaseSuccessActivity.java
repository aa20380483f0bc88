/*
 * Shows a success screen with a white toolbar, a back icon and no title, and no presenter or data
 * loading. Its btn_back button asks AppManager to finish every activity except MainActivity.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.utils.AppManager;

public class ReleaseSuccessActivity extends BaseActivity {
    private static final String TAG = "ReleaseSuccessActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_success;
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
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        // Switching on the id leaves room for more buttons in the same handler; only btn_back is
        // bound.
        switch (view.getId()){
            case R.id.btn_back:
                // This asks AppManager to close all activities but MainActivity, not just this one
                // screen.
                AppManager.getInstance().finishAllActivityExceptAppoint(MainActivity.class);
                break;
            default:
                break;
        }
    }
}
