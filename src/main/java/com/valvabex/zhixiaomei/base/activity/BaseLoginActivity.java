/*
 * Base activity for login-capable screens. onCreate picks a window and status-bar style from
 * overridable flags and inflates the subclass layout, inside a shared title-bar wrapper when a bar
 * is wanted. It then binds views, registers with AppManager and runs the subclass hooks initMVP,
 * initUI, initView and initData in that order. One lazily created PromptDialog serves the loading
 * and warning helpers and is dropped in onStop. Login goes through SecVerify: modForeLogin
 * pre-verifies, modPhoneLogin opens the one-tap page with extra buttons, and Login authorizes
 * through ShareSDK, with outcomes reported to the optional LoginUtilsListener.
 */
package com.valvabex.zhixiaomei.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.luck.picture.lib.tools.ToastUtils;
import com.mob.MobSDK;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.CustomViewClickListener;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.mob.tools.utils.ResHelper;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.mvp.activity.LoginActivity;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.utils.DisplayUtils;
import com.valvabex.zhixiaomei.utils.StatusBarUtils;
import com.valvabex.zhixiaomei.widget.ToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import q.rorbin.badgeview.QBadgeView;

/**
 * P is the presenter type; subclasses assign mPresenter in initMVP, after which onCreate hands it
 * this activity as its context.
 */
