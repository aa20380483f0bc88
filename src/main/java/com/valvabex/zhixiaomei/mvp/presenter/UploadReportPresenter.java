/*
 * Collects a report's text, picked images, reason id and the reported item's info from the view,
 * then submits it. checkDate stores these in fields and rejects only empty content. Picked images
 * go to the view's updatePic; with none, addProblemVO runs at once with null. addProblemVO sends
 * the stored values together with the target's id, type and owner uuid, taken from the share
 * bean's report. It closes the screen on either success callback.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.UploadReportContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.List;

public class UploadReportPresenter extends UploadReportContract.Presenter {
    private static final String TAG = "UploadQuestPresenter";

    public UploadReportPresenter(UploadReportContract.View mView) {
        super(mView);
    }

    private String content;
    private List<LocalMedia> mImages;
    private int imageIndex = 0;
    private int reasonid=0;
    private JSShareBean share;

    @Override
    public void checkDate() {
        imageIndex = 0;
        content = mView.getContent();
        mImages = mView.getPics();
        reasonid=mView.getReasonId();
        share=mView.getItemInfo();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.t_content_is_empty);
        } else if (imageIndex < mImages.size()) {
            mView.updatePic(mImages);
        } else {
            addProblemVO(null);
        }
    }


    @Override
    public void addProblemVO(List<UpPicBean> imageUrls) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addReport(content,share.getReport().getInfId(),share.getReport().getInfType(),reasonid,share.getReport().getToUuid(),imageUrls)) {
            @Override
            protected void _onNext(Object o) {
                ToastUtils.s(mContext,"举报成功");
                mView.finishActivity();
            }

            // An empty response also counts as a successful report.
            @Override
            protected void _onNull(String s) {
                ToastUtils.s(mContext,"举报成功");
                mView.finishActivity();
            }
        });
    }
}
