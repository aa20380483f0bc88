/*
 * Runs the third-party and one-tap phone login chains through a series of requests, each started
 * from the previous one's success handler. On the third-party path, getRandomCode fetches a code,
 * getThirdToken checks whether the account is bound, and for a bound account getUserinfo,
 * getUserSig and loginIM follow in turn. On the phone path, mobLogin jumps straight to
 * getUserinfo. The field vode is shared between the steps: it must be set before getUserinfo's
 * response arrives, because that response handler writes it into the saved user as the code. Every
 * failure closes the SecVerify auth page and either finishes the screen or opens MainActivity.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.PlatformDb;

import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.VerifyResult;
import com.valvabex.zhixiaomei.bean.RandomCodeBean;
import com.valvabex.zhixiaomei.bean.ThirdTokenBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.bean.UserAgain;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.activity.BindPhoneActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.contract.LoginThirdContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.MD5Utils;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

public class LoginThirdPresenter extends LoginThirdContract.Presenter {

    private static final String TAG = "LoginThirdPresenter";

    public LoginThirdPresenter(LoginThirdContract.View view, Intent intent){
        super(view);

    }
    /**
     * Holds the random code on the third-party path and the SecVerify token on the phone path.
     * getUserinfo reads it later as the user's code.
     */
    String vode;

    /**
     * 获取验证码
     */
    @Override
    public void getRandomCode(PlatformDb platformDb) {
        // Captured once and passed to both getRandomCode and getThirdToken, so both requests carry
        // the same timestamp.
        Long timeInMillis =System.currentTimeMillis();
        addRx2Destroy(new RxSubscriber<RandomCodeBean>(Api.getRandomCode(platformDb.getUserId(),timeInMillis)) {
            @Override
            protected void _onNext(RandomCodeBean t) {
                // If the response has empty data, the chain stops here: no token request is made,
                // no navigation happens, and the auth page is not closed.
                if(!TextUtils.isEmpty(t.getData())){
                    vode = t.getData();
                    getThirdToken(platformDb,vode,timeInMillis);
                }
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                SecVerify.finishOAuthPage();
                // When AppManager reports MainActivity as already present, only this screen is
                // finished. Otherwise MainActivity is opened first, so the user lands on the main
                // screen instead of leaving the app.
                if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                    mView.finishActivity();
                }else {
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
            }

            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                SecVerify.finishOAuthPage();
                if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                    mView.finishActivity();
                }else {
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
            }
        });
    }
    /**
     * 手机号登录
     */
    @Override
    public void mobLogin(VerifyResult verifyResult) {
        addRx2Destroy(new RxSubscriber<UserAgain>(Api.mobLogin(verifyResult,mContext)) {
            @Override
            protected void _onNext(UserAgain t) {
                // Stores the verify token in vode so that getUserinfo saves it as the user's code.
                vode =verifyResult.getToken();
                // A User carrying only the new access token is saved before the profile request.
                // getUserinfo saves again with the full profile.
                User user = new User();
                user.setAccess_token(t.getAccess_token());
                user.save();
                // The openid is empty because phone login has no third-party user id.
                getUserinfo(t.getxUserId(),"",t.getAccess_token());
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                SecVerify.finishOAuthPage();
                if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                    mView.finishActivity();
                }else {
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
            }
        });
    }

    /**
     * The parameter vode holds the same value as the field, because getRandomCode assigns the
     * field before calling this method.
     */
    private void getThirdToken(PlatformDb platformDb, String vode, Long timeInMillis) {
        addRx2Destroy(new RxSubscriber<ThirdTokenBean>(Api.getThirdToken(platformDb,vode,timeInMillis)) {
            @Override
            protected void _onNext(ThirdTokenBean t) {
                SecVerify.finishOAuthPage();
                    // An account that is not bound to a phone number is sent to BindPhoneActivity
                    // with the platform user id and the code.
                    if (!t.isxUserBind()) {
                        //绑定手机
                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                        intent.putExtra("String1", platformDb.getUserId());
                        intent.putExtra("String2", LoginThirdPresenter.this.vode);
                        // Maps the platform name to a number: Wechat gives 1, QQ gives 2,
                        // SinaWeibo gives 3. Any other name adds no "int1" extra.
                        if ("Wechat".equals(platformDb.getPlatformNname())){
                            intent.putExtra("int1",1);
                        }else if ("QQ".equals(platformDb.getPlatformNname())){
                            intent.putExtra("int1",2);
                        }else if ("SinaWeibo".equals(platformDb.getPlatformNname())){
                            intent.putExtra("int1",3);
                        }
                        mContext.startActivity(intent);
                        mView.finishActivity();
                    } else {
                        // A bound account with an empty user id stops the chain: nothing is saved
                        // and no navigation happens.
                        if (!TextUtils.isEmpty(t.getxUserId())) {
                            User user = new User();
                            user.setAccess_token(t.getAccess_token());
                            user.save();
                            getUserinfo(t.getxUserId(),platformDb.getUserId(),t.getAccess_token());
                        }

                    }

            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                SecVerify.finishOAuthPage();
                if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                    mView.finishActivity();
                }else {
                mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
            }
        });
    }

    /**
     * Loads the profile for uuid, then completes the saved login state and moves on to getUserSig.
     */
    public void getUserinfo(String uuid,String openid,String access_token){
        addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(uuid)) {
            @Override
            protected void _onNext(User user) {
                // The fetched User does not carry the login credentials, so openid, the vode code
                // and the token are filled in before saving.
                user.setOpenid(openid);
                user.setCode(vode);
                user.setAccess_token(access_token);
                user.save();
                SecVerify.finishOAuthPage();
                // EventLoginResult is broadcast before the IM login, so subscribers see the
                // logged-in state even if the IM login later fails.
                RxBus.getInstance().send(new EventLoginResult());
                getUserSig();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                SecVerify.finishOAuthPage();
                if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                    mView.finishActivity();
                }else {
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
            }
        });
    }
    /**
     * Fetches the IM signature. Success hands it to loginIM, and failure ends the flow with the
     * same navigation as the other steps.
     */
    public void getUserSig(){
        addRx2Destroy(new RxSubscriber<String>(Api.getUserSig()) {
            @Override
            protected void _onNext(String userSig) {
                    SecVerify.finishOAuthPage();
                    loginIM(userSig);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                SecVerify.finishOAuthPage();
                if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                    mView.finishActivity();
                }else {
                    mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
            }
        });
    }
    /**
     * Logs into the IM SDK using the MD5 of the saved user's uuid as the IM user id. Success, IM
     * error and a disconnected SDK all end with the same navigation, so login completes even
     * without IM.
     */
    public void loginIM(String userSig){
        User user = User.load();
        // When the IM SDK is not connected, the IM login is skipped entirely and only the
        // navigation runs.
        if (NetWorkUtils.sIMSDKConnected) {
            TUIKit.login(MD5Utils.getMD5String(user.getUuid()), userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.d("TIM :", "onSuccess");
                    SecVerify.finishOAuthPage();
                    if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                        mView.finishActivity();
                    }else {
                        mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.d("TIM :", "onError:" + module + " ==== " + errCode + " ==== " + errMsg);
                    SecVerify.finishOAuthPage();
                    if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                        mView.finishActivity();
                    }else {
                        mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                    }
                }
            });
        }else {
            Log.d(TAG, "sIMSDKConnected错误");
            SecVerify.finishOAuthPage();
            if(AppManager.getInstance().checkActivity(MainActivity.class)) {
                mView.finishActivity();
            }else {
                mView.gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
            }
        }
    }
}
