/*
 * Submits user feedback in two steps: sendPost checks the text and images and hands the images to
 * the view for upload, then startSendPost posts the stored text with the uploaded picture list.
 * The text is kept in a field between the two calls, so sendPost must run first.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.OpinionContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 *
 */
public class OpinionPresenter extends OpinionContract.Presenter{

    private static final String TAG = "OpinionPresenter";
    private List<UpPicBean> upPicBeanList;
    private List<LocalMedia> mImages;
    private String content;
    private int imageIndex = 0;

    public OpinionPresenter(OpinionContract.View view) {
        super(view);
        upPicBeanList = new ArrayList<>();
    }

    @Override
    public void sendPost() {
        imageIndex = 0;
        content = mView.getContent();
        mImages = mView.getImages();
        if (TextUtils.isEmpty(content)){
            toast(R.string.t_content_is_empty);
            return;
        }
        if (mImages == null || mImages.size() == 0){
            toast(R.string.t_image_is_empty);
            return;
        }
        // imageIndex was just reset to 0 and the list was checked as non-empty above, so this
        // branch runs whenever both checks pass.
        if (imageIndex < mImages.size()){
            mView.updatePic(mImages);
        }
    }

    /**
     * 发布数据
     */
    @Override
    public void startSendPost(List<UpPicBean> upPicBeanList) {
        addRx2Destroy(new RxSubscriber<Object>(Api.feedback(content,upPicBeanList)) {

            @Override
            protected void _onNext(Object o) {
                ToastUtils.s(mContext, "意见反馈成功");
                mView.finishActivity();
            }

            // A reply with no body also counts as success, with the same toast and the same
            // closing of the screen as _onNext.
            @Override
            protected void _onNull(String println) {
                super._onNull(println);
                Log.d(TAG, "意见反馈成功");
                ToastUtils.s(mContext, "意见反馈成功");
                mView.finishActivity();
            }
        });
    }
}
