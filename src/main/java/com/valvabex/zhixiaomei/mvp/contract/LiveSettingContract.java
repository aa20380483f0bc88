/*
 * Lets a presenter pull the title, content, check state and two LocalMedia lists from its view,
 * then push room data back through setRoomInfo.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.MyRoom;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface LiveSettingContract {
    interface View extends IView {

        List<LocalMedia> getImages();

        void updatePic(List<LocalMedia> localPic);

        String getTitleTxt();

        List<LocalMedia> getPics();

        String getContent();

        boolean getIsCheck();

        void setRoomInfo(MyRoom bean);

    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void sendPost();

        /**
         * Receives a ready list of UpPicBean, unlike sendPost, which takes no arguments and must
         * read its input through the view getters.
         */
        public abstract void startRoomUpdate(List<UpPicBean> list);

        public abstract void getMyRoom();
    }
}
