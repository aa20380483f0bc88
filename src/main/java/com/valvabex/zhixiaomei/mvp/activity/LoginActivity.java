/*
 * Runs the login screen, which offers phone-plus-SMS-code login or WeChat, QQ and Weibo login
 * through ShareSDK, and every path first requires the agreement checkbox to be ticked. The
 * LoginPresenter is built with this view and the launching Intent. It reads the phone, SMS code
 * and invite code back through the View getters, and it drives the get-code button through
 * setBtnCodeEnable and setBtnCodeText. Text watchers on the phone and code fields cut input to
 * each field's max length and switch the login button between a dark and a light background. A
 * third-party login either reuses a still-valid authorization or authorizes afresh, and in both
 * cases it hands the platform's PlatformDb to mPresenter.getRandomCode.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.luck.picture.lib.tools.ToastUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.LoginContract;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;
import com.valvabex.zhixiaomei.mvp.presenter.LoginPresenter;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.tv_userAgreement)
    QMUISpanTouchFixTextView tvUserAgreement;
    @BindView(R.id.et_phone)
    SingleClearEditView etPhone;
    @BindView(R.id.et_code)
    SingleClearEditView etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.et_invitationcode)
    SingleClearEditView etInvitationcode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Highlight colours for the clickable agreement and privacy spans built by generateSp.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private AlertDialog myDialog;

    @Override
    protected void initMVP() {
        // The presenter receives the launching Intent as well as this view.
        mPresenter = new LoginPresenter(this,getIntent());
    }

    @Override
    protected void initView() {
        // Both colours must be read before generateSp runs at the setText below, because each span
        // captures them when it is constructed.
        highlightTextNormalColor = ContextCompat.getColor(mContext, R.color.app_color_blue_2);
        highlightTextPressedColor = ContextCompat.getColor(mContext, R.color.app_color_blue_2_pressed);
        hideToolbarLayout();
        Log.d("json", FileUtils.getSignMd5Str(mContext));

        // Lets the QMUI text view route touches to the QMUITouchableSpan objects, so the agreement
        // links can be clicked.
        tvUserAgreement.setMovementMethodDefault();
        tvUserAgreement.setText(generateSp(getResources().getString(R.string.permissions_str)));
        // Keeps the clear icon, the length limit and the login button's look in step with the SMS
        // code field.
        etCode.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int currentLength = editable.length();
                // The clear icon shows only while the field has text.
                if (currentLength == 0) {
                    etCode.getmIvClear().setVisibility(View.GONE);
                } else {
                    etCode.getmIvClear().setVisibility(View.VISIBLE);
                }
                // A max length of 0 means no limit, and the method returns here, so in that case
                // the login button background is not updated either.
                if (etCode.getmMaxLength() == 0) {
                    return;
                }
                // Example: with a max length of 6, pasting "1234567" gives "123456" with the
                // cursor at 6. setText fires this watcher again with length 6, so the cut happens
                // only once.
                if (currentLength > etCode.getmMaxLength()) {
                    String newStr = editable.toString().substring(0, etCode.getmMaxLength());
                    etCode.getEditText().setText(newStr);
                    etCode.getEditText().setSelection(etCode.getmMaxLength());
                }
                // Only the background changes, dark when both phone and code are non-empty and
                // light otherwise; the button's enabled state is never touched.
                if (!TextUtils.isEmpty(etCode.getText()) && !TextUtils.isEmpty(etPhone.getText())) {
                    btnLogin.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }
        });
        // Mirrors the code-field watcher for the phone field; both watchers check both fields, so
        // editing either one refreshes the login button.
        etPhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int currentLength = editable.length();
                if (currentLength == 0) {
                    etPhone.getmIvClear().setVisibility(View.GONE);
                } else {
                    etPhone.getmIvClear().setVisibility(View.VISIBLE);
                }
                if (etPhone.getmMaxLength() == 0) {
                    return;
                }
                if (currentLength > etPhone.getmMaxLength()) {
                    String newStr = editable.toString().substring(0, etPhone.getmMaxLength());
                    etPhone.getEditText().setText(newStr);
                    etPhone.getEditText().setSelection(etPhone.getmMaxLength());
                }
                if (!TextUtils.isEmpty(etCode.getText()) && !TextUtils.isEmpty(etPhone.getText())) {
                    btnLogin.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                }
            }
        });
    }

    /**
     * Makes every occurrence of the user-agreement phrase and of the privacy-policy phrase in
     * content clickable, and each link opens its own page. Example: if the agreement phrase starts
     * at index 2, its span covers [2, 6) and the search resumes at 6.
     */
    private SpannableString generateSp(String content) {
        SpannableString string = new SpannableString(content);
        int clickStart = 0;
        int clickEnd = 0;
        // The loop ends because clickStart moves past each match, so indexOf eventually returns
        // -1.
        while (true) {
            final int start = content.indexOf("用户协议", clickStart);
            if (start <= -1) {
                break;
            }
            clickStart = start + "用户协议".length();
            int finalClickEnd = clickStart;
            string.setSpan(new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    // Opens the page of type "userAgreement" through JumpUtils.
                    JumpUtils.gotoAllTypeActivity(mContext, "userAgreement", 0);

                }
            }, start, finalClickEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The privacy loop keeps its own cursor, clickEnd, which starts at 0, so it scans the
        // whole string no matter where the agreement phrases were found.
        while (true) {
            final int start = content.indexOf("隐私政策", clickEnd);
            if (start <= -1) {
                break;
            }
            clickEnd = start + "隐私政策".length();
            int finalClickEnd = clickEnd;
            string.setSpan(new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    JumpUtils.gotoAllTypeActivity(mContext, "privacyAgreement", 0);
                }
            }, start, finalClickEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    /**
     * Single handler for all six clickable views; LoginActivity_ViewBinding forwards each click
     * here.
     */
    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_login, R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving by the back arrow only finishes when AppManager reports MainActivity;
                // otherwise it opens MainActivity and finishes, so leaving always lands on
                // MainActivity.
                if (AppManager.getInstance().checkActivity(MainActivity.class)) {
                    finishActivity();
                } else {
                    gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
                }
                break;
            case R.id.btn_get_code:
                mPresenter.getSMSCode();
                break;
            case R.id.btn_login:
                // The loading dialog is shown before the request starts; on the third-party paths,
                // mPlatformActionListener dismisses it on error or cancel.
                if (checkbox.isChecked()) {
                    showDialog();
                    mPresenter.loginBySmsCode();
                } else {
                    ToastUtils.s(mContext, "请先阅读并勾选用户协议和隐私政策");
                }

                break;
            case R.id.ll_wechat:
                if (checkbox.isChecked()) {
                    showDialog();
                    Login(Wechat.NAME, mPlatformActionListener);
                } else {
                    ToastUtils.s(mContext, "请先阅读并勾选用户协议和隐私政策");
                }
                break;
            case R.id.ll_qq:
                if (checkbox.isChecked()) {
                    showDialog();
                    Login(QQ.NAME, mPlatformActionListener);
                } else {
                    ToastUtils.s(mContext, "请先阅读并勾选用户协议和隐私政策");
                }
                break;
            case R.id.ll_weibo:
                if (checkbox.isChecked()) {
                    showDialog();
                    Login(SinaWeibo.NAME, mPlatformActionListener);
                } else {
                    ToastUtils.s(mContext, "请先阅读并勾选用户协议和隐私政策");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Callback for ShareSDK authorization. Success passes the platform's stored PlatformDb to the
     * presenter, while error and cancel both dismiss the loading dialog, and error also shows a
     * toast with the exception text.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("onComplete", "登录成功");
            PlatformDb platformDb = platform.getDb();
            mPresenter.getRandomCode(platformDb);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("onError", "" + throwable.toString());
            Log.e("onError", "登录失败" + throwable.toString());
            ToastUtils.s(mContext, "登录失败" + throwable.toString());
            dismissDialog();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e("onCancel", "登录取消");
            dismissDialog();
        }
    };


    /**
     * When the platform already holds a valid authorization with a user id, the SDK round trip is
     * skipped and the stored PlatformDb goes straight to the presenter. Otherwise the listener is
     * registered first so that authorize and showUser report back through it; showUser(null) asks
     * for the authorized account's own profile.
     */
    private void Login(String platform, PlatformActionListener listener) {
        Platform platformApi = ShareSDK.getPlatform(platform);
        if (platformApi.isAuthValid() && platformApi.getDb().getUserId() != null) {
            mPresenter.getRandomCode(platformApi.getDb());
        } else {
            platformApi.setPlatformActionListener(listener);
            platformApi.authorize();
            platformApi.showUser(null);
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText();
    }

    @Override
    public void setBtnCodeEnable(boolean enable) {
        btnGetCode.setEnabled(enable);
    }

    @Override
    public void setBtnCodeText(String text) {
        btnGetCode.setText(text);
    }

    @Override
    public String getVerCode() {
        return etCode.getText();
    }

    @Override
    public String getInviteCode() {
        // Picks the invite code in this order: the typed field, then the stored user's
        // beShareInviteCode, then an empty string. User.load() is called even when the field is
        // filled.
        User user = User.load();
        if (!TextUtils.isEmpty(etInvitationcode.getText())) {
            return etInvitationcode.getText();
        } else if (!TextUtils.isEmpty(user.getBeShareInviteCode())) {
            return user.getBeShareInviteCode();
        } else {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow in onViewClicked, with the test inverted.
        if (!AppManager.getInstance().checkActivity(MainActivity.class)) {
            gotoActivityAndFinish(new Intent(mContext, MainActivity.class));
        } else {
            finishActivity();
        }
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through LoginActivity_ViewBinding; it
        // needs the content view in place, which is why it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }
}
