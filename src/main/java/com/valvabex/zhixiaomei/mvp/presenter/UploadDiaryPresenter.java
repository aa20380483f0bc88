/*
 * Publishes a diary entry. getUserBooks fills the view with the books to choose from. checkDate
 * gathers and checks the title, content, chosen book and pictures, then asks the view to upload
 * the pictures. addDiaryBookVO sends the entry with the upload results. It reads the fields
 * checkDate stored, so it has to follow a checkDate that passed. On success the screen moves to
 * ReleaseSuccessActivity and finishes.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.activity.ReleaseSuccessActivity;
import com.valvabex.zhixiaomei.mvp.contract.UploadDiaryContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class UploadDiaryPresenter extends UploadDiaryContract.Presenter {
    private String title;
    private String content;
    private List<LocalMedia> mImages;
    private List<UpPicBean> upPicBeanList = new ArrayList<>();
    private static final String TAG = "UploadDiaryPresenter";
    private AllTypeBean selectBook;
    private int imageIndex=0;

    public UploadDiaryPresenter(UploadDiaryContract.View view) {
        super(view);
    }
    public void getUserBooks() {
        addRx2Destroy(new RxSubscriber<List<AllTypeBean>>(Api.getUserBooks()) {
            protected void _onNext(List<AllTypeBean> projectBeans) {
                mView.setAllTypeBean(projectBeans);
            }
        });
    }


    public void checkDate(){
        imageIndex = 0;
        content= mView.getContent();
        mImages = mView.getPics();
        title = mView.getTitleTxt();
        selectBook = mView.getBook();
        // Checks run in a fixed order and stop at the first failure, so only one toast shows:
        // title, then content, then book, then at least one picture.
        if (TextUtils.isEmpty(title)){
            toast(R.string.t_title_is_empty);
            return;
        }
        if (TextUtils.isEmpty(content)){
            toast(R.string.t_content_is_empty);
            return;
        }
        if (selectBook == null){
            toast(R.string.t_book_is_empty);
            return;
        }
        if (mImages==null||mImages.size()==0){
            toast(R.string.t_image_is_empty);
            return;
        }
        // The empty case has already returned and imageIndex is 0, so this is always true here and
        // the upload always starts.
        if(imageIndex<mImages.size()){
            mView.updatePic(mImages);
        }
    }

    public void addDiaryBookVO(List<UpPicBean> backList) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addDiaryVO(title, content, backList,selectBook)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "成功");
                ToastUtils.s(mContext, "日记发布成功");
                mView.gotoActivityAndFinish(new Intent(mContext, ReleaseSuccessActivity.class));
            }
            // A success with a null payload follows the same path: log, toast, then the move to
            // ReleaseSuccessActivity.
            @Override
            protected void _onNull(String backJson) {
                super._onNull(backJson);
                Log.d(TAG, "成功");
                ToastUtils.s(mContext, "日记发布成功");
                mView.gotoActivityAndFinish(new Intent(mContext, ReleaseSuccessActivity.class));
            }
        });
    }
}
