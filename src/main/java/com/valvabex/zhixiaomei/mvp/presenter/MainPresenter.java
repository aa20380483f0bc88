/*
 * Handles the main screen's background tasks. deleteFile clears temporary files and the image
 * cache on its own thread. versionPush shows an update dialog when the server returns an update
 * URL. getUserinfo refreshes the stored profile, keeps the saved code and token, and broadcasts
 * EventLoginResult. appHomeList opens CouponActivity when the response contains any coupons.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.valvabex.zhixiaomei.bean.CouponBean;
import com.valvabex.zhixiaomei.bean.NewAppBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.activity.CouponActivity;
import com.valvabex.zhixiaomei.mvp.contract.MainContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.FileLocalUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.List;

public class MainPresenter extends MainContract.Presenter {

    public MainPresenter(MainContract.View view){
        super(view);
    }

    @Override
    public void deleteFile() {
        new Thread(() -> {
            FileUtils.deleteDir(FileLocalUtils.getTempDir());
            PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        }).start();
    }

    @Override
    public void versionPush() {
        addRx2Stop(new RxSubscriber<NewAppBean>(Api.versionPush(mContext)) {
            @Override
            protected void _onNext(NewAppBean bean) {
                // A RuntimeException thrown while reading the bean or showing the dialog is logged
                // and swallowed, so the version check cannot crash the screen.
                try {
                    // The dialog appears only for a non-null bean with a non-empty update URL.
                    // isType is passed as the dialog's first argument.
                    if (bean != null && !TextUtils.isEmpty(bean.getUpdateUrl())){
                        mView.showUpdateDialog(bean.isType(),bean.getUpdateContent(),bean.getUpdateUrl());
                    }
                }catch (RuntimeException e){
                    KLog.d("下载","RuntimeException: ");
                }
            }
            @Override
            protected void _onError(String message) {
                // This handler does not call super._onError, so a failed version check only writes
                // the log line.
                KLog.d("下载","_onError: ");
            }
        });
    }


    @Override
    public void getUserinfo(){
        User user = User.load();
        if (!TextUtils.isEmpty(user.getUuid())){
            addRx2Destroy(new RxSubscriber<User>(Api.getUserinfo(user.getUuid())) {
                @Override
                protected void _onNext(User user) {
                    User user1 = User.load();
                    // The fetched profile lacks the code and access token, so they are copied from
                    // the stored user before saving; the broadcast then tells subscribers the
                    // profile changed.
                    user.setCode(user1.getCode());
                    user.setAccess_token(user1.getAccess_token());
                    user.save();
                    RxBus.getInstance().send(new EventLoginResult());
                }
            });
        }
    }

    @Override
    public void appHomeList() {
        addRx2Destroy(new RxSubscriber<List<CouponBean>>(Api.appHomeList()) {
            @Override
            protected void _onNext(List<CouponBean> t) {
                // CouponActivity opens only when at least one coupon is returned.
                if (t != null && t.size() > 0){
                    Intent intent = new Intent(mContext, CouponActivity.class);
                    // The cast requires the list object returned by the response to implement
                    // Serializable.
                    intent.putExtra("list1", (Serializable) t);
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
