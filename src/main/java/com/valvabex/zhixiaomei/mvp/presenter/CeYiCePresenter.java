/*
 * Sends a photo for skin analysis. Images over 1 MiB are first compressed into the cache
 * directory, then the chosen path is uploaded and the face results, or an error state, are passed
 * to the view.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.valvabex.zhixiaomei.bean.FaceBean;
import com.valvabex.zhixiaomei.mvp.contract.CeYiCeContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.BitmapUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;
import java.util.List;

public class CeYiCePresenter extends CeYiCeContract.Presenter {
    private static final String TAG = "CeYiCePresenter";

    public CeYiCePresenter(CeYiCeContract.View view) {
        super(view);
    }

    @Override
    public void cyc(String imagePath) {
        String uploadPath = imagePath;
        File file = new File(imagePath);
        // The limit is 1024 × 1024 = 1,048,576 bytes. A 2 MB photo is compressed to
        // compressPic.png in the cache directory, while a 500 KB photo is uploaded as is.
        if (FileUtil.getFileSize(file) > 1024 * 1024) {
            //压缩图片
            uploadPath = BitmapUtil.compressImage(imagePath, mContext.getCacheDir() + "/compressPic.png");
        }
        addRx2Destroy(new RxSubscriber<List<FaceBean>>(Api.skinAnalyze(uploadPath)) {
            @Override
            protected void _onNext(List<FaceBean> faceBeans) {
                mView.setFaceInfo(faceBeans);
            }

            @Override
            protected void _onError(String message) {
                // The view is switched to its error state before the base error handling runs.
                mView.setFaceError();
                super._onError(message);
            }
        });
    }
}
