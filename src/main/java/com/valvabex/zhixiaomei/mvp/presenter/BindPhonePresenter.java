/*
 * Binds a phone number to an account identified by the openId and loginType passed in the intent.
 * getSMSCode validates the phone, disables the code button, starts a 60-second countdown and
 * requests a code. loginBySmsCode validates the phone and a 6-digit code, then sends the bind
 * request. On success it saves the returned user, broadcasts EventLoginResult and leaves the
 * screen. Failures dismiss the dialog, and closeTimer restores the code button.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.contract.BindPhoneContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.RegexUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindPhonePresenter extends BindPhoneContract.Presenter {
    private static final String TAG = "LoginPresenter";
    /**
     * The countdown subscription, kept so closeTimer can stop it early.
     */
    private Disposable mTimer;
    private String openId;
    private String vode;
    private int loginType;
    private String inviteCode;

    public BindPhonePresenter(BindPhoneContract.View view, Intent intent) {
        super(view);
        openId = intent.getStringExtra("String1");
        vode = intent.getStringExtra("String2");
        // Defaults to 0 when the extra is absent.
        loginType = intent.getIntExtra("int1", 0);
    }

    @Override
    public void loginBySmsCode() {
        String phone = mView.getPhone();
        String verCode = mView.getVerCode();
        String inviteCode = mView.getInviteCode();

        // Each check shows a toast and returns, so only the first failing rule is reported and no
        // request is sent.
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }

        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }

        if (TextUtils.isEmpty(verCode)) {
            toast(R.string.t_ver_code_is_empty);
            return;
        }

        // The code is also checked with RegexUtils.isInteger using a length of 6 before any
        // network call.
        if (!RegexUtils.isInteger(verCode, 6)) {
            toast(R.string.t_ver_code_format_error);
            return;
        }
        addRx2Destroy(new RxSubscriber<User>(Api.getBindPhoneCode(openId, loginType, phone, verCode, inviteCode)) {
            @Override
            protected void _onNext(User user) {
                // The returned user is given the openId and the typed code before save(), so the
                // stored user carries both.
                user.setOpenid(openId);
                user.setCode(verCode);
                user.save();
                toast("绑定成功");
                RxBus.getInstance().send(new EventLoginResult());
                mView.dismissDialog();
                // MainActivity is opened only when AppManager reports none open. Either way this
                // screen finishes.
                if (!AppManager.getInstance().checkActivity(MainActivity.class)) {
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
                mView.finishActivity();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                // Re-enables the code button and stops any running countdown, so the user can ask
                // for a new code after a failed bind.
                closeTimer();
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                mView.dismissDialog();
            }
        });
    }

    @Override
    public void getSMSCode() {
        String phone = mView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }

        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }

        // The button is disabled and the countdown started before the request goes out, so the
        // button cannot be tapped again during the countdown.
        mView.setBtnCodeEnable(false);
        startTimer();
        mView.showDialog("正在获取验证码...");
        AppUtils.getIMEI(mContext, phone);
        addRx2Destroy(new RxSubscriber<String>(Api.getSMSCode(phone, 3)) {
            @Override
            protected void _onNext(String s) {
                toast("验证码发送成功");
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                closeTimer();
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String message) {
                // A null result is reported as a sent code, with the same toast as _onNext.
                super._onNull(message);
                toast("验证码发送成功");
                mView.dismissDialog();
            }
        });
    }

    /**
     * 短信验证码倒计时
     */
    private void startTimer() {
        // aLong counts 0, 1, 2, …, one tick per second. Tick 0 shows "60s" and tick 59 shows "1s".
        // Tick 60 shows "0s", then calls closeTimer, which replaces the label with the reset text.
        // observeOn the main thread keeps the view calls on the UI thread.
        addRx2Destroy(mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//指定被观察者执行的线程
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//指定观察者执行的线程
                .subscribe(aLong -> {
                    mView.setBtnCodeText(60 - aLong + "s");
                    if (60 - aLong <= 0) {
                        closeTimer();
                    }
                }, throwable -> {
                }));
    }

    private void closeTimer() {
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        // The null check covers loginBySmsCode's error path, which can call this before any timer
        // was started.
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }

}
