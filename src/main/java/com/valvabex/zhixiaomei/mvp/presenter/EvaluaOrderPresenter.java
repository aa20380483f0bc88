/*
 * Collects a goods review with text, images and three ratings, and posts it after the images are
 * uploaded. sendPost validates the input, stores the content and ratings in fields, and hands the
 * images to the view for upload. startSendPost then sends those stored values together with the
 * uploaded image list and the goods item read from the launching intent, so it relies on sendPost
 * having run first.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.event.EventEvaluaResult;
import com.valvabex.zhixiaomei.mvp.contract.EvaluaOrderContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class EvaluaOrderPresenter extends EvaluaOrderContract.Presenter {

    private static final String TAG = "UploadPostPresenter";
    private List<UpPicBean> upPicBeanList = new ArrayList<>();

    private String content;
    private List<LocalMedia> mImages;

    private int rating1;
    private int rating2;
    private int rating3;

    private int imageIndex = 0;
    private GoodsListBean goodsListBean;

    public EvaluaOrderPresenter(EvaluaOrderContract.View view, Intent intent) {
        super(view);
        goodsListBean = (GoodsListBean) intent.getSerializableExtra("bean");
    }

    @Override
    public void sendPost() {
        imageIndex = 0;
        content = mView.getContent();
        mImages = mView.getImages();

        rating1 = mView.getRating1();
        rating2 = mView.getRating2();
        rating3 = mView.getRating3();

        // Each check stops at the first failure: empty text, no images, or any of the three
        // ratings still at 0.
        if (TextUtils.isEmpty(content)) {
            toast(R.string.t_content_is_empty);
        } else if (mImages == null || mImages.size() == 0) {
            toast(R.string.t_image_is_empty);
        } else if (rating1 == 0 || rating2 == 0 || rating3 == 0) {
            toast(R.string.t_rating_is_empty);
        } else {
            // 先上传图片
            if (imageIndex < mImages.size()) {
                mView.updatePic(mImages);
            }

        }
    }

    @Override
    public void startSendPost(List<UpPicBean> upPicBeanList) {
        addRx2Destroy(new RxSubscriber<Boolean>(Api.evaluateGood(goodsListBean, content, rating1, rating2, rating3, upPicBeanList)) {
            @Override
            protected void _onNext(Boolean b) {
                // A false result keeps the screen open for another try. A true result also
                // broadcasts EventEvaluaResult on RxBus before closing the screen.
                if (b) {
                    ToastUtils.s(mContext, "发布评价成功");
                    RxBus.getInstance().send(new EventEvaluaResult());
                    mView.finishActivity();
                } else {
                    ToastUtils.s(mContext, "发布评价失败，请重新尝试");
                }
            }
        });

    }

}