public abstract class BaseLoginActivity<P extends APresenter> extends AppCompatActivity
        implements DialogInterface.OnCancelListener {

    protected P mPresenter;

    /**
     * Set to this in onCreate after view binding and null until then, so helpers that read it
     * (setActionBarHigh, bindBadgeview, showShare) must not run before that point.
     */
    protected Activity mContext;

    /**
     * Holds the binding made in onCreate; onDestroy unbinds it, which clears mToolbarLayout and
     * mIvBack.
     */
    protected Unbinder mUnbinder;
    // 是否销毁 Activity
    protected boolean mDestroy = false;
    /**
     * 构建何种样式的ActionBar布局
     *
     * @return true 显示ActionBar  false 不显示
     */
    protected boolean hasActionBar() {
        // Consulted only when fullScreen, isTranslucent and isTranslucentWithToolBar all return
        // false; returning false then uses the subclass layout alone with a colored status bar.
        return true;
    };

    /**
     * 布局文件中对应 需要添加的子布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 执行顺序在 initMvp() 之后
     */
    protected abstract void initView();

    /**
     * 初始化MVP架构
     */
    protected abstract void initMVP();

    /**
     * Last hook in onCreate, so views, listeners and the presenter are all in place when it runs.
     */
    protected abstract void initData();

    /**
     * 进行设置操作
     * 执行顺序在 initMVP() 之后， initView() 之前
     */
    protected void initUI() {
        // 绑定标题栏事件回调
        if (mToolbarLayout != null) {
            // The first listener routes to onBackClicked and the second to onMenuClicked, so
            // subclasses change behavior by overriding those methods.
            mToolbarLayout.setOnClickListener(v -> {
                onBackClicked();
            }, v -> {
                onMenuClicked();
            });
        }
        // 绑定 返回按钮
        if (mIvBack != null) {
            // base_iv_back, when the layout has one, triggers the same onBackClicked as the
            // toolbar.
            mIvBack.setOnClickListener(v -> onBackClicked());
        }
    }


    /**
     * Optional binding that stays null when the inflated layout lacks base_toolbar, which is why
     * every toolbar helper below checks for null and then does nothing.
     */
    @Nullable
    @BindView(R.id.base_toolbar)
    protected ToolbarLayout mToolbarLayout;
    @Nullable
    @BindView(R.id.base_iv_back)
    ImageView mIvBack;


    /**
     * 查找视图
     *
     * @param id
     * @param <T>
     * @return
     */
    protected <T extends View> T $(int id) {
        // The return type is inferred from the assignment, so a view of another type fails with
        // ClassCastException where the result is assigned, and an id not in the layout yields
        // null.
        return super.findViewById(id);
    }

    protected <T extends View> T $(View parent, int id) {
        return parent.findViewById(id);
    }

    public void setTitle(String title) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(title);
        }
    }

    public void setBackImage(int imageId) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setBackImage(imageId);
        }
    }

    public void setTitle(String title, @ColorInt int textColor) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(title, textColor);
        }
    }


    public void setBarBackgroundColor(@ColorInt int color) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setBackgroundColor(color);
        }
    }

    public void showBack() {
        if (mToolbarLayout != null) {
            mToolbarLayout.showBack();
        }
    }

    public void hideBack() {
        if (mToolbarLayout != null) {
            mToolbarLayout.hideBack();
        }
    }

    public void setActionBarHigh() {
        if (mToolbarLayout != null) {
            // Passes the status-bar height measured for mContext, which is only set once onCreate
            // has bound the views.
            mToolbarLayout.setActionBarHigh(DisplayUtils.getStatusBarHeight(mContext));
        }
    }

    public void showTextMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.showTextMenu();
        }
    }

    public void hideTextMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.hideTextMenu();
        }
    }

    public void setMenuText(String text, @ColorInt int textColor) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuText(text, textColor);
        }
    }

    public void showIconMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.showIconMenu();
        }
    }

    public void hideIconMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.hideIconMenu();
        }
    }

    public void setMenuIcon(int normalImageId, int pressedImageId) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuIcon(normalImageId, pressedImageId);
        }
    }

    public void hideToolbarLayout() {
        if (mToolbarLayout != null) {
            // GONE rather than INVISIBLE, so the toolbar also stops taking layout space.
            mToolbarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty by default; subclasses override it to react to the toolbar menu.
     */
    public void onMenuClicked() {

    }

    public void onBackClicked() {
        // The default back action closes this activity; override to intercept it.
        finish();
    }

    public void onFloatItemClicked(Object item) {

    }

    /**
     * Created from mContext in onCreate before initMVP, so every init hook can use it.
     */
    protected LayoutInflater layoutInflater;

    /**
     * Called in onCreate with the same Bundle, null on a fresh start, after views are bound but
     * before initMVP.
     */
    protected void onSavedInstanceStats(Bundle savedInstanceState) {

    }

    /**
     * 固定字体缩放比例，不随系统字体大小变化
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: with the system font scale at 1.3, the configuration is rewritten to 1.0 and
        // the metrics updated, so sp text renders as at the default scale; at 1.0 nothing is
        // rewritten.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first matching flag applies, in the order full screen, translucent, translucent
        // with toolbar, no action bar, default; a subclass returning true from both fullScreen and
        // isTranslucent gets full screen only.
        if (fullScreen()) { // 全屏
            // 隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(getLayoutId());

        } else if (isTranslucent()) { // 透明状态栏
            setContentView(getLayoutId());
            // The view from needOffsetViewId is looked up only after setContentView, so it must be
            // part of the subclass layout.
            StatusBarUtils.setTranslucentForImageView(this,
                    112, $(needOffsetViewId()));

        } else if (isTranslucentWithToolBar()) { // 透明状态栏带 back 和 title 的 actionbar
            // The wrapper is set first and createUI then inflates the subclass layout into it, so
            // the toolbar ids exist for the binding below.
            setContentView(R.layout.activity_base);
            createUI();
            StatusBarUtils.setTranslucentForImageView(this,
                    112, $(needOffsetViewId()));

        } else if (!hasActionBar()) { // 没有 actionbar
            setContentView(getLayoutId());
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.mercury_alpha_13));

        } else { // 有 back 和 title 的 actionbar
            setContentView(R.layout.activity_base);
            createUI();
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.mercury_alpha_13));
        }
        // Binding runs after every branch has set the content, so optional views such as the
        // toolbar are found when present; binding earlier would leave them null.
        mUnbinder = ButterKnife.bind(this);
        // Paired with popActivity in onDestroy.
        AppManager.getInstance().pushActivity(this);
        mContext = this;
        // 保存状态 并且 实例化  LayoutInflater
        onSavedInstanceStats(savedInstanceState);
        layoutInflater = LayoutInflater.from(mContext);
        // 初始化 MVP 架构
        initMVP();
        // Lets the presenter reach this activity; skipped if initMVP left mPresenter null.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // 进行一系列设置操作
        initUI();
        // 配置View 设置监听器等
        initView();
        // 加载初始化数据
        initData();
        // 初次加载
        mDestroy = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dropped, not just hidden, so the next showDialog or toast builds a fresh
        // one.
        if (promptDialog != null) {
            promptDialog.dismiss();
            promptDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroy = true;
        // 解绑 Presenter 函数
        if (mPresenter != null) {
            mPresenter.onDestroy();
            // Nulled after its onDestroy, so the null checks elsewhere skip the presenter from now
            // on.
            mPresenter = null;
        }
        // 解绑 ButterKnife
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // 出栈
        AppManager.getInstance().popActivity(this);
    }

    /**
     * 是否采用 沉浸式状态栏带 Back 和 Title
     */
    protected boolean isTranslucentWithToolBar() {
        return false;
    }

    /**
     * 是否采用 沉浸式状态栏
     */
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * 是否采用 全屏模式
     */
    protected boolean fullScreen() {
        return false;
    }

    /**
     * Read only in the two translucent modes of onCreate, where it names the view passed to
     * StatusBarUtils.
     */
    protected int needOffsetViewId() {
        return 0;
    }

    /**
     * Non-null from the call of showAlertDialog that builds a dialog until the next call dismisses
     * it.
     */
    private AlertDialog myDialog;

    protected void showAlertDialog(String title, String msg, String negative, @ColorRes int negativeColor, String positive, @ColorRes int positiveColor) {
        // Calls alternate: with no dialog one is built and shown with the given texts, while a
        // second call dismisses it and clears the field instead of showing new text, so two calls
        // in a row end with nothing shown.
        if (myDialog == null) {
            myDialog = new AlertDialog(this).builder();
            myDialog.setGone().setTitle(title)
                    .setMsg(msg)
                    .setNegativeButton(negative, negativeColor, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogNegativeListener();
                        }
                    }).setPositiveButton(positive, positiveColor, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPositiveListener();
                        }
                    }).show();
        } else {
            myDialog.dismiss();
            myDialog = null;
        }
    }

    /**
     * 使UI和逻辑分离
     */
    private void createUI() {
        // Requires activity_base to be the content view with a LinearLayout of id activity_base;
        // the subclass layout is appended to it as its last child.
        LinearLayout linearLayout = (LinearLayout) $(R.id.activity_base);
        View.inflate(this, getLayoutId(), linearLayout);
    }


    private PromptDialog promptDialog;

    /**
     * Required by OnCancelListener; does nothing here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }


    public void showDialog() {
        showDialog("正在加载...");
    }

    public void showDialog(String title) {
        // Built lazily and shared by both showDialog overloads and both toast helpers; onStop
        // discards it.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            // 设置自定义属性
            promptDialog.setViewAnimDuration(1000);
        }
        // Repeated calls reuse the same dialog and only change the loading text.
        promptDialog.showLoading(title);
    }

    protected boolean mIsRefresh = false;

    public void dismissDialog() {
        if (promptDialog != null) {
            // Hides the dialog but keeps the instance, unlike onStop.
            promptDialog.dismiss();
        }
    }

    public void toast(String text) {
        // Null or empty text shows nothing; the resource-id overload has no such check.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            // 设置自定义属性
            promptDialog.setViewAnimDuration(1000);
        }
        promptDialog.showWarn(text);
    }

    public void toast(int resId) {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            // 设置自定义属性
            promptDialog.setViewAnimDuration(1000);
        }
        promptDialog.showWarn(getString(resId));
    }

    public void gotoActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * finish runs right after startActivity, so the new screen opens and this one leaves the back
     * stack.
     */
    public void gotoActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public void finishActivity() {
        finish();
    }

    protected QBadgeView mBadgeView;

    /**
     * 显示圆点数字
     *
     * @param number 多少条
     */
    public void bindBadgeview(View view, String number) {
        if (mBadgeView == null) {
            // Only the first call binds the badge to a view; later calls make it visible again and
            // change the text on that same view, so their view argument is not used.
            mBadgeView = new QBadgeView(mContext);
            mBadgeView.bindTarget(view).setBadgeText(number);
        } else {
            mBadgeView.setVisibility(View.VISIBLE);
            mBadgeView.setBadgeText(number);
        }
    }

    protected String type;

    public void showShare(String title, String content, String imgUrl, String webUrl) {
        type = "share";
        OnekeyShare oks = new OnekeyShare();
        // 标题
        oks.setTitle(title);
        // 标题的网络链接
        oks.setTitleUrl(webUrl);
        // 分享文本
        oks.setText(content);
        // 图片的网络路径
        oks.setImageUrl(imgUrl);
        // Opens the share panel with the given title, text, image URL and link; mContext must
        // already be set, so call it after onCreate.
        oks.show(mContext);
    }

    /**
     * Login outcomes: verifyResult on a successful one-tap verification, onUnableLogin when
     * pre-verification or verification fails, onCancel when the user cancels or picks the phone
     * login screen, and onBackDate with stored platform data when a platform is already
     * authorized.
     */
    public interface LoginUtilsListener {
        void verifyResult(VerifyResult result);

        void onUnableLogin();

        void onCancel();

        void onBackDate(PlatformDb db);
    }

    /**
     * Optional; every call site checks it for null, so without a listener these outcomes are
     * simply not delivered.
     */
    protected LoginUtilsListener loginUtilsListener;

    public void setLoginUtilsListener(LoginUtilsListener loginUtilsListener) {

        this.loginUtilsListener = loginUtilsListener;
    }

    protected long times = 0;

    /**
     * 获取当前时间的秒数
     *
     * @return
     */
    protected long getTimes() {
        // Integer division drops the milliseconds, e.g. 12,345 ms gives 12; the result is also
        // kept in times.
        times = System.currentTimeMillis() / 1000;
        return times;
    }

    public void modForeLogin(Context context, PlatformActionListener platformActionListener) {
        // Reports privacy policy consent to MobSDK before any verification call.
        MobSDK.submitPolicyGrantResult(true, null);
        // The login page stays open until finishOAuthPage() is called. The WeChat, QQ and Weibo
        // buttons call it.
        SecVerify.autoFinishOAuthPage(false);
        // Pre-verification must succeed before the one-tap page opens: on success modPhoneLogin
        // continues, and on failure the listener hears onUnableLogin and the exception message
        // appears as a toast.
        SecVerify.preVerify(new OperationCallback() {
            @Override
            public void onComplete(Object data) {
                modPhoneLogin(context, platformActionListener);
            }

            @Override
            public void onFailure(VerifyException e) {
                if (loginUtilsListener != null) {
                    loginUtilsListener.onUnableLogin();
                }
                ToastUtils.s(context, e.getMessage());
            }
        });
        // Applied right after preVerify is started rather than inside its callback; hides the
        // switch-account option and sets the login button's background and label.
        UiSettings uiSettings = new UiSettings.Builder()
                .setLoginBtnImgId(R.drawable.shape_colorchange_20_dark)
                .setLoginBtnTextId("本机号码一键登录")
                .setSwitchAccHidden(true)
                .build();
        SecVerify.setUiSettings(uiSettings);
    }

    public void modPhoneLogin(Context context, PlatformActionListener platformActionListener) {
        // Inflated with no parent, so its layout params are set explicitly: centered horizontally
        // and 80 dp, converted to pixels, above the bottom of the page.
        View customView = LayoutInflater.from(context).inflate(R.layout.view_login, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = ResHelper.dipToPx(context, 80);
        customView.setLayoutParams(layoutParams);
        LinearLayout loginPhone = customView.findViewById(R.id.login_phone);
        LinearLayout loginWx = customView.findViewById(R.id.login_wx);
        LinearLayout loginQq = customView.findViewById(R.id.login_qq);
        LinearLayout loginWb = customView.findViewById(R.id.login_wb);
        loginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginActivity and reports onCancel; unlike the other buttons it does not
                // call finishOAuthPage.
                context.startActivity(new Intent(context, LoginActivity.class));
                if (loginUtilsListener != null) {
                    loginUtilsListener.onCancel();
                }
            }
        });
        loginWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login runs before the page closes; with a valid stored authorization Login
                // answers through onBackDate instead of platformActionListener.
                Login(Wechat.NAME, platformActionListener);
                SecVerify.finishOAuthPage();
            }
        });
        loginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login(QQ.NAME, platformActionListener);
                SecVerify.finishOAuthPage();
            }
        });
        loginWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login(SinaWeibo.NAME, platformActionListener);
                SecVerify.finishOAuthPage();
            }
        });
        //用于存放自定义控件视图
        List<View> customViewList = new ArrayList<View>();
        customViewList.add(customView);
        // Registers the view with the one-tap page; the shared click listener is empty because
        // each button has its own listener above.
        CustomUIRegister.addCustomizedUi(customViewList, new CustomViewClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // onComplete, onUserCanceled and onFailure reach the listener. onOtherLogin only
        // logs.
        SecVerify.verify(new VerifyCallback() {

            @Override
            public void onOtherLogin() {
                Log.d("json", "1");
            }

            @Override
            public void onUserCanceled() {
                Log.d("json", "1");
                if (loginUtilsListener != null) {
                    loginUtilsListener.onCancel();
                }
            }

            @Override
            public void onComplete(VerifyResult data) {
                // Only the raw verification result is handed over; turning it into a login is left
                // to the listener.
                if (loginUtilsListener!=null){
                    loginUtilsListener.verifyResult(data);
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                Log.d("json", "1");
                if (loginUtilsListener != null) {
                    loginUtilsListener.onUnableLogin();
                }
            }
        });
    }

    public void Login(String platformName, PlatformActionListener platformActionListener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // A stored session counts only if it is valid and has a user id, and then
        // platformActionListener is never set or called; a valid session with a null user id falls
        // through to a fresh authorization.
        if (platform.isAuthValid() && platform.getDb().getUserId() != null) {//已经授权，直接返回授权信息
            if (loginUtilsListener != null) {
                loginUtilsListener.onBackDate(platform.getDb());
            }
            return;
        }
        // Set before showUser so the authorization results reach this listener.
        platform.setPlatformActionListener(platformActionListener); // 设置授权事件回调
        // 授权并获取用户信息
        platform.showUser(null);

    }

    /**
     * Called by the positive button of showAlertDialog; empty by default.
     */
    protected void dialogPositiveListener() {
    }

    /**
     * Called by the negative button of showAlertDialog; empty by default.
     */
    protected void dialogNegativeListener() {
    }
}
