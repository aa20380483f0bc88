/*
 * Profile-editing contract. The presenter loads and updates user info and photos and exposes two
 * Menu lists. The view shows picked images, the new head image and changed rows by position.
 */
package com.valvabex.zhixiaomei.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.base.mvp.IView;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.UpPicBean;

import java.util.List;

public interface PersonInfoContract {

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //获取个人基本信息
        public abstract void getUserinfo(boolean notify);



        public abstract List<Menu> getMenus();

        public abstract List<Menu> getMenusList();

        //修改个人基本信息
        public abstract void updateUserinfo(List<UpPicBean> upPics);

        //修改个人资料照片
        public abstract void updateUserPic(List<LocalMedia> selectImages,String itemId);


        //点击列表处理
        public abstract void normalMenuClicked(int position);

    }

    interface View extends IView {

        //修改个人照照片
        void updatePic(List<LocalMedia> selectImages);

        //设置修改后头像
        void setHeadPic(String headImg);

        //修改后的列表返回到前一页
        void updateItem(int position);

        /**
         * Like updateItem and normalMenuClicked, this identifies an entry only by its int
         * position.
         */
        void jumpForResult(int position);
    }
}
