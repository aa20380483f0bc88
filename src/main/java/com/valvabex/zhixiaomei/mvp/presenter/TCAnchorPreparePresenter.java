/*
 * Drives the anchor's setup screen before a broadcast. getMyRoom loads the room and caches it.
 * sendPost checks the title and content the view holds, then either asks the view to upload the
 * picked images or goes straight to startRoomUpdate. openLive and colseLive pass start and stop
 * requests to Api. sendPost refuses to go on while the cached room is null, so getMyRoom has to
 * complete first.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.LiveFinishBean;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.OpenLiveBack;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.TCAnchorPrepareContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class TCAnchorPreparePresenter extends TCAnchorPrepareContract.Presenter {
    /**
     * Set only by getMyRoom's response; read by the guard in sendPost and by startRoomUpdate.
     */
    private MyRoom mMyRoom;
    private String titleTxt;
    private String content;
    private List<LocalMedia> mImages;
    private static final String TAG = "TCAnchorPreparePresenter";
    private int imageIndex=0;
    private String openStr;
    public TCAnchorPreparePresenter(TCAnchorPrepareContract.View view) {
        super(view);
    }

    /** 发送改变房间信息 */
    public void sendPost(){
        // Because imageIndex is reset to 0, the later check only asks whether any images were
        // picked. With 3 images, 0<3 hands them to the view; with an empty list the update is sent
        // with a null picture list.
        imageIndex = 0;
        titleTxt = mView.getTitleTxt();
        content= mView.getContent();
        mImages = mView.getImages();
        if (TextUtils.isEmpty(titleTxt)){
            toast(R.string.t_title_is_empty);
            return;
        }
        if (TextUtils.isEmpty(content)){
            toast(R.string.t_content_is_empty);
            return;
        }
        if(mMyRoom ==null){
            toast(R.string.t_live_is_error);
            return;
        }
        if(imageIndex<mImages.size()){
            // The view does the upload and is expected to call startRoomUpdate with the results.
            mView.updatePic(mImages);
        }else{
            startRoomUpdate(null);
        }
    }

    /**
     * Sends the title and content captured by the last sendPost, so it must run after it; a null
     * backList means no pictures.
     */
    public void startRoomUpdate(List<UpPicBean> backList){
        addRx2Destroy(new RxSubscriber<Object>(Api.roomUpdate(mMyRoom,titleTxt,content,backList,mView.getIsCheck())) {
            protected void _onNext(Object object) {
                ToastUtils.s(mContext, "更新直播间成功");
                mView.UpdateFinish();
            }
            // A success with a null payload takes the same path as a normal result.
            protected void _onNull(String backJson) {
                super._onNull(backJson);
                ToastUtils.s(mContext, "更新直播间成功");
                mView.UpdateFinish();
            }
        });
    }


    public void getMyRoom(){
        addRx2Destroy(new RxSubscriber<MyRoom>(Api.getMyRoom()) {
            protected void _onNext(MyRoom myRoom) {
                mMyRoom = myRoom ;
                mView.setMyRoom(mMyRoom);
            }
        });
    }

    @Override
    public void openLive(String key, int close) {
        addRx2Destroy(new RxSubscriber<OpenLiveBack>(Api.openLive(key,close)) {
            @Override
            protected void _onNext(OpenLiveBack openLiveBack) {
                mView.setOpenLiveBack(openLiveBack);
            }
        });
    }

    @Override
    public void colseLive(String token, String mTxAppId, long startTime) {
        addRx2Destroy(new RxSubscriber<LiveFinishBean>(Api.closeLive(token, mTxAppId, startTime)) {
            @Override
            protected void _onNext(LiveFinishBean liveFinishBean) {
            }
        });
    }
}
