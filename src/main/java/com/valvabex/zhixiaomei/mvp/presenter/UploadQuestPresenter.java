/*
 * Validates a new question's title, content, selected project and picked images from the view,
 * then posts it. checkDate reads every input into fields and shows a toast for the first missing
 * one. When images are picked it hands them to the view's updatePic; otherwise it calls
 * addProblemVO directly with null. addProblemVO reuses the title, content and project that
 * checkDate stored, so checkDate must run first. Both success callbacks show a toast and replace
 * the screen with ReleaseSuccessActivity.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.activity.ReleaseSuccessActivity;
import com.valvabex.zhixiaomei.mvp.contract.UploadQuestContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class UploadQuestPresenter extends UploadQuestContract.Presenter {
    private static final String TAG = "UploadQuestPresenter";

    public UploadQuestPresenter(UploadQuestContract.View mView) {
        super(mView);
    }

    private String content;
    private List<LocalMedia> mImages;
    private int imageIndex = 0;
    private String title;
    private ProjectBean selectProject;

    @Override
    public void checkDate() {
        // Resetting to 0 makes the later index check reduce to whether any image was picked at
        // all.
        imageIndex = 0;
        content = mView.getContent();
        mImages = mView.getPics();
        title = mView.getTitleTxt();
        selectProject=mView.getProject();
        if (TextUtils.isEmpty(title)) {
            toast(R.string.t_title_is_empty);
        } else if (TextUtils.isEmpty(content)) {
            toast(R.string.t_content_is_empty);
        } else if (selectProject == null) {
            toast(R.string.t_subject_is_empty);
        } else if (imageIndex < mImages.size()) {
            mView.updatePic(mImages);
        } else {
            addProblemVO(null);
        }
    }


    @Override
    public void addProblemVO(List<UpPicBean> imageUrls) {
        // The API takes a list of project ids, but only the one selected project is sent, giving a
        // single-element list such as [id].
        List<Integer> list=new ArrayList<>();
        list.add(selectProject.getId());
        addRx2Destroy(new RxSubscriber<Object>(Api.addProblemVO(title, content, imageUrls,list)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "成功");
                ToastUtils.s(mContext,"问题发布成功");
                mView.gotoActivityAndFinish(new Intent(mContext, ReleaseSuccessActivity.class));
            }

            // An empty response is treated as success, exactly like _onNext.
            @Override
            protected void _onNull(String s) {
                super._onNull(s);
                Log.d(TAG, "成功");
                ToastUtils.s(mContext,"问题发布成功");
                mView.gotoActivityAndFinish(new Intent(mContext, ReleaseSuccessActivity.class));
            }
        });
    }
}
