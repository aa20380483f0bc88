/*
 * Builds the settings menu and keeps it in step with values loaded later: cache size, app version
 * and real-name status. mMenus is the shared state; getMenus refills it, and the other methods
 * find a row by its label text, change it in place, then call updateItem with that index. getMenus
 * must therefore run before getCacheSize, getVersion or getRealNameInfo, or they find no row.
 * Clicks are sent on by row text to cache clearing, the app market, real-name entry, the privacy
 * protocol, or a permission request that leads to temp-file cleanup and an update check.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.NewAppBean;
import com.valvabex.zhixiaomei.bean.RealNameBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.activity.CheckIdentityActivity;
import com.valvabex.zhixiaomei.mvp.activity.OrderAddressActivity;
import com.valvabex.zhixiaomei.mvp.activity.PasswordManagerActivity;
import com.valvabex.zhixiaomei.mvp.activity.PersonInfoActivity;
import com.valvabex.zhixiaomei.mvp.activity.PrivateActivity;
import com.valvabex.zhixiaomei.mvp.activity.RealNameActivity;
import com.valvabex.zhixiaomei.mvp.contract.SettingContract;
import com.valvabex.zhixiaomei.permissions.RxPermissions;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSchedulers;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.AppUtils;
import com.valvabex.zhixiaomei.utils.CacheManager;
import com.valvabex.zhixiaomei.utils.FileLocalUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.utils.PermissionsUtils;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends SettingContract.Presenter {
    /**
     * These labels are both the text shown on a row and the keys used to find and route rows, so
     * editing one changes which row a lookup matches.
     */
    public static final String MENU_PERSON_INFO = "个人信息";
    public static final String MENU_PHONE_NUMBER = "手机号";
    public static final String MENU_ADDRESS = "收货地址";
    public static final String MENU_CHANGE_PASSWORD = "密码管理";
    public static final String MENU_PERSON_CHECK = "身份认证";
    public static final String MENU_REAL_NAME = "实名认证";
    public static final String MENU_UPDATE_VERSION = "版本更新";
    public static final String MENU_GIVE_SCROE = "给至美好评";
    public static final String MENU_NOW_VERSION = "当前版本";
    public static final String MENU_CLEAR_CACHE = "清理缓存";
    public static final String MENU_PRIVATE_PROTOCOL = "隐私协议";
    public static final String MENU_PRIVATE_SETTING = "隐私设置";

    /**
     * Indices here are the positions passed to updateItem and normalMenuClicked. getMenus returns
     * this same instance after refilling it.
     */
    private List<Menu> mMenus = new ArrayList<>();

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public List<Menu> getMenus() {
        // Clearing first stops repeated calls from adding the rows twice.
        mMenus.clear();
        // Rows built from a single number sit between the labelled rows and count toward
        // positions, so any index into this list must include them.
        mMenus.add(new Menu(5));
        mMenus.add(new Menu(0, MENU_PERSON_INFO, PersonInfoActivity.class));
        mMenus.add(new Menu(4));
        String phoneNumber = "";
        User user = User.load();
        // With no stored user or an empty phone, the row still appears with an empty value.
        // Otherwise the phone is passed through separateString with 3, 4 and a space.
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
            phoneNumber = StringUtils.separateString(user.getPhone(), 3, 4, ' ');
            mMenus.add(new Menu(MENU_PHONE_NUMBER, phoneNumber, false));
        } else {
            mMenus.add(new Menu(MENU_PHONE_NUMBER, phoneNumber, false));
        }
        mMenus.add(new Menu(4));
        // Starts with the not-verified value and the icon resource; getRealNameInfo later
        // overwrites the value.
        mMenus.add(new Menu(MENU_REAL_NAME, " 未认证", true, R.mipmap.icon_havereal));
        mMenus.add(new Menu(4));
        mMenus.add(new Menu(0, MENU_CHANGE_PASSWORD, PasswordManagerActivity.class));
        mMenus.add(new Menu(4));
        mMenus.add(new Menu(0, MENU_ADDRESS, OrderAddressActivity.class));
        mMenus.add(new Menu(4));
        mMenus.add(new Menu(0, MENU_PERSON_CHECK, CheckIdentityActivity.class));
        mMenus.add(new Menu(5));
        mMenus.add(new Menu(0, MENU_GIVE_SCROE, null));
        mMenus.add(new Menu(4));
        // Starts empty; getVersion fills it with "v" plus the version name.
        mMenus.add(new Menu(MENU_NOW_VERSION, "", false));
        mMenus.add(new Menu(4));
        mMenus.add(new Menu(0, MENU_UPDATE_VERSION, null));
        mMenus.add(new Menu(4));
        // getCacheSize finds this row with equals, so it matches only while the text has no size
        // appended. normalMenuClicked uses contains, so it still matches after a suffix is added.
        mMenus.add(new Menu(0, MENU_CLEAR_CACHE, null));
        mMenus.add(new Menu(4));
        mMenus.add(new Menu(0, MENU_PRIVATE_PROTOCOL, null));
        mMenus.add(new Menu(4));
        mMenus.add(new Menu(0, MENU_PRIVATE_SETTING, PrivateActivity.class));
        mMenus.add(new Menu(4));
        return mMenus;
    }

    @Override
    public void getCacheSize() {
        // The size string comes from CacheManager.getTotalCacheSize inside Observable.create, goes
        // through RxSchedulers.io_main(), and the subscription is registered with addRx2Stop.
        addRx2Stop(Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(CacheManager.getTotalCacheSize(mContext));
        }).compose(RxSchedulers.io_main()).subscribe(size -> {
            // The view may already be detached when the result arrives; the result is then
            // dropped.
            if (mView == null) {
                return;
            }
            int sLength = mMenus.size();
            for (int i = 0; i < sLength; i++) {
                Menu menu = mMenus.get(i);
                // For a size string s, the row text becomes the label followed by "（" + s + ")".
                // The loop stops at the first match.
                if (MENU_CLEAR_CACHE.equals(menu.getText())) {
                    menu.setText(MENU_CLEAR_CACHE + "（" + size + ")");
                    mView.updateItem(i);
                    break;
                }
            }
        }, throwable -> {

        }));
    }

    @Override
    public void normalMenuClicked(int position) {
        // position must be a valid index into mMenus as filled by getMenus.
        Menu menu = mMenus.get(position);
        String text = menu.getText();
        // contains is used because this row's text may carry a size suffix; the other rows are
        // matched exactly.
        if (text.contains(MENU_CLEAR_CACHE)) {
            clearCache(position);
        } else if (MENU_GIVE_SCROE.equals(text)) {
            AppUtils.startMarket(mContext);
        } else if (MENU_REAL_NAME.equals(text)) {
            mContext.startActivity(new Intent(mContext, RealNameActivity.class));
        } else if (MENU_PRIVATE_PROTOCOL.equals(text)) {
            JumpUtils.gotoAllTypeActivity(mContext, "privacyAgreement", 0);
        } else if (MENU_UPDATE_VERSION.equals(text)) {
            // The update check goes through a permission request first.
            getPermissions();
        }
    }

    private void getPermissions() {
        // requestEach gives one result for each permission in PermissionsUtils.APP. Only a granted
        // READ_EXTERNAL_STORAGE result starts cleanup and the version check.
        new RxPermissions(mContext)
                .requestEach(PermissionsUtils.APP)
                .subscribe(permission -> {
                    if (permission.granted && permission.name.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                        deleteFile();
                        //获取 app信息
                        versionPush();
                    }
                }, throwable -> {

                });
    }

    private void deleteFile() {//删除文件
        // Runs on its own Thread, which no Rx subscription tracks. The image cache is deleted
        // after the temp directory, on the same thread.
        new Thread(() -> {
            FileUtils.deleteDir(FileLocalUtils.getTempDir());
            //删除图片缓存
            PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        }).start();
    }

    private void versionPush() {
        // Registered with addRx2Stop, like the cache and version loads.
        addRx2Stop(new RxSubscriber<NewAppBean>(Api.versionPush(mContext)) {
            @Override
            protected void _onNext(NewAppBean newAppBean) {
                try {
                    // A null bean or an empty update URL means no dialog. isType is passed as the
                    // dialog's first argument.
                    if (newAppBean == null || TextUtils.isEmpty(newAppBean.getUpdateUrl())) {
                        return;
                    }
                    mView.showUpdateDialog(newAppBean.isType(),newAppBean.getUpdateContent(),newAppBean.getUpdateUrl());
                } catch (RuntimeException e) {
                    KLog.d("下载", "RuntimeException: ");
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors are only logged and the user sees no message.
                KLog.d("下载", "_onError: ");
            }
        });
    }

    @Override
    public void logout() {
        // Logout here is only a local save of a newly made User; no Api call is made.
        new User().save();
    }

    private void clearCache(int position) {
        // The string returned by clearAllCache becomes the new size suffix. The row is updated by
        // the clicked position, so no search is needed.
        addRx2Stop(Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(CacheManager.clearAllCache(mContext));
        }).compose(RxSchedulers.io_main()).subscribe(size -> {
            if (mView == null) {
                return;
            }
            mMenus.get(position).setText(MENU_CLEAR_CACHE + "（" + size + ")");
            mView.updateItem(position);
            toast("清除缓存成功");
        }, throwable -> {
            // The failure toast is shown only while a view is attached.
            if (mView == null) {
                return;
            }
            toast("清除缓存失败");
        }));
    }

    @Override
    public void getVersion() {
        addRx2Stop(Observable.create((ObservableEmitter<String> emitter) -> {
            // The version name is read inside the observable and passed to the subscriber.
            emitter.onNext(AppUtils.getVersionName(mContext));
        }).compose(RxSchedulers.io_main()).subscribe(version -> {
            if (mView == null) {
                return;
            }
            int sLength = mMenus.size();
            for (int i = 0; i < sLength; i++) {
                Menu menu = mMenus.get(i);
                if (MENU_NOW_VERSION.equals(menu.getText())) {
                    // For example, a version name of 1.2.0 is shown as v1.2.0.
                    menu.setValue("v" + version);
                    mView.updateItem(i);
                    break;
                }
            }
        }, throwable -> {
            if (mView == null) {
                return;
            }
            toast("获取版本号失败");
        }));
    }

    @Override
    public void getRealNameInfo() {
        // Registered with addRx2Destroy, unlike the stop-scoped loads above.
        addRx2Destroy(new RxSubscriber<RealNameBean>(Api.getRealNameInfo()) {
            @Override
            protected void _onNext(RealNameBean realNameBean) {
                int sLength = mMenus.size();
                for (int i = 0; i < sLength; i++) {
                    Menu menu = mMenus.get(i);
                    if (MENU_REAL_NAME.equals(menu.getText())) {
                        // Status 1 sets an under-review value, 2 sets verified and 3 sets
                        // rejected. Any other status keeps the initial value, but updateItem still
                        // runs.
                        if (1 == realNameBean.getStatus()) {
                            menu.setValue("审核中...");
                        } else if (2 == realNameBean.getStatus()) {
                            menu.setValue("已认证");
                        } else if (3 == realNameBean.getStatus()) {
                            menu.setValue("已驳回");
                        }
                        mView.updateItem(i);
                        break;
                    }
                }
            }
        });
    }
}
