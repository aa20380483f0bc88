/*
 * Anchor pre-live contract. The presenter opens and closes a live room, loads the user's room into
 * setMyRoom, and updates room pictures. The view supplies title, content, images and a sync flag,
 * and receives the open-live and update results.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.OpenLiveBack;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface TCAnchorPrepareContract {
    abstract class Presenter extends APresenter<TCAnchorPrepareContract.View> {

        public Presenter(TCAnchorPrepareContract.View view) {
            super(view);
        }

        /**
         * 主播开播
         *
         * @param url      房间连接
         * @param roomType 房间类型 00普通,01带货
         */
        public abstract void openLive(String url, int roomType);

        /**
         * Takes no arguments, so what it sends has to come from the view's getters or presenter
         * state.
         */
        public abstract void sendPost();
        public abstract void getMyRoom();
        /**
         * 主播结束直播
         *
         * @param roomId  房间号
         * @param videoId 视频id
         * @param time    视频时长
         */
        public abstract void colseLive(String roomId, String videoId, long time);

        /**
         * Takes UpPicBean entries, not the LocalMedia list the view exposes, so a conversion step
         * has to come before this call.
         */
        public abstract void startRoomUpdate(List<UpPicBean> upPics);
    }
    interface View extends IView {

        String getContent();
        String getTitleTxt();
        //获取图片列表
        List<LocalMedia> getImages();
        void UpdateFinish();
        //是否同步
        boolean getIsCheck();
        void updatePic(List<LocalMedia> localMedias);
        //开播准备
        void setOpenLiveBack(OpenLiveBack openLiveBack);
        //设置个人房间信息
        void setMyRoom(MyRoom myRoom);
    }
}
