/*
 * Publishes a post with pictures, a subject, a location and topics. sendPost reads every input
 * from the view, checks them in order and hands the pictures to the view for upload. The view then
 * calls the public startSendPost with the upload results, which builds id lists and sends the post
 * through Api.addCard. A private chain, updatePic, can instead upload pictures one at a time,
 * collect the results in upPicBeanList and call the private startSendPost after the last one.
 * getTopicList loads the topics to choose from, and getRealPathFromUri maps a content Uri to a
 * file path.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.PoiItem;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.TopicSubjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.activity.ReleaseSuccessActivity;
import com.valvabex.zhixiaomei.mvp.contract.UploadPostContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class UploadPostPresenter extends UploadPostContract.Presenter {
    private String titleTxt;
    private String content;
    private List<TopicSubjectBean> selectTopicList;
    private ProjectBean selectSubject;
    private PoiItem selectPoiItem;
    private List<LocalMedia> mImages;
    /**
     * Collects each successful result from updatePic, in the order the uploads succeed; the
     * private startSendPost reads it.
     */
    private List<UpPicBean> upPicBeanList = new ArrayList<>();
    private static final String TAG = "UploadPostPresenter";
    /**
     * Position in mImages of the picture updatePic is working on; sendPost resets it to 0.
     */
    private int imageIndex=0;

    public UploadPostPresenter(UploadPostContract.View view) {
        super(view);
    }


    /** 发布帖子 */
    public void sendPost(){
        imageIndex = 0;
        titleTxt = mView.getTitleTxt();
        content= mView.getContent();
        mImages = mView.getImages();
        selectSubject = mView.getSubject();
        selectPoiItem = mView.getPoiItem();
        selectTopicList = mView.getTopicList();
        // Checking stops at the first missing input and shows one toast. The order is title,
        // content, at least one picture, subject, location, then at least one topic.
        if (TextUtils.isEmpty(titleTxt)){
            toast(R.string.t_title_is_empty);
            return;
        }
        if (TextUtils.isEmpty(content)){
            toast(R.string.t_content_is_empty);
            return;
        }
        if (mImages==null||mImages.size()==0){
            toast(R.string.t_image_is_empty);
            return;
        }
        if (selectSubject == null){
            toast(R.string.t_subject_is_empty);
            return;
        }
        if (selectPoiItem == null){
            toast(R.string.t_address_is_empty);
            return;
        }
        if (selectTopicList==null ||selectTopicList.size()==0 ){
            toast(R.string.t_topic_is_empty);
            return;
        }
        // imageIndex is 0 and the list is not empty here, so this branch always runs.
        if(imageIndex<mImages.size()){
            mView.updatePic(mImages);
        }

    }


    /** 上传图片到服务器 */
    private void updatePic(String path,String uploadKey) {
        addRx2Destroy(new RxSubscriber<UpPicBean>(Api.singleFile(mContext, path, uploadKey)) {
            protected void _onNext(UpPicBean picJson) {
                    Log.d(TAG, "图片"+imageIndex+"成功");
                    upPicBeanList.add(picJson);
                    if(imageIndex<mImages.size()-1){
                        imageIndex++;
                        updatePic(ImageManager.getInstance().getLocalMediaPath(mImages.get(imageIndex)),"image");
                    }else{
                        startSendPost();
                    }
            }
            // A failed picture is skipped and adds no result. The post is sent only from the
            // success branch, so it goes out only when the last picture uploads successfully.
            protected void _onError(String msg) {
                super._onError(msg);
                Log.d(TAG, "图片"+imageIndex+"失败");
                if(imageIndex<mImages.size()-1){
                    imageIndex++;
                    updatePic(ImageManager.getInstance().getLocalMediaPath(mImages.get(imageIndex)),"image");
                }
            }
        });
    }

    /**
     * Builds a one-element subject id list and the topic id list from the selections sendPost
     * saved. It posts them with the pictures gathered in upPicBeanList; on success it just
     * finishes the screen.
     */
    private void startSendPost(){
        List<Integer> projectIds = new ArrayList<>();
        List<Integer> topicIds = new ArrayList<>();
        for (int i = 0; i < selectTopicList.size(); i++) {
            topicIds.add(selectTopicList.get(i).getId());
        }
        projectIds.add(selectSubject.getId());
        addRx2Destroy(new RxSubscriber<Object>(Api.addCard(titleTxt,content,projectIds,selectPoiItem,topicIds,upPicBeanList)) {
            protected void _onNext(Object o) {
                ToastUtils.s(mContext, "发布帖子成功");
                mView.finishActivity();
            }
            protected void _onNull(String msg) {
                super._onNull(msg);
                Log.d(TAG, "发布帖子成功");
                ToastUtils.s(mContext, "发布帖子成功");
                mView.finishActivity();
            }
        });
    }

    public void getTopicList() {
        addRx2Destroy(new RxSubscriber<List<TopicSubjectBean>>(Api.getTopicList()) {
            protected void _onNext(List<TopicSubjectBean> projectBeans) {
                mView.setTopicList(projectBeans);
            }
        });
    }

    /**
     * Sends the same request as the private version but uses the upload results passed in. On
     * success it opens ReleaseSuccessActivity and then finishes.
     */
    public void startSendPost(List<UpPicBean> upPicBeanList){
        List<Integer> projectIds = new ArrayList<>();
        List<Integer> topicIds = new ArrayList<>();
        for (int i = 0; i < selectTopicList.size(); i++) {
            topicIds.add(selectTopicList.get(i).getId());
        }
        projectIds.add(selectSubject.getId());
        addRx2Destroy(new RxSubscriber<Object>(Api.addCard(titleTxt,content,projectIds,selectPoiItem,topicIds,upPicBeanList)) {
            protected void _onNext(Object o) {
                ToastUtils.s(mContext, "发布帖子成功");
                mView.gotoActivityAndFinish(new Intent(mContext, ReleaseSuccessActivity.class));
            }
            protected void _onNull(String msg) {
                super._onNull(msg);
                Log.d(TAG, "发布帖子成功");
                ToastUtils.s(mContext, "发布帖子成功");
                mView.gotoActivityAndFinish(new Intent(mContext, ReleaseSuccessActivity.class));
            }
        });
    }

    /**
     * Reads the MediaStore.Images.Media.DATA column from the Uri's first row. It returns null when
     * the query gives no cursor or no rows, and the finally block closes the cursor on every path,
     * including the early return.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String filePath = null;
        Cursor cursor = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent from
            // the result.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }
}
