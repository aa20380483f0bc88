/*
 * Drives a verification-code screen. Requesting a code disables the send button and starts a
 * countdown. Checking a code that passes the local format checks opens the new order-password
 * screen when the server accepts it. The countdown subscription is kept in mTimer so that
 * closeTimer can stop it early when the request fails, and closeTimer also restores the button.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.mvp.activity.NewOrderPasswordActivity;
import com.valvabex.zhixiaomei.mvp.contract.GetCodeContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.RegexUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GetCodePresenter extends GetCodeContract.Presenter {

    private static final String TAG = "GetCodePresenter";
    private Disposable mTimer;

    public GetCodePresenter(GetCodeContract.View view) {
        super(view);
    }

    @Override
    public void getSMSCode(String phone) {
        // The button is disabled and the countdown started before the request goes out, so the
        // button stays off while the request is pending. An error undoes both through closeTimer.
        mView.setBtnCodeEnable(false);
        startTimer();

        mView.showDialog("正在获取验证码...");
        addRx2Destroy(new RxSubscriber<String>(Api.getSMSCode(phone, 1)) {

            @Override
            protected void _onError(String message) {
                super._onError(message);
                closeTimer();
                mView.dismissDialog();
            }

            @Override
            protected void _onNext(String o) {
                toast("验证码发送成功");
                mView.dismissDialog();
            }

            // An empty result counts as a successful send and shows the same toast as _onNext.
            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                toast("验证码发送成功");
                mView.dismissDialog();
            }
        });
    }

    @Override
    public void checkCode() {
        final String verCode = mView.getVerCode();

        if (TextUtils.isEmpty(verCode)) {
            toast(R.string.t_ver_code_is_empty);
        } else if (!RegexUtils.isInteger(verCode, 6)) {
            toast(R.string.t_ver_code_format_error);
        } else {
            addRx2Destroy(new RxSubscriber<Object>(Api.checkCode(verCode)) {

                @Override
                protected void _onError(String message) {
                    super._onError(message);
                    ToastUtils.s(mContext, "验证码错误");
                }

                @Override
                protected void _onNext(Object o) {
                    Intent intent = new Intent(mContext, NewOrderPasswordActivity.class);
                    intent.putExtra("int1", 2);
                    mView.gotoActivityAndFinish(intent);
                }
            });
        }

    }

    private void startTimer() {
        // interval emits 0, 1, 2, and so on, starting one second after subscription. Ticks are
        // observed on the main thread because they update the view.
        Flowable<Long> flowable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        addRx2Destroy(mTimer = flowable.subscribe(l -> {
            // Tick l shows 60 - l seconds, so the first tick shows 60. At l = 60 the text reads 0
            // just before closeTimer re-enables the button, about 61 seconds after the start.
            mView.setBtnCodeText("重发(" + (60 - l) + "s)");
            if (60 - l <= 0) {
                closeTimer();
            }
        }, e -> {

        }));
    }

    private void closeTimer() {
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        // The null and disposed check lets closeTimer run safely when no timer exists or it
        // already ended, such as when an error arrives after the countdown finished.
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }

    @Override
    public void setPassword(String password) {

    }
}
