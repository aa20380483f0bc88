/*
 * Edits the user's live room. It loads the room, checks the title and content the view supplies,
 * then either asks the view to upload the chosen pictures or updates the room at once. getMyRoom
 * must deliver a room before sendPost can proceed. The title, content and room cached by sendPost
 * are reused when the view later calls startRoomUpdate with the uploaded pictures.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.LiveSettingContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class LiveSettingPresenter extends LiveSettingContract.Presenter {

    private static final String TAG = "LiveSettingPresenter";
    /**
     * This is set only by a non-null getMyRoom result, and sendPost stops with an error toast
     * while it is null.
     */
    private MyRoom mMyRoom;
    private List<LocalMedia> mImages;
    private int imageIndex = 0;
    private String titleTxt;
    private String content;


    public LiveSettingPresenter(LiveSettingContract.View view, Intent intent) {
        super(view);
    }

    @Override
    public void getMyRoom() {
        addRx2Destroy(new RxSubscriber<MyRoom>(Api.getMyRoom()) {
            @Override
            protected void _onNext(MyRoom myRoom) {
                if (myRoom != null) {
                    mView.setRoomInfo(myRoom);
                    mMyRoom = myRoom;
                }
            }
        });
    }

    @Override
    public void sendPost() {
        // Resetting this to 0 makes the later comparison a plain check for whether any image was
        // picked. For example, 2 images mean 0 < 2, so the upload runs.
        imageIndex = 0;
        titleTxt = mView.getTitleTxt();
        content = mView.getContent();
        mImages = mView.getImages();  //获取图片信息
        if (TextUtils.isEmpty(titleTxt)) {
            toast(R.string.t_title_is_empty);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast(R.string.t_content_is_empty);
            return;
        }
        if (mMyRoom == null) {
            toast(R.string.t_live_is_error);
            return;
        }

        if (imageIndex < mImages.size()) {
            mView.updatePic(mImages);
        } else {
            //没有图片时直接更新
            startRoomUpdate(null);
        }
    }

    @Override
    public void startRoomUpdate(List<UpPicBean> picBeans) {
        // Sends the fields cached by the last sendPost together with the uploaded pictures, or
        // null when none were picked.
        addRx2Destroy(new RxSubscriber<Object>(Api.roomUpdate(mMyRoom, titleTxt, content, picBeans, mView.getIsCheck())) {

            @Override
            protected void _onNext(Object userInfo) {
                ToastUtils.s(mContext, "更新直播间成功");
                mView.finishActivity();
            }

            // A null response is also treated as success, giving the same toast and closing the
            // screen.
            @Override
            protected void _onNull(String error) {
                super._onNull(error);
                Log.d(TAG, "更新直播间成功");
                ToastUtils.s(mContext, "更新直播间成功");
                mView.finishActivity();
            }
        });
    }
}
