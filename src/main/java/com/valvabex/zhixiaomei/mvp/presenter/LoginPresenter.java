/*
 * Drives login by SMS code and by a third-party platform. Both paths end by fetching the user
 * profile and saving it locally with the code and access token. They then broadcast a login event,
 * fetch an IM signature, log in to TUIKit, and finally close the screen or open MainActivity. The
 * SMS path validates the phone and code and runs a 60-second countdown on the send-code button.
 * The third-party path chains getRandomCode, getThirdToken, and then either the bind-phone screen
 * or the three-argument getUserinfo. The vode field carries the random code between those steps.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.PlatformDb;

import com.luck.picture.lib.tools.ToastUtils;
import com.mob.secverify.SecVerify;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GetYzmBean;
import com.valvabex.zhixiaomei.bean.RandomCodeBean;
import com.valvabex.zhixiaomei.bean.ThirdTokenBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.UserAgain;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.activity.BindPhoneActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.contract.LoginContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.RegexUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.MD5Utils;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";
    /**
     * The send-code countdown subscription is kept here so that closeTimer can stop it early.
     */
    private Disposable mTimer;
    private Disposable mDisposable;

    public LoginPresenter(LoginContract.View view, Intent intent) {
        super(view);

    }

    @Override
    public void getSMSCode() {
        String phone = mView.getPhone();
        //验证手机号是否正确
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }
        // The button is disabled before the request so repeat taps cannot resend. closeTimer
        // re-enables it, either when the countdown reaches zero or on error.
        mView.setBtnCodeEnable(false);
        startTimer();
        mView.showDialog("正在获取验证码...");
        AppUtils.getIMEI(mContext, phone);
        addRx2Destroy(new RxSubscriber<GetYzmBean>(Api.getSmsCode(phone)) {
            @Override
            protected void _onNext(GetYzmBean getYzmBean) {
                toast("验证码发送成功");
                mView.dismissDialog();
            }

            // On error the countdown stops, so a new code can be requested at once. A null
            // response leaves the countdown running.
            @Override
            protected void _onError(String error) {
                super._onError(error);
                closeTimer();
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String error) {
                super._onNull(error);
                mView.dismissDialog();
            }
        });

    }

    @Override
    public void loginBySmsCode() {
        String phone = mView.getPhone();
        String verCode = mView.getVerCode();
        String inviteCode = mView.getInviteCode();

        //验证手机号是否正确
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }
        //验证验证码
        if (TextUtils.isEmpty(verCode)) {
            toast(R.string.t_ver_code_is_empty);
            return;
        }
        // Besides being non-empty, the code must pass RegexUtils.isInteger with the argument 6.
        if (!RegexUtils.isInteger(verCode, 6)) {
            toast(R.string.t_ver_code_format_error);
            return;
        }

        // A login error shows a fixed message and does not call super, so RxSubscriber's default
        // error handling is skipped.
        addRx2Destroy(new RxSubscriber<UserAgain>(Api.loginBySmsCode(phone, verCode, inviteCode)) {
            @Override
            protected void _onNext(UserAgain userAgain) {
                // A new User holding only the access token is saved before the profile request is
                // sent. The full profile saved in getUserinfo later takes its place.
                User user = new User();
                user.setAccess_token(userAgain.getAccess_token());
                user.save();
                // The entered code is passed on so that getUserinfo can store it as the user's
                // code.
                getUserinfo(userAgain.getxUserId(), phone, verCode,userAgain.getAccess_token());
            }

            @Override
            protected void _onError(String error) {
                ToastUtils.s(mContext, "手机号或验证码异常");
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String error) {
                super._onNull(error);
                mView.dismissDialog();
            }
        });

    }

    /**
     * Finishes SMS login: the returned profile gets the entered code and the token from the login
     * response, is saved and announced on RxBus, and then the IM signature is requested.
     */
    public void getUserinfo(String uuid, String phone, String vode, String access_token) {
        addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(uuid)) {
            @Override
            protected void _onNext(User user) {
                //保存用户信息到本地
                user.setCode(vode);
                user.setAccess_token(access_token);
                user.save();
                ToastUtils.s(mContext, "登录成功");
                RxBus.getInstance().send(new EventLoginResult());
                getUserSig();
            }

            // Even when the profile fetch fails, the login screen is left. It finishes if
            // AppManager reports MainActivity; otherwise it opens MainActivity and finishes.
            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.dismissDialog();
                if (AppManager.getInstance().checkActivity(MainActivity.class))
                    mView.finishActivity();
                else
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
            }

            @Override
            protected void _onNull(String error) {
                super._onNull(error);
                mView.dismissDialog();
            }
        });
    }

    /**
     * Fetches the IM signature. Success continues to loginIM, while failure skips IM login and
     * leaves the screen the same way as the other exits.
     */
    public void getUserSig() {
        addRx2Destroy(new RxSubscriber<String>(Api.getUserSig()) {

            @Override
            protected void _onNext(String userSig) {
                Log.d("getUserSig: 1:", "received");
                loginIM(userSig);
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                Log.d("getUserSig 1:", error);
                if (AppManager.getInstance().checkActivity(MainActivity.class))
                    mView.finishActivity();
                else
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
            }

        });
    }

    /**
     * Logs in to TUIKit using the MD5 of the stored uuid as the IM user id. Success, an IM error
     * and a disconnected IM SDK all end the same way: the dialog is dismissed and the login screen
     * is left. A failed IM login therefore never blocks the app login.
     */
    public void loginIM(String sig) {
        final User user = User.load();
        // Login is attempted only while NetWorkUtils reports that the IM SDK is connected.
        if (NetWorkUtils.sIMSDKConnected) {
            TUIKit.login(MD5Utils.getMD5String(user.getUuid()), sig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    mView.dismissDialog();
                    if (AppManager.getInstance().checkActivity(MainActivity.class))
                        mView.finishActivity();
                    else
                        mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.d("TIM :", "onError:" + module + " ==== " + errCode + " ==== " + errMsg);
                    mView.dismissDialog();
                    if (AppManager.getInstance().checkActivity(MainActivity.class))
                        mView.finishActivity();
                    else
                        mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
            });
        } else {
            Log.d(TAG, "sIMSDKConnected错误");
            mView.dismissDialog();
            if (AppManager.getInstance().checkActivity(MainActivity.class))
                mView.finishActivity();
            else
                mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
        }
    }

    //开启计时器
    private void startTimer() {
        final int SMS_TIME = 60;
        // interval emits 0, 1, 2, … once a second, starting one second after subscribing. The
        // button therefore shows 60s, 59s, and so on. At count 60, about 61 seconds in, it shows
        // 0s and closeTimer restores the label. Errors from the stream are ignored.
        addRx2Destroy(mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    mView.setBtnCodeText((SMS_TIME - count) + "s");
                    if ((SMS_TIME - count) <= 0) {
                        closeTimer();
                    }
                }, throwable -> {

                }));
    }

    //关闭计时器
    private void closeTimer() {
        // Can be called more than once: the button reset repeats harmlessly and disposal is
        // skipped when the timer is null or already disposed.
        mView.setBtnCodeEnable(true);
        mView.setBtnCodeText("获取验证码");
        if (mTimer != null && !mTimer.isDisposed())
            mTimer.dispose();
    }


    /**
     * Random code from getRandomCode. getThirdToken passes it to the bind-phone screen, and the
     * three-argument getUserinfo stores it as the user's code.
     */
    String vode;

    @Override
    public void getRandomCode(PlatformDb platformDb) {
        // The same timestamp is sent to getRandomCode and later to getThirdToken, so both requests
        // carry one value.
        Long timestamp = System.currentTimeMillis(); //当前时间戳

        addRx2Destroy(new RxSubscriber<RandomCodeBean>(Api.getRandomCode(platformDb.getUserId(), timestamp)) {
            @Override
            protected void _onNext(RandomCodeBean randomCodeBean) {
                // An empty code ends the flow without a further request.
                if (!TextUtils.isEmpty(randomCodeBean.getData())) {
                    vode = randomCodeBean.getData();
                    getThirdToken(platformDb, randomCodeBean.getData(), timestamp);
                }
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String error) {
                super._onNull(error);
                mView.dismissDialog();
            }
        });
    }

    private void getThirdToken(PlatformDb platformDb, String data, Long timestamp) {
        addRx2Destroy(new RxSubscriber<ThirdTokenBean>(Api.getThirdToken(platformDb, data, timestamp)) {
            @Override
            protected void _onNext(ThirdTokenBean thirdTokenBean) {
                // The third-party token is saved on the local user before branching, so it is
                // stored whether or not the account is bound.
                final User user = User.load();
                user.setAccess_token(thirdTokenBean.getAccess_token());
                user.save();
                SecVerify.finishOAuthPage();

                // An unbound account opens BindPhoneActivity with the platform user id, the random
                // code and a platform number, then this screen closes. The numbers are 1 for
                // Wechat, 2 for QQ and 3 for SinaWeibo; any other platform sends no int1.
                if (!thirdTokenBean.isxUserBind()) {
                    Intent it = new Intent(mContext, BindPhoneActivity.class);
                    it.putExtra("String1", platformDb.getUserId());
                    it.putExtra("String2", vode);
                    if ("Wechat".equals(platformDb.getPlatformNname())) {
                        it.putExtra("int1", 1);
                    } else if ("QQ".equals(platformDb.getPlatformNname())) {
                        it.putExtra("int1", 2);
                    } else if ("SinaWeibo".equals(platformDb.getPlatformNname())) {
                        it.putExtra("int1", 3);
                    }
                    mContext.startActivity(it);
                    mView.finishActivity();
                } else {
                    // A bound account without a user id gets no further request.
                    if (!TextUtils.isEmpty(thirdTokenBean.getxUserId())) {
                        getUserinfo(thirdTokenBean.getxUserId(),
                                platformDb.getUserId(),
                                thirdTokenBean.getAccess_token());
                    }
                }
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String error) {
                super._onNull(error);
                mView.dismissDialog();
            }
        });
    }

    /**
     * Finishes third-party login: the profile gets the platform user id as openid, the shared
     * random code and the new token. It is then saved and followed by the bus event and the IM
     * signature, as in SMS login. Unlike the four-argument version, errors here only dismiss the
     * dialog and keep the screen open.
     */
    public void getUserinfo(String uuid, String openid, String access_token) {
        addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(uuid)) {
            @Override
            protected void _onNext(User user) {
                //保存用户信息到本地
                user.setOpenid(openid);
                user.setCode(LoginPresenter.this.vode);
                user.setAccess_token(access_token);
                user.save();

                SecVerify.finishOAuthPage();
                RxBus.getInstance().send(new EventLoginResult());

                ToastUtils.s(mContext, "登录成功");
                getUserSig();

            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                mView.dismissDialog();
            }

            @Override
            protected void _onNull(String error) {
                super._onNull(error);
                mView.dismissDialog();
            }
        });
    }
}
