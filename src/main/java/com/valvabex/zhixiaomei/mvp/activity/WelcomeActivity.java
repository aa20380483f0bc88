/*
 * Splash screen that hides the navigation bar, fades the welcome image from 0.9 to full opacity
 * over 2000 ms, and meanwhile asks the presenter for detailByName. When the fade ends and
 * Constant.IS_INVITE is false, it starts SecVerify's pre-verification, then either logs the saved
 * user in through the presenter on a new thread or, with no saved uuid, opens MainActivity.
 * Constant.SecVerify_OK holds the pre-verification outcome and is also set true when the
 * permission request with code 200 returns.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.exception.VerifyException;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.WelcomeContract;
import com.valvabex.zhixiaomei.mvp.presenter.WelcomePresenter;

public class WelcomeActivity extends BaseActivity<WelcomeContract.Presenter>
        implements WelcomeContract.View, Animation.AnimationListener {

    private static final String TAG = "WelcomeActivity";

    @BindView(R.id.iv_welcome) protected ImageView mIvWelcome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initMVP() {
        mPresenter = new WelcomePresenter(this);
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //设置欢迎动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.9f,1f);
        alphaAnimation.setDuration(2000);
        // This activity is the listener, so onAnimationEnd fires after the 2000 ms fade and drives
        // the next step.
        alphaAnimation.setAnimationListener(this);
        mIvWelcome.startAnimation(alphaAnimation);

    }

    @Override
    protected void initData() {
        mPresenter.detailByName();
    }

    protected boolean fullScreen() {
        return true;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With IS_INVITE set, the end of the fade does nothing here.
        if (!Constant.IS_INVITE) {
            User user = User.load();
            // preVerify returns before its callbacks run; the uuid check below does not wait for
            // them.
            SecVerify.preVerify(new OperationCallback<Void>() {
                @Override
                public void onComplete(Void aVoid) {
                    Constant.SecVerify_OK = true;
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.INTERNET)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 200 is matched in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.INTERNET}, 200);
                    }
                }

                @Override
                public void onFailure(VerifyException e) {
                    Constant.SecVerify_OK = false;
                    Log.d("一键登录", e.getMessage());
                    ActivityCompat.requestPermissions(mContext,
                            new String[]{Manifest.permission.INTERNET}, 200);
                }
            });
            // A saved, non-empty uuid selects login, which runs off the UI thread in a new Thread.
            if (user.getUuid() != null && !TextUtils.isEmpty(user.getUuid())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.login();
                    }
                }).start();

            }
             else {
                startActivity();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void gotoActivityAndFinish(Intent intent) {
        // Full screen is lifted before the intent is handed to the base class's
        // gotoActivityAndFinish.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//取消全屏

        super.gotoActivityAndFinish(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void startActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        gotoActivityAndFinish(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer to request 200 sets SecVerify_OK true, whatever grantResults holds.
        if (requestCode == 200) {
            Constant.SecVerify_OK = true;
        }
    }
}
