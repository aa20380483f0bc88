/*
 * Runs a login entry screen whose flow is started by BaseLoginActivity.modForeLogin. It receives
 * the results through a LoginUtilsListener: PlatformDb goes to presenter.getRandomCode, and a
 * SecVerify VerifyResult goes to presenter.mobLogin. When this login is unavailable it switches to
 * LoginActivity, and a cancel leads to MainActivity. An RxBus subscription to EventLoginResult
 * closes the SecVerify auth page and this activity when a result arrives while the app is not in
 * the foreground. The subscription is disposed in onDestroy.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.luck.picture.lib.tools.ToastUtils;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.VerifyResult;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseLoginActivity;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.contract.LoginThirdContract;
import com.valvabex.zhixiaomei.mvp.presenter.LoginThirdPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.AppManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LoginThirdActivity extends BaseLoginActivity<LoginThirdContract.Presenter> implements LoginThirdContract.View {
    private static final String TAG = "LoginThirdActivity";
    private Intent intent;
    /**
     * Subscription to EventLoginResult; it is released in onDestroy.
     */
    protected Disposable mDisposable;
    @Override
    protected void initMVP() {
        mPresenter = new LoginThirdPresenter(this,getIntent());
    }

    @Override
    protected void initView() {
        // Errors from the event stream go to an empty consumer, so they are ignored.
        mDisposable = RxBus.getInstance().register(EventLoginResult.class).subscribe(eventLoginResult -> {
                                AppManager.getInstance();
                // Only reacts while the app is not in the foreground; in the foreground the event
                // is ignored here.
                if (!AppManager.isForeground(this)) {
                    SecVerify.finishOAuthPage();
                    finishActivity();
                }
        },throwable -> {

        });
        hideToolbarLayout();
        // The listener must be set before modForeLogin at the end of initView, because the login
        // callbacks reach this screen through loginUtilsListener.
        setLoginUtilsListener(new BaseLoginActivity.LoginUtilsListener() {
            @Override
            public void onBackDate(PlatformDb platformDb) {
                Log.d("PlatformDb", "" + platformDb.getUserId());
                mPresenter.getRandomCode(platformDb);
            }

            @Override
            public void onUnableLogin() {
                // Falls back to the SMS and third-party LoginActivity and removes this screen.
                startActivity(new Intent(mContext, LoginActivity.class));
                finishActivity();
            }

            @Override
            public void onCancel() {
                // Opens MainActivity when AppManager does not report it; finishActivity is then
                // called in both cases.
                if (!AppManager.getInstance().checkActivity(MainActivity.class)) {
                    gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
                finishActivity();
            }

            @Override
            public void verifyResult(VerifyResult verifyResult) {
                mPresenter.mobLogin(verifyResult);
            }
        });
        modForeLogin(mContext,platformActionListener);
    }

    /**
     * Passed to modForeLogin. Success forwards the platform's PlatformDb to
     * loginUtilsListener.onBackDate, which is checked for null first; an error shows a toast with
     * the exception text, and a cancel is only logged.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("onComplete", "登录成功");
            PlatformDb platformDb = platform.getDb();
            if (loginUtilsListener != null) {
                loginUtilsListener.onBackDate(platformDb);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("onError", "" + throwable.toString());
            Log.e("onError", "登录失败" + throwable.toString());
            com.luck.picture.lib.tools.ToastUtils.s(mContext, "登录失败" + throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e("onCancel", "登录取消");
        }
    };
    @Override
    public void paySucceed() {

    }

    @Override
    public void payError() {

    }

    @Override
    public void onBackPressed() {
        // Returns to MainActivity when AppManager does not report it; otherwise just finishes.
        if (!AppManager.getInstance().checkActivity(MainActivity.class)) {
            gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
        } else {
            finishActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_third;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Disposing stops login-result events from reaching the activity after it is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
