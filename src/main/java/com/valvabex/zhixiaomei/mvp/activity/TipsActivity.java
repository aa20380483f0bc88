/*
 * Shows a rules screen as a window 85% of the screen wide whose height wraps its content; tapping
 * tv_back closes it.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.utils.DisplayUtils;

public class TipsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(this) * 0.85);//设置为85%屏幕宽度
        //高度自适应
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @OnClick({R.id.tv_back})
    public void onIvBackClicked() {
        // Closing returns to whichever screen started this one.
        finish();
    }
}
