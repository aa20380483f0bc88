/*
 * Restores a saved login on the welcome screen and routes to the next screen. On success, login
 * starts the IM sign-in chain (getUserSig, then loginIM) and fetches the profile with getUserinfo.
 * getUserinfo merges that profile with the stored user and opens MainActivity. A failed re-login
 * replaces the stored user with an empty one and goes to LoginThirdActivity. A failed profile
 * fetch also clears the user but still opens MainActivity. Separately, detailByName copies a
 * server value into Constant.SHOW_lIVE.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.App;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.bean.ShowLive;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.UserAgain;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.contract.WelcomeContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.MD5Utils;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

public class WelcomePresenter extends WelcomeContract.Presenter {
    private static final String TAG = "WelcomePresenter";

    public WelcomePresenter(WelcomeContract.View mView) {
        super(mView);
    }

    @Override
    public void login() {
        addRx2Destroy(new RxSubscriber<UserAgain>(Api.loginAgain()) {
            @Override
            protected void _onNext(UserAgain bean) {
                getUserSig();

                // The token from this response is passed along because the fetched profile is
                // saved with it.
                getUserinfo(bean.getxUserId(),bean.getAccess_token());
            }

            @Override
            protected void _onError(String message) {
                // Saving a new empty User overwrites the stored one before the screen switches to
                // LoginThirdActivity.
                User user = new User();
                user.save();
                Intent intent = new Intent(mContext, LoginThirdActivity.class);
                intent.putExtra("boolean1", true);
                mView.gotoActivityAndFinish(intent);
            }

            @Override
            protected void _onNull(String msg) {
                super._onNull(msg);
                mView.dismissDialog();
            }
        });
    }
    private void getUserinfo(String xUserId,String access_token){
        addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(xUserId)) {
            @Override
            protected void _onNext(User user) {
                // code and openid come from the stored user and the token comes from the re-login;
                // the merged user then replaces the stored one.
                User localuser=User.load();
                user.setCode(localuser.getCode());
                user.setOpenid(localuser.getOpenid());
                user.setAccess_token(access_token);
                user.save();
                ToastUtils.s(mContext, "登录成功");
                startActivity();
                mView.finishActivity();
            }

            @Override
            protected void _onError(String message) {
                // The stored user is cleared, yet MainActivity still opens, started directly on
                // the context instead of through gotoActivityAndFinish; this screen then finishes.
                new User().save();
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mView.finishActivity();
            }
        });
    }

    private void startActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        mView.gotoActivityAndFinish(intent);
    }


    /**
     * Reads "isFirstIn" from preferences named after the package; it defaults to true until
     * putFirstInApp writes false.
     */
    private boolean isFirstInApp() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(App.getInstance().getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isFirstIn", true);
    }

    private void putFirstInApp() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(App.getInstance().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstIn", false);
        editor.apply();
    }

    public void getUserSig() {
        RxSubscriber rxSubscriber = new RxSubscriber<String>(Api.getUserSig()) {
            @Override
            protected void _onNext(String s) {
                // The returned signature is passed straight to loginIM.
                loginIM(s);
            }
            @Override
            protected void _onError(String message) {
                super._onError(message);
                Log.d("getUserSig 0:", message);
            }
        };
    }

    public void loginIM(String userSig) {
        User user = User.load();
        // The IM login is attempted only while the SDK reports a connection; otherwise the call
        // does nothing.
        if (NetWorkUtils.sIMSDKConnected){
            // The IM account id is the MD5 of the stored uuid; both outcomes are only logged.
            TUIKit.login(MD5Utils.getMD5String(user.getUuid()), userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.d("TIM :", "onSuccess");
                }

                @Override
                public void onError(String module, final int errCode, final String errMsg) {
                    Log.d("TIM :", "onError:" + module + " ==== " + errCode + " ==== " + errMsg);
                }
            });
        }

    }


    @Override
    public void detailByName() {
        addRx2Destroy(new RxSubscriber<ShowLive>(Api.detailByName()) {
            @Override
            protected void _onNext(ShowLive s) {
                Constant.SHOW_lIVE=s.getValue();
            }
        });
    }


}
