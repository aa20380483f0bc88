/*
 * Hosts the app's four-tab home screen and the work behind it. initView starts repeating location
 * updates, gives each tab its fragment, adds all four fragments to one container, and registers
 * RxBus listeners and a MobPush receiver. initData then requests runtime permissions, and a
 * READ_EXTERNAL_STORAGE grant starts cache cleanup and a version check, which may end in
 * showUpdateDialog and a bound download service. Location fixes that have a city are stored in
 * Constant.ADDRESS_INFO and sent on RxBus. The add button opens a popup whose three entries open
 * an image picker, and onActivityResult passes the picked media to one of three upload screens,
 * chosen by request code.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.Living.roomutil.MLVBLiveRoom;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventGetAddressResult;
import com.valvabex.zhixiaomei.event.EventUnbindService;
import com.valvabex.zhixiaomei.event.JumpToFind;
import com.valvabex.zhixiaomei.mvp.contract.MainContract;
import com.valvabex.zhixiaomei.mvp.fragment.ConsultFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MeFragment;
import com.valvabex.zhixiaomei.mvp.fragment.ShoppingFragment;
import com.valvabex.zhixiaomei.mvp.presenter.MainPresenter;
import com.valvabex.zhixiaomei.permissions.RxPermissions;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.service.DownApkService;
import com.valvabex.zhixiaomei.service.MyConn;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.utils.PermissionsUtils;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.valvabex.zhixiaomei.widget.MainTabView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity<MainContract.Presenter>
        implements SceneRestorable, MainContract.View, MainTabView.TabClickListener, AMapLocationListener {

    @BindView(R.id.tab_one)
    protected MainTabView mTabOne;
    @BindView(R.id.tab_two)
    protected MainTabView mTabTwo;
    @BindView(R.id.tab_three)
    protected MainTabView mTabThree;
    @BindView(R.id.tab_four)
    protected MainTabView mTabFour;
    @BindView(R.id.add_btn)
    ImageView addBtn;

    private FragmentManager mFragmentManager;
    /**
     * The tab whose fragment is currently shown. It starts as mTabOne. showFragment compares the
     * tapped tab against it to skip a reselect, and clears its selected state before switching.
     */
    private MainTabView mCurrentTab;

    /**
     * These three codes go to the image picker and come back in onActivityResult, where each one
     * picks its upload screen.
     */
    private static final int REQUEST_POST_CODE = 1001; // 说说
    private static final int REQUEST_DIARY_CODE = 1002; // 日记
    private static final int REQUEST_QUEST_CODE = 1003; // 提问

    Disposable mDisposable;
    private User user;
    /**
     * Set by the first back press and cleared by a 3-second timer. A second press while it is true
     * ends the process.
     */
    private boolean mExit = false;

    /**
     * Subscription that waits for EventUnbindService after a download starts. closeDisposable
     * disposes it and nulls it.
     */
    private Disposable mDownApkDisposable;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private boolean isFirstStart = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        //初始化定位
        mlocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        // Address fields are requested because onLocationChanged only stores and publishes fixes
        // whose city is non-empty.
        mLocationOption.setNeedAddress(true);  // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();

        intent = getIntent();

        // Only the home tab is passed true here, and it is the same tab that becomes mCurrentTab
        // below.
        mTabOne.bindData(R.drawable.selector_main, "首页", new MainFragment(), true, this, null);
        mTabTwo.bindData(R.drawable.selector_shop, "商城", new ShoppingFragment(), false, this, null);
        mTabThree.bindData(R.drawable.selector_message, "附近", new ConsultFragment(), false, this, null);
        mTabFour.bindData(R.drawable.selector_me, "我的", new MeFragment(), false, this, null);

        // 将所有fragment都加入到缓存中
        mFragmentManager = getSupportFragmentManager();
        // Each fragment is added and shown in its own transaction, and the home fragment is added
        // last. All four stay shown until the first showFragment call hides them.
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        mFragmentManager.beginTransaction().add(R.id.fl_container, mTabTwo.getFragment()).show(mTabTwo.getFragment()).commitAllowingStateLoss();
        mFragmentManager.beginTransaction().add(R.id.fl_container, mTabThree.getFragment()).show(mTabThree.getFragment()).commitAllowingStateLoss();
        mFragmentManager.beginTransaction().add(R.id.fl_container, mTabFour.getFragment()).show(mTabFour.getFragment()).commitAllowingStateLoss();
        mFragmentManager.beginTransaction().add(R.id.fl_container, mTabOne.getFragment()).show(mTabOne.getFragment()).commitAllowingStateLoss();

        mCurrentTab = mTabOne;
        // When EventGetAddressResult arrives, the interval drops from 3000 ms to 800 ms for
        // quicker fixes. onLocationChanged sets it back after the next fix that has a city. The
        // client is stopped before the option is changed and restarted after it, so the new
        // interval takes effect. Errors go to an empty handler.
        mDisposable = RxBus.getInstance().register(EventGetAddressResult.class).subscribe(
                eventGetAddressResult -> {
                    mlocationClient.stopLocation();
                    mLocationOption.setInterval(800);
                    mlocationClient.setLocationOption(mLocationOption);
                    mlocationClient.startLocation();

                },
                throwable -> {
                }
        );
        // JumpToFind always leads back to the home tab. If that tab is already current,
        // showFragment returns without doing anything.
        mDisposable = RxBus.getInstance().register(JumpToFind.class).subscribe(
                jumptofind -> {
                    showFragment(mTabOne);
                },
                throwable -> {

                }
        );
        // Only alias callbacks and received notifications are logged; the other callbacks have
        // empty bodies.
        MobPush.addPushReceiver(new MobPushReceiver() {

            @Override
            public void onAliasCallback(final Context context,
                                        final String alias, final int code, final int opertion) {
                Log.d("alias", alias);
            }

            @Override
            public void onTagsCallback(Context context, String[] strings, int i, int i1) {

            }

            @Override
            public void onCustomMessageReceive(final Context context,
                                               final MobPushCustomMessage message) {

            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {

            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                Log.d("onNotifyMessageReceive","onNotifyMessageReceive");
            }
        });
    }

    @Override
    protected void initData() {
        // Permission results arrive asynchronously, so loading the user and the calls below do not
        // wait for them.
        getPermissions();
        user = User.load();
        // The live room singleton and the coupons offered on the home screen are only for a
        // logged-in user.
        if (user.getIsLogin()) {
            MLVBLiveRoom.sharedInstance(mContext);
            mPresenter.appHomeList();
        }
    }

    @Override
    public void tabClick(MainTabView mainTabView) {
        showFragment(mainTabView);
    }

    /**
     * Hides all four fragments and shows the chosen one in a single transaction, so only one stays
     * visible. A fragment that isAdded reports as not attached is added before it is shown.
     * Example: with mTabOne current, a tap on tab three hides all four, deselects mTabOne, shows
     * the ConsultFragment and selects tab three.
     */
    private void showFragment(MainTabView view) {
        // 切换时 fragment相同直接返回
        if (view == mCurrentTab) {
            return;
        }
        // 切换时隐藏全部 fragment
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(mTabOne.getFragment());
        transaction.hide(mTabTwo.getFragment());
        transaction.hide(mTabThree.getFragment());
        transaction.hide(mTabFour.getFragment());
        // 取消之前 tab 的选中
        mCurrentTab.setSelected(false);
        // 显示新的 fragment
        Fragment newFragment = view.getFragment();
        if (newFragment.isAdded()) {
            transaction.show(newFragment);
        } else {
            transaction.add(R.id.fl_container, newFragment).show(newFragment);
        }
        transaction.commitAllowingStateLoss();

        // mCurrentTab is updated after the commit, so a second tap on the same tab hits the early
        // return.
        view.setSelected(true);
        mCurrentTab = view;
    }

    @Override
    public void onBackPressed() {
        // 程序如果正在退出 再次按返回键强制退出
        if (mExit) {
            // System.exit ends the process at once, so the location client is released here first.
            mlocationClient.onDestroy();
            System.exit(0);
        } else {
            mExit = true;
            toast("再按返回键退出");
            // Three seconds after the first press the flag resets, so a later single press shows
            // the toast again instead of exiting.
            Flowable.timer(3, TimeUnit.SECONDS).subscribe(aLong -> mExit = false);
        }
    }

    /**
     * isMandatory picks the negative button. "退出" exits through AppManager, while "下次再说" only
     * closes the dialog. Because the dialog cannot be cancelled, back or an outside touch does not
     * close it, and one of the two buttons must be chosen.
     */
    @Override
    public void showUpdateDialog(boolean isMandatory, String updateExplain, String downUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本");
        builder.setMessage(updateExplain);
        builder.setPositiveButton("下载", (dialog, which) -> {
            dialog.dismiss();
            downApk(downUrl);
        });
        builder.setNegativeButton(isMandatory ? "退出" : "下次再说", (dialog, which) -> {
            dialog.dismiss();
            if (isMandatory) {
                // 强制更新 点退出
                AppManager.getInstance().exit();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }


    /**
     * Binds DownApkService rather than starting it, and passes the URL under the key "String1".
     * The MyConn instance is captured by the lambda below, which hands that same connection to
     * unbindService when EventUnbindService arrives.
     */
    private void downApk(String url) {
        MyConn conn = new MyConn(this); // 服务建立者
        // 告诉意图对象，要开启的服务
        Intent intent = new Intent(this, DownApkService.class);
        // 往意图中放参数
        intent.putExtra("String1", url);
        // 第一个参数表示意图
        // 第二个参数 服务连接器，绑定监听服务的状态，当服务绑定成功之后会执行另外一个方法
        // 第三个参数，允许服务自动创建
        bindService(intent, conn, Service.BIND_AUTO_CREATE);

        // 接收服务关闭的广播，然后解绑服务，避免绑定服务泄露
        mDownApkDisposable = RxBus.getInstance().register(EventUnbindService.class).subscribe(
                eventUnbindService -> {
                    // 解绑服务
                    unbindService(conn);
                    // 释放资源
                    closeDisposable();
                },
                throwable -> {

                }
        );
    }


    /**
     * The null and disposed checks make a repeated call do nothing. Nulling the field lets a later
     * download register a new subscription.
     */
    private void closeDisposable() {
        if (mDownApkDisposable != null && !mDownApkDisposable.isDisposed()) {
            mDownApkDisposable.dispose();
            mDownApkDisposable = null;
        }
    }


    /**
     * 需要在代码中申请运行权限的要在这里申请
     * 需要用到的权限参考PermissionsUtils.APP
     */
    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result for each permission in PermissionsUtils.APP. Only a grant
        // of READ_EXTERNAL_STORAGE leads to cache deletion and the version check, so denying it
        // skips both. Results for the other permissions are ignored.
        rxPermissions.requestEach(PermissionsUtils.APP)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // 申请读写权限, 进入应用才删除缓存的文件
                            mPresenter.deleteFile();
                            // 校验版本更新
                            mPresenter.versionPush();
                        }
                    }
                }, throwable -> {
                    //申请权限错误
                });
    }


    @OnClick({R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                // The icon stays rotated 45 degrees while the popup is open; the onDismiss
                // listener below turns it back to 0.
                addBtn.animate().rotation(45);
                layoutInflater = LayoutInflater.from(this.mContext);
                // The layout is inflated anew with a null parent on every click, so each tap
                // builds a new popup with new listeners.
                View layoutView = layoutInflater.inflate(R.layout.layout_main_release, null);

                //说说
                LinearLayout btnPost = layoutView.findViewById(R.id.btn_post);
                btnPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user is reloaded on each tap so that a login done after the popup
                        // opened is seen. An empty uuid opens the login screen and leaves the
                        // popup open.
                        user = User.load();
                        if (!TextUtils.isEmpty(user.getUuid())) {
                            // REQUEST_POST_CODE makes onActivityResult open UploadPostActivity
                            // with the picked media.
                            PictureSelectorUtils.getImageMultipleOption(mContext, 9, REQUEST_POST_CODE);
                            mNormalPopup.dismiss();
                        } else {
                            startActivity(new Intent(mContext, LoginThirdActivity.class));
                        }
                    }
                });

                //日记
                LinearLayout btnDiary = layoutView.findViewById(R.id.btn_diary);
                btnDiary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        user = User.load();
                        if (!TextUtils.isEmpty(user.getUuid())) {
                            // REQUEST_DIARY_CODE leads to UploadDiaryActivity in onActivityResult.
                            PictureSelectorUtils.getImageMultipleOption(mContext, 3, REQUEST_DIARY_CODE);
                            mNormalPopup.dismiss();
                        } else {
                            startActivity(new Intent(mContext, LoginThirdActivity.class));
                        }
                    }
                });

                //提问
                LinearLayout btnQuest = layoutView.findViewById(R.id.btn_quest);
                btnQuest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        user = User.load();
                        if (!TextUtils.isEmpty(user.getUuid())) {
                            // REQUEST_QUEST_CODE leads to UploadQuestActivity in onActivityResult.
                            PictureSelectorUtils.getImageMultipleOption(mContext, 3, REQUEST_QUEST_CODE);
                            mNormalPopup.dismiss();
                        } else {
                            startActivity(new Intent(mContext, LoginThirdActivity.class));
                        }
                    }
                });

                // 使View以及View的子View在对应皮肤下使用相应的颜色值
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                QMUISkinHelper.setSkinValue(layoutView, builder);
                builder.release();

                // mNormalPopup is replaced on every add-button click. The entry listeners above
                // run only after this assignment, so they dismiss the current popup. dp2px turns
                // the dp margins and offsets into pixels for the current screen.
                mNormalPopup = QMUIPopups.popup(mContext, -1)
                        .preferredDirection(1)
                        .view(layoutView)
                        .skinManager(QMUISkinManager.defaultInstance(mContext))  // 提供皮肤值来源
                        .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 20))
                        .offsetX(QMUIDisplayHelper.dp2px(mContext, 20))
                        .offsetYIfBottom(QMUIDisplayHelper.dp2px(mContext, 5))
                        .shadow(true)
                        .arrow(true)
                        .animStyle(3)
                        .onDismiss(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                addBtn.animate().rotation(0);
                            }
                        })
                        .show(addBtn);
                break;
        }
    }


    /**
     * Holds the launch intent from initView, and is later overwritten by each upload intent that
     * onActivityResult builds.
     */
    private Intent intent;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 and a non-empty city is stored and published. A failure is
        // logged with its code and info, and leaves Constant.ADDRESS_INFO unchanged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                    // The fix is shared in two ways: through the static Constant field and as an
                    // AMapLocation object sent on RxBus.
                    Constant.ADDRESS_INFO = aMapLocation;
                    RxBus.getInstance().send(aMapLocation);
                    // The interval is only 800 when an EventGetAddressResult has arrived. Example:
                    // the event sets 800, the next fix with a city reaches this line, and the
                    // client restarts with 3000.
                    if (mLocationOption.getInterval() == 800) {
                        mlocationClient.stopLocation();
                        mLocationOption.setInterval(3000);
                        mlocationClient.setLocationOption(mLocationOption);
                        mlocationClient.startLocation();
                    }

                    Log.d("定位成功:", "城市:" + aMapLocation.getCity());
                    Log.d("定位成功:", "城区:" + aMapLocation.getDistrict());
                    aMapLocation.getLocationType();
                    aMapLocation.getAccuracy();
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);
                }
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    // 上传的视频，照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, before any parsing. For an OK result,
        // obtainMultipleResult reads the media list out of data.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 图片、视频、音频选择结果回调
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

        // Codes other than these three do nothing.
        switch (requestCode) {
            case REQUEST_POST_CODE:
                if (data != null) {
                    intent = new Intent(this.mContext, UploadPostActivity.class);
                    // The media list is cast to ArrayList so it can go in as a parcelable list
                    // extra under the key "bean".
                    intent.putParcelableArrayListExtra("bean", (ArrayList<? extends Parcelable>) images);
                    startActivity(intent);
                }
                break;
            case REQUEST_DIARY_CODE:
                if (data != null) {
                    intent = new Intent(this.mContext, UploadDiaryActivity.class);
                    intent.putParcelableArrayListExtra("bean", (ArrayList<? extends Parcelable>) images);
                    startActivity(intent);
                }
                break;
            case REQUEST_QUEST_CODE:
                if (data != null) {
                    intent = new Intent(this.mContext, UploadQuestActivity.class);
                    intent.putParcelableArrayListExtra("bean", (ArrayList<? extends Parcelable>) images);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The location client is released before the process is terminated. A configuration change
        // recreates the screen instead, so the process stays then.
        mlocationClient.onDestroy();
        if (!isChangingConfigurations()) {
            System.exit(0);
        }
        super.onDestroy();
    }

    /**
     * A single popup field shared by the three entry listeners, which dismiss it.
     */
    private QMUIPopup mNormalPopup;
    private LayoutInflater layoutInflater;

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched again on each resume, including on return from the login or
        // upload screens, but only while the user is logged in.
        if (User.load().getIsLogin()) {
            mPresenter.getUserinfo();
        }

    }

    /**
     * MobLink calls this with restored scene data. It asks AppManager to finish WelcomeActivity,
     * then saves a new User that has only the invite code taken from the scene's "code" param set.
     * The local user here shadows the field.
     */
    @Override
    public void onReturnSceneData(Scene scene) {
        Log.d("Scene", "onReturnSceneData");
        AppManager.getInstance().finishActivity(WelcomeActivity.class);
        String inviteCode = (String) scene.params.get("code");
        User user = new User();
        user.setBeShareInviteCode(inviteCode);
        user.save();
        Log.d("Scene", "inviteCode+++++++" + inviteCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new intent, which
        // MobLink.updateNewIntent then reads.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }
}
